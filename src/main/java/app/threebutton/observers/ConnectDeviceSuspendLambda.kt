package app.threebutton.observers

import android.bluetooth.BluetoothDevice
import app.bluetooth.ConnectionFlag
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel

internal suspend fun `connectDeviceSuspendLambda`(
    bluetoothDevice: BluetoothDevice,
    viewModel: ThreeButtonViewModel
) {
    // A device passing this check skips the feature check and the registration
    if (bluetoothDevice.bondState != BluetoothDevice.BOND_BONDED) {
        // A device reporting the APP feature is connected without registering; disconnect(null)
        // runs on both this path and a failed registration.
        if (viewModel.bluetoothConnectionManager.readHasFeature(ConnectionFlag.APP)) {
            viewModel.disconnect(null)
            viewModel.connectResult.value = ConnectionResult.CONNECTED
            return
        } else if (!viewModel.bluetoothConnectionManager.writeRegister()) {
            viewModel.disconnect(null)
            viewModel.connectResult.value = ConnectionResult.FAILED
            return
        }
    }
    // Only a device that is reachable here gets its address saved as the last connected device
    // before BONDED is reported.
    viewModel.adapterProvider.preferences.save(
        bluetoothDevice.address,
        "last_connected_device"
    )
    viewModel.connectResult.value = ConnectionResult.BONDED
}
