/*
 * Runs Bluetooth discovery while this screen is resumed and gathers devices with supported names
 * into the view model's foundDevices state flow. The two receivers are registered in onCreate and
 * unregistered in onDestroy; onResume sets the provider's discoveryState to true and starts
 * adapter discovery, and both onPause and the discovery-finished broadcast call the view model's
 * stopDiscovery. Each ACTION_FOUND broadcast is filtered by normalised name and by address before
 * the device is appended. onViewCreated attaches the device adapter to the list and launches a
 * DeviceCollector coroutine in the fragment's lifecycle scope.
 */
package nl.ralvalix.cargofloorapp.ui.deviceconnection;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import base.BaseFragment;

import app.bluetooth.BluetoothAdapterProvider;

import kotlin.collections.CollectionsKt;

import databinding.FragmentDeviceConnectionBinding;

import devices.DeviceAdapter;
import devices.DeviceCollector;
import devices.DialogClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import util.BytePacker;

import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * getViewModel() and binding come from BaseFragment, typed by the two class arguments.
 */
public final class DeviceConnectionFragment extends BaseFragment<ThreeButtonViewModel, FragmentDeviceConnectionBinding> {
    public final DeviceAdapter deviceAdapter;
    /**
     * Each receiver is created once so the same instance registered in onCreate can be passed to
     * unregisterReceiver in onDestroy.
     */
    public final DiscoveryFinishedReceiver discoveryFinishedReceiver;
    public final DeviceFoundReceiver deviceFoundReceiver;
    public DeviceConnectionFragment() {
        super();
        this.deviceAdapter = new DeviceAdapter();
        this.discoveryFinishedReceiver = new DiscoveryFinishedReceiver();
        this.deviceFoundReceiver = new DeviceFoundReceiver();
    }

    @Override
    public final Class<ThreeButtonViewModel> getViewModelClass() {
        return ThreeButtonViewModel.class;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_device_connection;
    }

    public final class DiscoveryFinishedReceiver extends BroadcastReceiver {


        @Override
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            String action = intent.getAction();
            // Within this receiver only the discovery-finished action calls stopDiscovery; other
            // actions are ignored.
            if (Intrinsics.areEqual(action, BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                DeviceConnectionFragment.this.getViewModel().stopDiscovery();
            }
        }
    }

    public final class DeviceFoundReceiver extends BroadcastReceiver {
        /**
         * Built once per receiver and matched against each found device's name.
         */
        public final ArrayList knownNames;

        // Trimmed, lower-cased, non-blank names of supported devices
        {
            // Example: splitting on commas gives "Cargo Floor", " Cargofloor" and " iTec-Cap Ble",
            // which trim and lower-case to "cargo floor", "cargofloor" and "itec-cap ble".
            Iterable pieces = StringsKt.split("Cargo Floor, Cargofloor, iTec-Cap Ble", new String[]{","}, false, 0);
            Collection lowercasedNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(pieces, 10));
            Iterator iterator = pieces.iterator();
            while (iterator.hasNext()) {
                String item = (String) iterator.next();
                String lowercased = StringsKt.trim((CharSequence) item).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowercased, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                lowercasedNames.add(lowercased);
            }

            // Drops entries that are blank after trimming, such as the empty piece a doubled or
            // trailing comma would produce.
            ArrayList nonBlankNames = new ArrayList();
            Iterator lowercasedIterator = lowercasedNames.iterator();
            while (lowercasedIterator.hasNext()) {
                Object element = lowercasedIterator.next();
                String lowercasedName = (String) element;
                if (!StringsKt.isBlank(lowercasedName)) {
                    nonBlankNames.add(element);
                }
            }
            this.knownNames = nonBlankNames;
        }

        @Override
        @SuppressLint({"MissingPermission"})
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            String action = intent.getAction();
            if (Intrinsics.areEqual(action, BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A broadcast without a device extra is ignored.
                if (device == null) {
                    return;
                }
                String name = device.getName();
                String lowerCase;
                if (name != null) {

                    // Normalised the same way as knownNames, so " Cargo Floor " becomes "cargo
                    // floor" and matches.
                    lowerCase = StringsKt.trim((CharSequence) name).toString();
                    lowerCase = lowerCase.toLowerCase(Locale.ROOT);

                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                } else {
                    // The fallback keeps capital letters, so it can never equal a known name,
                    // since those are all lower-case; unnamed devices are logged but not added.
                    lowerCase = "No identifiable name";
                }

                // Every found device is logged, whether or not it matches.
                BytePacker.log("Device found: " + lowerCase);
                // Matching is exact equality with a known name, so "cargo floor 2" is not
                // accepted.
                if (!StringsKt.isBlank(lowerCase)
                        && knownNames.contains(lowerCase)) {
                    ThreeButtonViewModel model = DeviceConnectionFragment.this.getViewModel();
                    List bluetoothDevices = (List) model.foundDevices.getValue();
                    boolean deviceAlreadyFound = false;
                    // For an empty list the scan is skipped and the device counts as new.
                    if (!(bluetoothDevices instanceof Collection) || !((Collection) bluetoothDevices).isEmpty()) {
                        Iterator iterator = ((Iterable) bluetoothDevices).iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                // Devices are compared by hardware address, so a second
                                // ACTION_FOUND for the same device adds nothing.
                                if (Intrinsics.areEqual(((BluetoothDevice) iterator.next()).getAddress(), device.getAddress())) {
                                    deviceAlreadyFound = true;
                                    break;
                                }
                            } else {
                                deviceAlreadyFound = false;
                                break;
                            }
                        }
                    }
                    if (!deviceAlreadyFound) {
                        // Retry until the state flow accepts the list with the new device appended
                        MutableStateFlow flow = model.foundDevices;
                        Object value;
                        do {
                            value = flow.getValue();
                        } while (!flow.compareAndSet(value, CollectionsKt.plus((Collection) bluetoothDevices, device)));
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered for the fragment's whole life, from onCreate to onDestroy; each filter admits
        // only the action its receiver checks for.
        requireContext().registerReceiver(this.discoveryFinishedReceiver, new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        requireContext().registerReceiver(this.deviceFoundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both receivers must still be registered here, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not.
        requireContext().unregisterReceiver(this.deviceFoundReceiver);
        requireContext().unregisterReceiver(this.discoveryFinishedReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BluetoothAdapterProvider adapterProvider = this.getViewModel().adapterProvider;
        BluetoothAdapter adapter = adapterProvider.getBluetoothAdapter();
        // With no adapter from the provider, neither the flag nor discovery is started.
        if (adapter != null) {
            // Retry until the state flow is switched to true
            MutableStateFlow flow = adapterProvider.discoveryState;
            Object currentDiscoveryState;
            do {
                currentDiscoveryState = flow.getValue();
                boolean isDiscovering = ((Boolean) currentDiscoveryState).booleanValue();
            } while (!flow.compareAndSet(currentDiscoveryState, Boolean.TRUE));
            // Discovery starts only after discoveryState reads true; results arrive through
            // deviceFoundReceiver.
            adapter.startDiscovery();
        }
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentDeviceConnectionBinding fragmentDeviceConnectionBinding = this.binding;
        // binding must be set by now; if it is null, an uninitialized-property exception is thrown
        // instead.
        if (fragmentDeviceConnectionBinding != null) {
            fragmentDeviceConnectionBinding.deviceList.setAdapter(this.deviceAdapter);
            // The collector is tied to the fragment's lifecycle scope, so it is cancelled when
            // that lifecycle ends.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceCollector(this, null));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    @Override
    public final void onPause() {
        // Discovery is stopped before the base class pauses, pairing with the start in onResume.
        getViewModel().stopDiscovery();
        super.onPause();
    }

    /**
     * title and messageId are string resource ids passed to the builder.
     */
    public final void showAlertDialog(int title, int messageId, Function0<Unit> onConfirm) {
        // android.R.string.ok labels the positive button; onConfirm runs when
        // it is pressed.
        new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(messageId).setPositiveButton(android.R.string.ok, new DialogClickListener(0, onConfirm)).show();
    }
}
