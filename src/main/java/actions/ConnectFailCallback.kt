/*
 * On a failed connect request, clears the view model's connected device; the device and the status
 * code it receives are not used.
 */
package actions

import android.bluetooth.BluetoothDevice
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel
import no.nordicsemi.android.ble.callback.FailCallback

class ConnectFailCallback(
    private val bluetoothDevice: BluetoothDevice,
    private val viewModel: ThreeButtonViewModel,
) : FailCallback {
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        viewModel.connectedDevice.value = null
    }
}
