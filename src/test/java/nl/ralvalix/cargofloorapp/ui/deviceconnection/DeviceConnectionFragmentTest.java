/*
 * Drives MainActivity's device list under Robolectric, using FloorControllerStandIn devices and
 * settle calls between steps. openDeviceList starts the activity, taps the device button and
 * returns the list. titles lays the list out at a fixed size and reads the first TextView of each
 * row. The tests cover a found controller listed beside the searching row, saved names and bond
 * state, name filtering and duplicates, discovery stopping on back, and connecting by tap.
 */
package nl.ralvalix.cargofloorapp.ui.deviceconnection;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import app.model.BluetoothDeviceModel;
import dagger.hilt.internal.GeneratedComponentManager;
import devices.DeviceItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.data.AppDatabase;
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;
import stubs.FloorControllerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionFragmentTest {
    private Application app;
    private FloorControllerStandIn floor;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        floor = FloorControllerStandIn.install(app);
    }

    private RecyclerView openDeviceList() {
        // setup runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        FloorControllerStandIn.settle();
        controller.get().findViewById(R.id.device_button).performClick();
        FloorControllerStandIn.settle();
        return controller.get().findViewById(R.id.deviceList);
    }

    private static List<String> titles(RecyclerView list) {
        // A RecyclerView creates its child rows only after measure and layout; 1080 by 1920 gives
        // room for the rows these tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Only rows whose first child is a TextView count, and that text is taken as the
            // title.
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof TextView) {
                titles.add(((TextView) ((ViewGroup) child).getChildAt(0)).getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void findDevices_listsFoundControllerWhileDiscoveryRuns() {
        RecyclerView list = openDeviceList();
        assertTrue(FloorControllerStandIn.adapter(app).isDiscovering());

        assertTrue(floor.advertise());
        FloorControllerStandIn.settle();

        // While discovery runs, the found controller comes first and the searching row stays last.
        assertEquals(List.of("Cargo Floor", "Searching for devices\u2026"), titles(list));
    }

    @Test
    public void savedDevicesAreListedWithSavedNameAndBondMark() throws Exception {
        AppDatabase database = ((AppComponent) ((GeneratedComponentManager<?>) app).generatedComponent()).appDatabaseProvider.get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> database.bluetoothDeviceDao()
                .insertDevice(new BluetoothDeviceModel(0L, floor.address, null, "My trailer", "standard_layout"), cont));
        floor.bond();
        RecyclerView list = openDeviceList();
        floor.advertise();
        FloorControllerStandIn.settle();
        ThreeButtonViewModel viewModel = (ThreeButtonViewModel) new androidx.lifecycle.ViewModelProvider(controller.get()).get(ThreeButtonViewModel.class);
        // Polls for up to ten seconds, settling each round, until an item is matched to its saved
        // device model.
        long end = System.currentTimeMillis() + 10000;
        while (viewModel.getDiscoveringResult().getValue().getSecond().stream().noneMatch(item -> item.deviceModel != null)
                && System.currentTimeMillis() < end) {
            FloorControllerStandIn.settle();
        }

        List<DeviceItem> items = viewModel.getDiscoveringResult().getValue().getSecond();
        assertEquals(1, items.size());
        assertTrue(items.get(0).isBonded);
        assertFalse(items.get(0).isConnected);
        assertEquals(List.of("My trailer", "Searching for devices\u2026"), titles(list));
        // A saved device's row shows its action view.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.device_item_action).getVisibility());
    }

    @Test
    public void onlySupportedNamesAreListed_onceEach() {
        FloorControllerStandIn other = FloorControllerStandIn.install(app, "Headphones", "AA:BB:CC:DD:EE:01");
        // A name padded with spaces is still accepted, and its title keeps the spaces.
        FloorControllerStandIn itec = FloorControllerStandIn.install(app, " iTec-Cap BLE ", "AA:BB:CC:DD:EE:02");
        RecyclerView list = openDeviceList();

        other.advertise();
        floor.advertise();
        itec.advertise();
        // The floor advertises twice but still gives one row.
        floor.advertise();
        // Once discovery has finished, the searching row is no longer listed.
        FloorControllerStandIn.finishDiscovery(app);
        FloorControllerStandIn.settle();

        assertEquals(List.of("Cargo Floor", " iTec-Cap BLE "), titles(list));
    }

    @Test
    public void discoveryStopsWhenTheScreenLeaves() {
        openDeviceList();
        assertTrue(FloorControllerStandIn.adapter(app).isDiscovering());

        // Going back leaves the screen, after which the adapter must have stopped discovering.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        FloorControllerStandIn.settle();

        assertFalse(FloorControllerStandIn.adapter(app).isDiscovering());
    }

    @Test
    public void tappingAFoundControllerConnectsAndRemembersIt() {
        RecyclerView list = openDeviceList();
        floor.advertise();
        FloorControllerStandIn.settle();
        // Lays the list out so that row 0 exists before it is clicked.
        titles(list);

        list.getChildAt(0).performClick();
        FloorControllerStandIn.settle();
        FloorControllerStandIn.settle();

        assertTrue(floor.isConnected());
        // Connecting makes exactly one register write, leaves the device bonded, stops discovery
        // and stores the address as the last device.
        assertEquals(1, floor.registerWrites.size());
        assertEquals(android.bluetooth.BluetoothDevice.BOND_BONDED, floor.device.getBondState());
        assertFalse(FloorControllerStandIn.adapter(app).isDiscovering());
        titles(list);
        // Lays the list out again so the check box shows the connection.
        assertTrue(((android.widget.CheckBox) controller.get().findViewById(R.id.device_item_check)).isChecked());
        assertEquals(floor.address, new androidx.lifecycle.ViewModelProvider(controller.get()).get(ThreeButtonViewModel.class)
                .adapterProvider.getLastDeviceAddress());
    }
}
