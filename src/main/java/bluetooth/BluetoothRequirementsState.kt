/*
 * Names which Bluetooth prerequisite is unmet: permissions, location or Bluetooth.
 */
package bluetooth

enum class BluetoothRequirementsState {
    MISSING_PERMISSIONS,
    LOCATION_OFF,
    BLUETOOTH_OFF,
}
