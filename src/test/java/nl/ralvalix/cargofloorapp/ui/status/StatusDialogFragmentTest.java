/*
 * Tests the status report dialog, which sends readings and a location with a PIN. Each test gets a
 * fresh ApiServerStandIn started with one PIN and a FloorControllerStandIn installed into the
 * application. The first test reaches the dialog from the status screen of a connected
 * MainActivity, and the second navigates to it directly with hand-built status data. send() types
 * a PIN and pumps the looper until detailText shows a result, which is compared with the reports
 * the API received.
 */
package nl.ralvalix.cargofloorapp.ui.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.databinding.FragmentDialogStatusBinding;
import app.databinding.StatusBinding;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement;
import nl.ralvalix.cargofloorapp.data.model.StatusUpdateModel;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;
import stubs.ApiServerStandIn;
import stubs.FloorControllerStandIn;

@RunWith(RobolectricTestRunner.class)
public class StatusDialogFragmentTest {
    private ApiServerStandIn api;
    private FloorControllerStandIn floor;

    @Before
    public void setUp() throws Exception {
        // "246810" is the PIN the passing test types; "111111" in the error test is refused.
        api = ApiServerStandIn.start("246810");
        floor = FloorControllerStandIn.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Closing the API after each test lets the next setUp start its own.
        api.close();
    }

    /**
     * Every child of the nav host is searched instead of only the primary fragment; an
     * AssertionError means no StatusDialogFragment is among them.
     */
    private static StatusDialogFragment dialog(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof StatusDialogFragment) {
                return (StatusDialogFragment) fragment;
            }
        }
        throw new AssertionError("status dialog not shown");
    }

    /** Types the PIN, presses send and runs the main looper until the dialog shows a result. */
    private static String send(FragmentDialogStatusBinding binding, String pin) throws InterruptedException {
        binding.pinInput.setText(pin);
        binding.buttonSend.performClick();
        // At most 250 passes, each moving the looper 10 ms and sleeping 20 ms of real time, about
        // five seconds; it stops once detailText is non-empty and returns the text even if still
        // empty.
        for (int i = 0; i < 250 && binding.detailText.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        return binding.detailText.getText().toString();
    }

    @Test
    public void sendStatusReport_sendsReadingsAndLocationWithThePin() throws Exception {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and a fresh fix at 52.5, 6.25 is simulated, so the report's location
        // reads "52.5,6.25".
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.5);
        location.setLongitude(6.25);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        MainActivity activity = StatusFragmentTest.startConnected(floor);
        StatusFragment status = StatusFragmentTest.openStatus(activity);

        ((StatusBinding) status.getBinding()).buttonSend.performClick();
        FloorControllerStandIn.settle();

        assertEquals("Status sent", send(dialog(activity).binding, "246810"));
        List<Map<String, Object>> reports = api.reports();
        assertEquals(1, reports.size());
        assertEquals("Cargo Floor", reports.get(0).get("connectionName"));
        assertEquals("52.5,6.25", reports.get(0).get("location"));
        // The two readings arrive as maps of doubles, in the order the floor controller delivered
        // them.
        assertEquals(List.of(Map.of("temperature", 25.0, "pressure", 1.0), Map.of("temperature", 10.0, "pressure", 2.0)),
                reports.get(0).get("statusData"));
    }

    @Test
    public void sendStatusReport_withoutPinOrRefused_showsTheError() throws Exception {
        // No connection is set up here; the dialog gets its data only from the navigation
        // argument.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FloorControllerStandIn.settle();
        StatusUpdateModel statusData = new StatusUpdateModel();
        statusData.statusData = List.of(new BluetoothStatusMeasurement(21.0, 3.0));
        Bundle args = new Bundle();
        // The status data is passed as a Parcelable under the "statusData" key the dialog reads.
        args.putParcelable("statusData", statusData);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        host.getNavController().navigate(R.id.statusDialogFragment, args);
        FloorControllerStandIn.settle();
        FragmentDialogStatusBinding binding = dialog(activity).binding;

        assertEquals("Enter the PIN to send the status", send(binding, ""));
        // send() stops as soon as detailText has text, so without clearing it the second call
        // would return the first message at once.
        binding.detailText.setText("");
        assertEquals("The PIN is not valid.", send(binding, "111111"));
        // Neither the empty nor the refused PIN produced a stored report.
        assertTrue(api.reports().isEmpty());
    }
}
