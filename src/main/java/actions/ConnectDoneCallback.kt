/*
 * Handles a completed connect request: records the requested device as the view model's connected
 * device, then launches the follow-up suspend work.
 */
package actions

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.viewModelScope
import app.threebutton.observers.connectDeviceSuspendLambda
import kotlinx.coroutines.launch
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel
import no.nordicsemi.android.ble.callback.SuccessCallback

class ConnectDoneCallback(
    private val bluetoothDevice: BluetoothDevice,
    private val viewModel: ThreeButtonViewModel,
) : SuccessCallback {
    override fun onRequestCompleted(device: BluetoothDevice) {
        // Stores the constructor's device, not the callback's device argument.
        viewModel.connectedDevice.value = bluetoothDevice
        viewModel.viewModelScope.launch { connectDeviceSuspendLambda(bluetoothDevice, viewModel) }
    }
}
