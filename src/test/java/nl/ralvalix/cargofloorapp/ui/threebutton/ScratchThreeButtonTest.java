package nl.ralvalix.cargofloorapp.ui.threebutton;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.services.SettingsStore;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;
import stubs.FloorControllerStandIn;
import util.HexKt;

@RunWith(RobolectricTestRunner.class)
public class ScratchThreeButtonTest {
    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        FloorControllerStandIn floor = FloorControllerStandIn.install(app);
        floor.bond();
        new SettingsStore(app).save(floor.address, "last_connected_device");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FloorControllerStandIn.settle();
        print(activity.getWindow().getDecorView(), "");
        System.out.println("connected " + floor.isConnected());
        View load = activity.findViewById(nl.ralvalix.cargofloorapp.R.id.button_load);
        long t = SystemClock.uptimeMillis();
        load.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        System.out.println("after down " + floor.writes.size());
        for (int i = 0; i < 5; i++) shadowOf().runOneTask();
        System.out.println("after 5 tasks " + floor.writes.size());
        load.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        FloorControllerStandIn.settle();
        for (byte[] w : floor.writes) System.out.println("write " + HexKt.toHex(w));
        System.out.println("state " + floor.state());
        print(activity.findViewById(nl.ralvalix.cargofloorapp.R.id.view_button_container), "");
    }

    static org.robolectric.shadows.ShadowLooper shadowOf() {
        return org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
    }

    static void print(View v, String ind) {
        String id = v.getId() != View.NO_ID ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (id.startsWith("button_") && id.length() < 10 && ind.length() > 20) return;
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
