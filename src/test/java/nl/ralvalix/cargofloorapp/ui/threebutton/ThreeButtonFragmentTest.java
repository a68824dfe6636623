/*
 * Drives the three-button control screen with touches on its views and checks both sides: the
 * command words FloorControllerStandIn records, and the animations, visibility and menu that
 * follow the device's notified state. Every test starts through
 * ThreeButtonTestBase.startConnected, whose register argument picks the standard (0) or extended
 * (1) screen. A command is a two-byte word, low byte first: bits 0 to 2 hold stop, load and
 * unload, bit 4 the first function output, and the high byte is 0x70 in every write here. The
 * device turns each write into a state or output change and notifies it one interval later, so
 * settle runs between a touch and its checks.
 */
package nl.ralvalix.cargofloorapp.ui.threebutton;

import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppComponent;
import app.model.ButtonModel;
import dagger.hilt.internal.GeneratedComponentManager;
import data.repositories.ButtonModelRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import nl.ralvalix.cargofloorapp.BR;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.data.AppDatabase;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;
import stubs.FloorControllerStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The floor control screen as MainActivity shows it, with the floor controller stand-in as the
 * last used device, so the screen reconnects to it on start.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeButtonFragmentTest extends ThreeButtonTestBase {
    @Test
    public void moveButtonsWriteCommandsAndDeviceStateDrivesAnimations() throws Exception {
        // Register 0 leaves the extended bit clear, so the screen shows the plain load, unload and
        // stop buttons.
        ThreeButtonFragment fragment = startConnected(0);
        View load = activity.findViewById(R.id.button_load);
        View unload = activity.findViewById(R.id.button_unload);
        View stop = activity.findViewById(R.id.button_stop);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_button_container).getVisibility());

        // Load repeats while held: the device loads; release writes stop and the floor idles.
        touch(load, MotionEvent.ACTION_DOWN);
        FloorControllerStandIn.settle();
        // More than ten writes within two seconds of looper time shows load being resent while the
        // finger stays down; a single send would leave one.
        assertTrue(floor.writes.size() > 10);
        // LOAD is word 0x7002 with bit 1 set, so the device reports state 1, loading, which the
        // images and animation below follow.
        assertArrayEquals(LOAD, floor.lastWrite());
        assertEquals(View.VISIBLE, fragment.binding.imageLoading.getVisibility());
        assertEquals(View.INVISIBLE, fragment.binding.imageUnloading.getVisibility());
        assertTrue(fragment.loadingAnimation.isRunning() && fragment.binding.imageLoading.isSelected());
        touch(load, MotionEvent.ACTION_UP);
        FloorControllerStandIn.settle();
        assertArrayEquals(STOP, floor.lastWrite());
        // STOP sets bit 0, which the device turns into state 0 whatever other bits are set.
        assertEquals(0, floor.state());
        assertEquals(View.VISIBLE, fragment.binding.imageLoadingIdle.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.imageUnloadingIdle.getVisibility());
        assertTrue(!fragment.loadingAnimation.isRunning() && !fragment.unloadingAnimation.isRunning());

        // Unload is switched on by a press and runs until stop.
        floor.writes.clear();
        touch(unload, MotionEvent.ACTION_DOWN);
        touch(unload, MotionEvent.ACTION_UP);
        FloorControllerStandIn.settle();
        assertArrayEquals(UNLOAD, floor.lastWrite());
        assertEquals(View.INVISIBLE, fragment.binding.imageLoading.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.imageUnloading.getVisibility());
        assertTrue(fragment.unloadingAnimation.isRunning() && fragment.binding.imageUnloading.isSelected());
        // Only one direction image is selected at a time; the loading one loses its selection when
        // unloading starts.
        assertTrue(!fragment.binding.imageLoading.isSelected());
        touch(stop, MotionEvent.ACTION_DOWN);
        touch(stop, MotionEvent.ACTION_UP);
        FloorControllerStandIn.settle();
        assertArrayEquals(STOP, floor.lastWrite());
        assertEquals(0, floor.state());
        assertTrue(!fragment.unloadingAnimation.isRunning());
    }

    @Test
    public void functionButtonSendsActiveStatesAndFollowsTheDevice() throws Exception {
        // The database comes through the provider of the application's Hilt component, so the
        // buttons are saved where the app reads them.
        AppDatabase database = ((AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent()).appDatabaseProvider.get();
        ButtonModelRepository buttons = new ButtonModelRepository(database.buttonDao());
        // The repository's suspend functions are called from Java through runBlocking, which
        // supplies the continuation and blocks until they finish, so the rows exist before the
        // activity starts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> buttons.createButtonsForDevice(FloorControllerStandIn.DEFAULT_ADDRESS, cont));
        // Button 1 is renamed "Tipper" for the default address, which is the address
        // startConnected installs the device under.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> buttons.saveButtonModel(new ButtonModel(1, "Tipper", null, 1, 1, FloorControllerStandIn.DEFAULT_ADDRESS, true), cont));
        // Register 1 sets the extended bit, which brings up the grid of function buttons.
        ThreeButtonFragment fragment = startConnected(1);
        assertEquals(View.VISIBLE, fragment.binding.extendedButtons.getRoot().getVisibility());
        View button = activity.findViewById(R.id.button_1);
        TextView title = activity.findViewById(R.id.button_1_title);
        // The title and visibility come from Room on its own threads, so the test polls rather
        // than settling once.
        waitFor(() -> "Tipper".contentEquals(title.getText()) && button.getVisibility() == View.VISIBLE);
        // A custom name shows tile 1's title row, as in the other tiles.
        assertTrue(title.isShown());

        // A controller without the first function hides its button.
        floor.setFunctionFlags(0);
        FloorControllerStandIn.settle();
        assertEquals(View.GONE, button.getVisibility());
        // Restoring bit 0 shows the button again, so visibility follows every notification of 004,
        // not only the first.
        floor.setFunctionFlags(1);
        FloorControllerStandIn.settle();
        assertEquals(View.VISIBLE, button.getVisibility());

        touch(button, MotionEvent.ACTION_DOWN);
        FloorControllerStandIn.settle();
        // Word 0x7010 has bit 4 set and no move bits, so the device stays idle and switches on
        // output 1, from (0x7010 >> 4) & 0xff.
        assertArrayEquals(new byte[]{0x10, 0x70}, floor.lastWrite());
        assertEquals(1, floor.outputs());
        touch(button, MotionEvent.ACTION_UP);
        FloorControllerStandIn.settle();
        // Release clears bit 4, so the outputs drop to 0 while the button itself stays visible.
        assertArrayEquals(new byte[]{0x00, 0x70}, floor.lastWrite());
        assertEquals(0, floor.outputs());
        assertEquals(View.VISIBLE, button.getVisibility());

        // A release that comes while the press is still being handled is not lost.
        touch(button, MotionEvent.ACTION_DOWN);
        // Down and up are dispatched back to back with no looper time between, so the press's
        // write may still be pending when the release arrives.
        touch(button, MotionEvent.ACTION_UP);
        FloorControllerStandIn.settle();
        // Outputs at 0 after settling mean the release's write reached the device last.
        assertEquals(0, floor.outputs());

        // The grid's variables are set by their ids; an id it lacks is refused.
        assertTrue(fragment.binding.extendedButtons.setVariable(BR.loading, Boolean.TRUE));
        assertFalse(fragment.binding.extendedButtons.setVariable(BR.device, null));
    }

    @Test
    public void toolbarShowsSignalAndMenuOpensSettingsStatusAndDevices() throws Exception {
        ThreeButtonFragment fragment = startConnected(1);
        ImageView icon = activity.findViewById(R.id.device_button);
        // Icons are compared by GradientDrawable colour, since the view holds its own drawable
        // instance; the wait ends once ic_bt_succes_3 shows.
        waitFor(() -> icon.getDrawable() != null && color(icon.getDrawable()) == color(ContextCompat.getDrawable(activity, R.drawable.ic_bt_succes_3)));

        activity.findViewById(R.id.settings_button).performClick();
        // Register 1 gives the menu its status entry; with register 0 it has none, as the view
        // model tests check.
        Menu menu = fragment.popupMenu.getMenu();
        assertNotNull(menu.findItem(R.id.menu_item_status));
        NavController navController = navHost().getNavController();

        // performIdentifierAction runs the item's handler directly and returns true when the item
        // was handled.
        assertTrue(menu.performIdentifierAction(R.id.menu_item_settings, 0));
        FloorControllerStandIn.settle();
        assertEquals(R.id.settingsFragment, navController.getCurrentDestination().getId());
        // Settings receives the connected device's address as its deviceId argument.
        assertEquals(floor.address, navController.getBackStackEntry(R.id.settingsFragment).getArguments().getString("deviceId"));
        navController.popBackStack();
        FloorControllerStandIn.settle();

        // The fragment is looked up again after going back, so the menu used is the one of the
        // screen now shown.
        assertTrue(fragment().popupMenu.getMenu().performIdentifierAction(R.id.menu_item_status, 0));
        FloorControllerStandIn.settle();
        assertEquals(R.id.statusFragment, navController.getCurrentDestination().getId());
        navController.popBackStack();
        FloorControllerStandIn.settle();

        assertTrue(fragment().popupMenu.getMenu().performIdentifierAction(R.id.menu_item_devices, 0));
        FloorControllerStandIn.settle();
        // The devices entry opens the device connection screen.
        assertEquals(R.id.deviceConnectionFragment, navController.getCurrentDestination().getId());
    }
}
