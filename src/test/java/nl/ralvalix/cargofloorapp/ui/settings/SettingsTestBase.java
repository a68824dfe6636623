/*
 * Shared fixture for the settings tests, with the database taken from the app's Hilt-generated
 * component. Before each test, the device row is created through the repositories and MainActivity
 * is started, and its NavController is kept. The helpers call suspend DAO methods from Java
 * through runBlocking, passing the continuation the lambda receives. waitFor polls a Condition
 * while moving the main looper on.
 */
package nl.ralvalix.cargofloorapp.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.FragmentSettingsBindingImpl;
import app.di.AppComponent;
import app.model.BluetoothDeviceModel;
import app.model.ButtonModel;
import dagger.hilt.internal.GeneratedComponentManager;
import data.repositories.BluetoothDeviceRepository;
import data.repositories.ButtonModelRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.data.AppDatabase;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;

/**
 * A device with the extended layout saved through the app's repositories, MainActivity started,
 * and the settings screen opened the way the toolbar menu opens it.
 */
abstract class SettingsTestBase {
    /**
     * Address used for every device and button lookup in the subclasses.
     */
    static final String ADDRESS = "C0:FF:EE:00:00:01";

    AppDatabase database;
    MainActivity activity;
    NavController navController;

    /**
     * holds() may throw because the conditions call the runBlocking DAO helpers.
     */
    interface Condition {
        boolean holds() throws Exception;
    }

    @Before
    public void saveDeviceAndOpenMain() throws Exception {
        // The application is cast to Hilt's GeneratedComponentManager to take the database from
        // the app's own component.
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        database = component.appDatabaseProvider.get();
        ButtonModelRepository buttons = new ButtonModelRepository(database.buttonDao());
        BluetoothDeviceRepository devices = new BluetoothDeviceRepository(buttons, database.bluetoothDeviceDao());
        // getDevice with the "extended_layout" argument is called for its effect: afterwards the
        // tests find a saved device and its buttons for ADDRESS.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> devices.getDevice(ADDRESS, "extended_layout", true, cont));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        navController = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container)).getNavController();
    }

    FragmentSettingsBindingImpl openSettings() throws Exception {
        Bundle args = new Bundle();
        args.putString("deviceId", ADDRESS);
        // The action starts from threeButtonFragment, so that must be the current destination;
        // deviceId tells the screen which device to load.
        navController.navigate(R.id.action_threeButtonFragment_to_settingsFragment, args);
        waitFor(() -> currentFragment() instanceof SettingsFragment
                && ((SettingsFragment) currentFragment()).getViewModel().deviceState.getValue() != null);
        return ((SettingsFragment) currentFragment()).getBinding();
    }

    Fragment currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    BluetoothDeviceModel savedDevice() throws Exception {
        // The result is null when no device has ADDRESS, which the removal test asserts.
        return (BluetoothDeviceModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> database.bluetoothDeviceDao().findByAddress(ADDRESS, cont));
    }

    ButtonModel savedButton(int uid) throws Exception {
        return (ButtonModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> database.buttonDao().findButtonById(uid, cont));
    }

    void saveButton(ButtonModel button) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> database.buttonDao().updateButton(button, cont));
    }

    /** Runs the main looper until the condition holds; Room works on its own threads. */
    static void waitFor(Condition condition) throws Exception {
        // Ten seconds of real time, measured by the wall clock and not the looper clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // bindings rebind on the next frame, so the main looper's clock has to move on
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            // The short real sleep gives Room's background threads time to finish before the next
            // check; each pass moves the looper 20 ms and sleeps 10 ms.
            Thread.sleep(10);
        }
    }
}
