package nl.ralvalix.cargofloorapp.ui.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.FragmentDialogStatusBinding;
import app.databinding.StatusBinding;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;
import stubs.ApiServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {
    private ApiServerStandIn api;

    @After
    public void tearDown() {
        if (api != null) {
            api.close();
        }
    }

    private static NavHostFragment navHost(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    @Test
    public void explore() throws Exception {
        api = ApiServerStandIn.start("123456");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.1);
        location.setLongitude(5.2);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(location);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavController nav = navHost(activity).getNavController();
        nav.navigate(R.id.action_threeButtonFragment_to_statusFragment);
        idleFor(1500);
        Fragment status = navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        System.out.println("FRAGMENT " + status + " texts " + texts(status.requireView(), new ArrayList<>()));
        ((StatusBinding) ((StatusFragment) status).getBinding()).buttonSend.performClick();
        idleFor(1500);
        System.out.println("DEST " + nav.getCurrentDestination());
        StatusDialogFragment dialog = null;
        for (Fragment f : navHost(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof StatusDialogFragment) dialog = (StatusDialogFragment) f;
        }
        System.out.println("DIALOG " + dialog);
        FragmentDialogStatusBinding b = dialog.binding;
        b.pinInput.setText("123456");
        b.buttonSend.performClick();
        idleFor(2000);
        System.out.println("DETAIL " + b.detailText.getText() + " reports " + api.reports());
    }
}
