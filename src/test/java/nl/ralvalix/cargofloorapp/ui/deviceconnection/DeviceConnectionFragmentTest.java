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

import nl.ralvalix.cargofloorapp.R;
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
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        FloorControllerStandIn.settle();
    }

    private RecyclerView openDeviceList() {
        controller.get().findViewById(R.id.device_button).performClick();
        FloorControllerStandIn.settle();
        return controller.get().findViewById(R.id.deviceList);
    }

    private static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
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

        assertEquals(List.of("Cargo Floor"), titles(list));
    }
}
