package states

import android.bluetooth.BluetoothDevice

object BondCheck {
    @JvmStatic
    fun isBonded(device: BluetoothDevice): Boolean = device.bondState == BluetoothDevice.BOND_BONDED
}
