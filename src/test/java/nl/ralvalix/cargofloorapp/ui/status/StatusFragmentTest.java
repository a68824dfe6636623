/*
 * Checks the status screen's list of temperature and pressure readings under Robolectric, reaching
 * it through MainActivity's navigation while FloorControllerStandIn plays the Bluetooth device.
 * Each test sets the device's readings before the screen opens. It then reads the RecyclerView by
 * measuring it and laying it out to a fixed size. The helpers need this order: bond and save the
 * address, build the activity, settle, then navigate to the status screen.
 */
package nl.ralvalix.cargofloorapp.ui.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.databinding.StatusBinding;
import app.services.SettingsStore;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;
import stubs.FloorControllerStandIn;

@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {

    /** Opens the status screen from the main screen's navigation, as its menu entry does. */
    static StatusFragment openStatus(MainActivity activity) {
        // The action starts from the three-button screen, so this assumes that screen is the
        // current destination. Settle then runs two seconds of looper time, so the device can
        // answer the reads the status screen starts.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        host.getNavController().navigate(R.id.action_threeButtonFragment_to_statusFragment);
        FloorControllerStandIn.settle();
        return (StatusFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static MainActivity startConnected(FloorControllerStandIn floor) {
        Application app = RuntimeEnvironment.getApplication();
        // Bonding and saving the address must both come before the activity is built, because its
        // start picks up the saved device. Without the bond the app does not reconnect, as the
        // connection tests show.
        floor.bond();
        new SettingsStore(app).save(floor.address, "last_connected_device");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FloorControllerStandIn.settle();
        return activity;
    }

    private static List<String> rows(RecyclerView list) {
        // An exact 1080 by 1920 measure and layout make the RecyclerView create its row views.
        // Only rows that fit this height become children, so a longer list would be cut short
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // Each row is read as a ViewGroup whose first two children are TextViews, joined with
            // a bar, e.g. "Temperature: 25.0 °C | Pressure: 1.0 bar".
            rows.add(((TextView) row.getChildAt(0)).getText() + " | " + ((TextView) row.getChildAt(1)).getText());
        }
        return rows;
    }

    @Test
    public void statusReadings_listsTheDevicesMeasuredStatuses() {
        FloorControllerStandIn floor = FloorControllerStandIn.install(RuntimeEnvironment.getApplication());
        // Temperatures reach the device raised by 20, so it holds 45, 30, 1, 2. The expected 25.0
        // and 10.0 below prove the app removes that offset and pairs each temperature with the
        // pressure at the same index.
        floor.setStatuses(new int[] {25, 10}, new int[] {1, 2});
        MainActivity activity = startConnected(floor);
        assertTrue(floor.isConnected());

        StatusBinding binding = (StatusBinding) openStatus(activity).getBinding();

        assertEquals(List.of("Temperature: 25.0 °C | Pressure: 1.0 bar", "Temperature: 10.0 °C | Pressure: 2.0 bar"), rows(binding.recyclerView));
        // With readings present, neither the progress bar nor the empty-state text may show.
        assertFalse(binding.progressBar.getVisibility() == View.VISIBLE);
        assertFalse(binding.statusText.getVisibility() == View.VISIBLE);

        // Opened again, the screen shows the last readings at once, then reads them anew.
        activity.onBackPressed();
        floor.setStatuses(new int[] {7}, new int[] {4});
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        host.getNavController().navigate(R.id.action_threeButtonFragment_to_statusFragment);
        // idleMainLooper runs only what is due without moving the clock. The device's answers are
        // posted 7 ms ahead and have not arrived yet, so the two earlier rows must still show.
        ShadowLooper.idleMainLooper();
        binding = (StatusBinding) ((StatusFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding();
        assertEquals(2, rows(binding.recyclerView).size());
        // After two seconds of looper time the single new reading, 7 °C sent as 27, replaces both
        // rows.
        FloorControllerStandIn.settle();
        assertEquals(List.of("Temperature: 7.0 °C | Pressure: 4.0 bar"), rows(binding.recyclerView));
    }

    @Test
    public void statusReadings_withoutConnectedDevice_showsNoReadings() {
        // The device is installed but never bonded, so the app has no connected device to read
        // statuses from.
        FloorControllerStandIn.install(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FloorControllerStandIn.settle();

        StatusBinding binding = (StatusBinding) openStatus(activity).getBinding();

        // Without readings the status text shows its empty message and the list lays out no rows.
        assertEquals(View.VISIBLE, binding.statusText.getVisibility());
        assertEquals("No status readings", binding.statusText.getText().toString());
        assertEquals(List.of(), rows(binding.recyclerView));
    }
}
