/*
 * Shared setup and helpers for the three-button tests. startConnected brings MainActivity up
 * already connected to FloorControllerStandIn. The helpers find the current fragment, send single
 * touch events, poll conditions while moving the looper clock, and read drawable colours. The
 * floor and activity fields are filled by startConnected, so fragment and navHost work only after
 * it has run.
 */
package nl.ralvalix.cargofloorapp.ui.threebutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.services.SettingsStore;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;
import stubs.FloorControllerStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The floor control screen as MainActivity shows it, with the floor controller stand-in as the
 * last used device, so the screen reconnects to it on start.
 */
abstract class ThreeButtonTestBase {
    /**
     * Command words, low byte first: STOP is 0x7001, LOAD 0x7002 and UNLOAD 0x7004, with one move
     * bit each.
     */
    static final byte[] STOP = {1, 0x70};
    static final byte[] LOAD = {2, 0x70};
    static final byte[] UNLOAD = {4, 0x70};

    interface Condition {
        boolean holds() throws Exception;
    }

    FloorControllerStandIn floor;
    MainActivity activity;

    ThreeButtonFragment startConnected(int register) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        floor = FloorControllerStandIn.install(app);
        // The register is set before the activity starts, so the app reads the chosen flags when
        // it connects; bit 0 marks an extended controller.
        floor.setRegister(register);
        floor.bond();
        new SettingsStore(app).save(floor.address, "last_connected_device");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Connecting completes through delayed callbacks and Room, so this polls until the view
        // model holds the connected device.
        waitFor(() -> fragment().getViewModel().connectedDeviceModel.getValue() != null);
        return fragment();
    }

    ThreeButtonFragment fragment() {
        return (ThreeButtonFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Sends one event at (1, 1) with equal down and event times. Down and up are separate
        // calls, so any looper time between them is up to the caller.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0));
    }

    /** Runs the main looper in clock steps until the condition holds; Room works on its own threads. */
    static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The looper always moves 100 ms before the first check, so even a condition that already
        // holds costs one step; the deadline is ten seconds of wall time.
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(10);
        }
    }

    static int color(Drawable drawable) {
        // Works only for GradientDrawable instances and returns the default colour of the
        // drawable's colour list.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

}
