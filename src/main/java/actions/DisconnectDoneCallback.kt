/*
 * After a disconnect completes, clears the connected device and, when a next device was given,
 * starts connecting to it, so a switch between devices happens in two steps.
 */
package actions

import android.bluetooth.BluetoothDevice
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel
import no.nordicsemi.android.ble.callback.SuccessCallback

class DisconnectDoneCallback(
    private val nextDevice: BluetoothDevice?,
    private val viewModel: ThreeButtonViewModel,
) : SuccessCallback {
    override fun onRequestCompleted(device: BluetoothDevice) {
        viewModel.connectedDevice.value = null
        if (nextDevice != null) {
            viewModel.connect(nextDevice)
        }
    }
}
