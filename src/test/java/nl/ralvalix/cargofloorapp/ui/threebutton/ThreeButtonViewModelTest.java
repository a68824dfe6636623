/*
 * Checks how ThreeButtonViewModel reacts to the device, through the screen built by
 * ThreeButtonTestBase. The tests cover the Bluetooth icon following signal and connection, and the
 * status menu entry appearing only for extended controllers. They also check what an extended
 * controller is sent, and that a held move ends when the link drops or the view model is cleared.
 * Some tests step the main looper one task at a time, so that repeated writes can be counted
 * exactly.
 */
package nl.ralvalix.cargofloorapp.ui.threebutton;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import nl.ralvalix.cargofloorapp.R;
import stubs.FloorControllerStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThreeButtonViewModelTest extends ThreeButtonTestBase {

    @Test
    public void bluetoothIconFollowsSignalAndConnection() throws Exception {
        ThreeButtonViewModel viewModel = startConnected(0).getViewModel();
        // setRssi changes only what the app's later RSSI reads return, so each icon is polled for
        // rather than checked once.
        waitFor(() -> viewModel.bluetoothIcon.getValue() == R.drawable.ic_bt_succes_3);
        floor.setRssi(-70);
        waitFor(() -> viewModel.bluetoothIcon.getValue() == R.drawable.ic_bt_succes_2);
        floor.setRssi(-90);
        waitFor(() -> viewModel.bluetoothIcon.getValue() == R.drawable.ic_bt_succes_1);
        floor.dropConnection();
        // dropConnection reports a disconnection through the GATT callback, after which the icon
        // must fall back to unknown.
        waitFor(() -> viewModel.bluetoothIcon.getValue() == R.drawable.ic_bt_unknown);
    }

    @Test
    public void standardDeviceHasNoStatusEntry() throws Exception {
        // Register 0 leaves bit 0 clear, so the menu is built without a status item.
        assertNull(startConnected(0).popupMenu.getMenu().findItem(R.id.menu_item_status));
    }

    @Test
    public void extendedDeviceMovesWithButtonStates() throws Exception {
        startConnected(1);
        View load = activity.findViewById(R.id.button_load);
        touch(load, MotionEvent.ACTION_DOWN);
        touch(load, MotionEvent.ACTION_UP);
        FloorControllerStandIn.settle();
        // On an extended controller the press writes load, 0x7002, and the release writes 0x7000
        // with no buttons held instead of STOP; the device reads that as idle.
        assertArrayEquals(new byte[]{2, 0x70}, floor.writes.get(0));
        assertArrayEquals(new byte[]{0, 0x70}, floor.lastWrite());
    }

    @Test
    public void heldMoveEndsWhenTheDeviceDrops() throws Exception {
        startConnected(0);
        View unload = activity.findViewById(R.id.button_unload);
        touch(unload, MotionEvent.ACTION_DOWN);
        touch(unload, MotionEvent.ACTION_UP);
        // Single tasks rather than settle, so the run is measured in queued steps and not in
        // looper time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertArrayEquals(UNLOAD, floor.lastWrite());
        floor.dropConnection();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // After 200 tasks the drop has been handled; the count taken now must not grow over 200
        // more, which shows the repeating stopped.
        int attempts = commandWrites();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(attempts, commandWrites());
    }

    @Test
    public void heldMoveStopsWhenTheScreenIsCleared() throws Exception {
        startConnected(0);
        touch(activity.findViewById(R.id.button_load), MotionEvent.ACTION_DOWN);
        FloorControllerStandIn.settle();
        assertArrayEquals(LOAD, floor.lastWrite());
        // Clearing the store clears the view model, which must then write STOP so a held load does
        // not outlast the screen.
        activity.getViewModelStore().clear();
        FloorControllerStandIn.settle();
        assertArrayEquals(STOP, floor.lastWrite());
        assertEquals(0, floor.state());
    }

    /** Command writes the app has attempted, as its log tells them. */
    static int commandWrites() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CargoFloor")) {
            // Counting the app's log catches attempts whether or not the device receives them.
            if (item.msg.startsWith("Write CMD:")) {
                count++;
            }
        }
        return count;
    }
}
