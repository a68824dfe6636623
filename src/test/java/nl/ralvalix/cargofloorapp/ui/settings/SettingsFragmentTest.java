package nl.ralvalix.cargofloorapp.ui.settings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;



import app.databinding.SettingsBinding3;
import app.di.AppComponent;
import app.model.BluetoothDeviceModel;
import dagger.hilt.internal.GeneratedComponentManager;
import data.repositories.BluetoothDeviceRepository;
import data.repositories.ButtonModelRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.data.AppDatabase;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    static final String ADDRESS = "C0:FF:EE:00:00:01";

    AppDatabase database;
    MainActivity activity;
    NavController navController;

    @Before
    public void saveDeviceAndOpenMain() throws Exception {
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        database = component.appDatabaseProvider.get();
        ButtonModelRepository buttons = new ButtonModelRepository(database.buttonDao());
        BluetoothDeviceRepository devices = new BluetoothDeviceRepository(buttons, database.bluetoothDeviceDao());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> devices.bluetoothDevice(ADDRESS, "extended_layout", true, cont));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        navController = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container)).getNavController();
    }

    SettingsBinding3 openSettings() throws Exception {
        Bundle args = new Bundle();
        args.putString("deviceId", ADDRESS);
        navController.navigate(R.id.action_threeButtonFragment_to_settingsFragment, args);
        waitFor(() -> currentFragment() instanceof SettingsFragment
                && ((SettingsFragment) currentFragment()).getViewModel().deviceState.getValue() != null);
        return ((SettingsFragment) currentFragment()).getBinding();
    }

    Fragment currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    BluetoothDeviceModel savedDevice() throws Exception {
        return (BluetoothDeviceModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> database.bluetoothDeviceDao().findByAddress(ADDRESS, cont));
    }

    static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(10);
        }
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    @Test
    public void renameIsSaved() throws Exception {
        SettingsBinding3 binding = openSettings();
        binding.nameEditText.setText("Trailer one");
        waitFor(() -> "Trailer one".equals(savedDevice().name));
        assertEquals(View.VISIBLE, binding.extendedButtons.extraButton.getVisibility());
    }
}
