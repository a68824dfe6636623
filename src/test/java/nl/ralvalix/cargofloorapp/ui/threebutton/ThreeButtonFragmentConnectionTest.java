/*
 * Checks how the three-button screen in MainActivity handles Bluetooth under Robolectric: a saved,
 * bonded device is connected on resume and dropped on pause, and quick-connect reacts to missing
 * permissions, to Bluetooth being off, or to all being ready. Each test gets a fresh
 * FloorControllerStandIn from setUp, which grants the Bluetooth permissions and switches the
 * adapter on. A test that needs an unmet requirement therefore undoes one of these before it
 * builds the activity. Progress is driven either by settle, a fixed two seconds of looper time, or
 * by waitFor, which polls until a condition holds.
 */
package nl.ralvalix.cargofloorapp.ui.threebutton;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.services.SettingsStore;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;
import stubs.FloorControllerStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ThreeButtonFragment's Bluetooth side: reconnecting the last device on resume, and
 * checkRequirements before the device list opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeButtonFragmentConnectionTest {
    private Application app;
    private FloorControllerStandIn floor;

    /**
     * The check that waitFor polls; it may throw, so its lambdas can call code with checked
     * exceptions.
     */
    interface Condition {
        boolean holds() throws Exception;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        floor = FloorControllerStandIn.install(app);
    }

    /** Runs the main looper in clock steps until the condition holds; Room works on its own threads. */
    static void waitFor(Condition condition) throws Exception {
        // The deadline is wall-clock time, about ten seconds. Each round moves the looper clock
        // 100 ms and sleeps 10 ms so Room's threads get real time. The condition is tested before
        // any idling, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private ThreeButtonFragment fragment(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        // The primary navigation fragment is whichever screen the host shows now; right after
        // setup that is the three-button screen.
        return (ThreeButtonFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void resumeReconnectsTheLastBondedDeviceAndLeavingDisconnects() throws Exception {
        floor.bond();
        // Bond and saved address both come before the activity is built, since its resume starts
        // the reconnect.
        new SettingsStore(app).save(floor.address, "last_connected_device");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The view model is taken once and kept, so the wait after pause still watches the same
        // instance.
        ThreeButtonViewModel viewModel = fragment(controller.get()).getViewModel();
        waitFor(() -> viewModel.connectedDeviceModel.getValue() != null);

        assertTrue(floor.isConnected());
        assertEquals(floor.address, viewModel.connectedDeviceModel.getValue().deviceAddress);

        // Pausing alone must end the link: the device reports no connection and the view model's
        // connected device clears.
        controller.pause();
        waitFor(() -> viewModel.getConnectedDevice().getValue() == null);
        assertFalse(floor.isConnected());
    }

    @Test
    public void lastDeviceIsNotReconnectedWithoutBond() throws Exception {
        // Only the address is saved; the device's bond state is never set to bonded.
        new SettingsStore(app).save(floor.address, "last_connected_device");

        Robolectric.buildActivity(MainActivity.class).setup();
        FloorControllerStandIn.settle();

        // connections records every GATT connection the app opens to the device, so an empty list
        // means no connect attempt was made at all.
        assertTrue(floor.connections.isEmpty());
    }

    @Test
    public void quickConnectAsksForMissingPermissions() {
        // setUp granted these permissions; denying the two newer ones makes the click request
        // them.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.button_quick_connect).performClick();

        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // While the request is open the user stays on the three-button screen instead of reaching
        // the device list.
        assertEquals(R.id.threeButtonFragment, NavHostFragment.findNavController(fragment(activity)).getCurrentDestination().getId());

        // A dismissed request answers with no permissions and is not asked again at once.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // assertSame compares instances, so a second request with the same permissions would also
        // fail it.
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void quickConnectAsksToEnableBluetoothWhenItIsOff() {
        // Permissions stay granted from setUp, so Bluetooth being off is the only unmet
        // requirement.
        FloorControllerStandIn.shadowAdapter(app).setEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.button_quick_connect).performClick();

        // The app asks for Bluetooth to be switched on by starting the standard enable-request
        // activity.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void quickConnectOpensTheDeviceListWhenRequirementsAreMet() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.button_quick_connect).performClick();
        // Two seconds of looper time let the navigation and the start of discovery complete.
        FloorControllerStandIn.settle();

        // A running discovery and a present deviceList view together show the device list opened
        // and began scanning.
        assertTrue(FloorControllerStandIn.adapter(app).isDiscovering());
        assertFalse(activity.findViewById(R.id.deviceList) == null);
    }
}
