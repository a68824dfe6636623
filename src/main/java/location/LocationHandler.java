/*
 * Handles two callbacks of the status screen, and the constructor used decides which one an
 * instance is fit for. The permission result runs onGranted or onFailed. The location result
 * builds a StatusUpdateModel from the captured measurements, the current time, the connected
 * device's name and the location, then navigates to the status dialog with it.
 */
package location;

import android.bluetooth.BluetoothDevice;
import android.location.Location;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.ralvalix.cargofloorapp.data.model.StatusUpdateModel;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.status.StatusFragment;
import nl.ralvalix.cargofloorapp.ui.status.StatusViewModel;

import tasks.OnSuccessListener;

/**
 * Location callbacks of the status screen: the permission result runs onGranted when every
 * permission was granted and onFailed with the refused ones otherwise; the last location pairs
 * the captured measurements with it and opens the status dialog.
 */
public final class LocationHandler implements OnSuccessListener, ActivityResultCallback<Map<String, Boolean>> {
    public final StatusFragment fragment;
    public final List measurements;
    public final Function0 onGranted;
    public final Function1 onFailed;

    /**
     * For the location result only; both functions stay null, so onActivityResult must not reach
     * this instance.
     */
    public LocationHandler(StatusFragment fragment, List measurements) {
        this.fragment = fragment;
        this.measurements = measurements;
        this.onGranted = null;
        this.onFailed = null;
    }

    /**
     * For the permission result only; onSuccess needs the fragment and must not reach this
     * instance.
     */
    public LocationHandler(Function0 onGranted, Function1 onFailed) {
        this.fragment = null;
        this.measurements = null;
        this.onGranted = onGranted;
        this.onFailed = onFailed;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        // Granted only when no value is false: with {A=true, B=false}, onFailed gets the whole
        // map, grants included; an empty map counts as granted.
        if (!result.containsValue(Boolean.FALSE)) {
            this.onGranted.invoke();
        } else {
            this.onFailed.invoke(result);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Location location = (Location) result;
        StatusUpdateModel statusUpdate = new StatusUpdateModel();
        statusUpdate.statusData = this.measurements;
        // Stamped when the location arrives, not when the measurements were taken.
        statusUpdate.creationTimeStamp = System.currentTimeMillis();
        BluetoothDevice device = ((StatusViewModel) this.fragment.getViewModel()).bluetoothConnectionManager.getBluetoothDevice();
        // Without a connected device the name is null.
        statusUpdate.connectionName = device != null ? device.getName() : null;
        // Stored as latitude and longitude in decimal degrees joined by a comma, e.g. 52.1,5.3;
        // null when no location is known.
        statusUpdate.location = location != null ? location.getLatitude() + "," + location.getLongitude() : null;
        Bundle arguments = new Bundle();
        // Passed under the key statusData to the destination of the action.
        arguments.putParcelable("statusData", statusUpdate);
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_statusFragment_to_statusDialogFragment, arguments);
    }
}
