/*
 * Connects to a BLE device through the Nordic BleManager, binds the characteristics of one GATT
 * service, exposes the UI state as StateFlows and offers suspend read and write helpers. When the
 * service is found, isRequiredServiceSupported stores the characteristic references and sets
 * ready. initialize then resets the flows, registers the notification handlers, queues the initial
 * reads and enables notifications. onServicesInvalidated resets the flows again, removes the
 * handlers and drops the references. The suspend helpers catch exceptions and log them, and return
 * false, 0 or an empty list instead of throwing.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import app.threebutton.ThreeButtonCommand
import app.bluetooth2.WriteResponse
import app.bluetooth2.ReadResponse
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import util.BytePacker
import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.ValueChangedCallback
import no.nordicsemi.android.ble.data.Data
import util.toHex

class BluetoothConnectionManager(context: Context) : BleManager(context) {

    // Characteristics
    var deviceInfoCharacteristic: BluetoothGattCharacteristic? = null
    var measurementCharacteristic: BluetoothGattCharacteristic? = null
    var statusCharacteristic: BluetoothGattCharacteristic? = null
    var commandCharacteristic: BluetoothGattCharacteristic? = null
    var registerCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Set only by isRequiredServiceSupported and read by shouldClearCacheWhenDisconnected; it
     * needs just the service and the device-info and measurement characteristics, so status,
     * command and register may still be null when it is true.
     */
    var ready = false

    /**
     * Public mutable source whose read-only view is deviceStatus; it is reset to STATE_INITIAL in
     * both initialize and onServicesInvalidated.
     */
    @JvmField
    val mutableState =
        MutableStateFlow(PrimaryButtonState.STATE_INITIAL)
    val deviceStatus =
        mutableState.asStateFlow()

    /**
     * Holds the eight function-button flags; each reset replaces the whole list with a fresh
     * default list rather than changing entries in place.
     */
    @JvmField
    val buttonStatesMutable =
        MutableStateFlow(ButtonStateDefaults.defaultButtonStates())
    val buttonStates =
        buttonStatesMutable.asStateFlow()

    @JvmField
    val measurementsMutable =
        MutableStateFlow(emptyList<BluetoothStatusMeasurement>())
    @JvmField
    val measurements =
        measurementsMutable.asStateFlow()

    override fun shouldClearCacheWhenDisconnected(): Boolean {
        // True while the required characteristics have not been found; it flips once the service
        // lookup in isRequiredServiceSupported succeeds.
        return !ready
    }

    override fun getGattCallback(): BleManagerGattCallback = GattCallback()

    /**
     * Looks up the required characteristics and sets up their callbacks.
     */
    private inner class GattCallback : BleManager.BleManagerGattCallback() {
        // Every lookup uses a safe call, so a missing service leaves all five references null and
        // makes the method return false.
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            val service = gatt.getService(
                UUID.fromString("0d9da000-c1ba-4c4a-ba95-30d2154af958")
            )
            deviceInfoCharacteristic = service?.getCharacteristic(
                UUID.fromString("0d9da002-c1ba-4c4a-ba95-30d2154af958")
            )
            measurementCharacteristic = service?.getCharacteristic(
                UUID.fromString("0d9da003-c1ba-4c4a-ba95-30d2154af958")
            )
            statusCharacteristic = service?.getCharacteristic(
                UUID.fromString("0d9da004-c1ba-4c4a-ba95-30d2154af958")
            )
            commandCharacteristic = service?.getCharacteristic(
                UUID.fromString("0d9da007-c1ba-4c4a-ba95-30d2154af958")
            )
            registerCharacteristic = service?.getCharacteristic(
                UUID.fromString("0d9da008-c1ba-4c4a-ba95-30d2154af958")
            )
            ready = service != null &&
                    deviceInfoCharacteristic != null &&
                    measurementCharacteristic != null
            return ready
        }

        override fun onServicesInvalidated() {
            // Reset the state of the UI.
            do {
                // The loop retries until compareAndSet succeeds, so a write from another thread
                // between the read and the swap cannot undo the reset; the value read is used only
                // as the expected value.
                val currentState = mutableState.value
            } while (!mutableState.compareAndSet(currentState, PrimaryButtonState.STATE_INITIAL))
            do {
                val currentButtonStates = buttonStatesMutable.value
            } while (!buttonStatesMutable.compareAndSet(currentButtonStates, ButtonStateDefaults.defaultButtonStates()))

            // Clear the handlers.
            removeNotificationCallback(measurementCharacteristic)
            removeNotificationCallback(statusCharacteristic)

            // The references are cleared only after the callbacks above are removed, because the
            // removal calls take these same references.
            deviceInfoCharacteristic = null
            measurementCharacteristic = null
            statusCharacteristic = null
            commandCharacteristic = null
            registerCharacteristic = null
        }

        override fun initialize() {
            // Reset the state of the UI.
            do {
                val currentState = mutableState.value
            } while (!mutableState.compareAndSet(currentState, PrimaryButtonState.STATE_INITIAL))
            do {
                val currentButtonStates = buttonStatesMutable.value
            } while (!buttonStatesMutable.compareAndSet(currentButtonStates, ButtonStateDefaults.defaultButtonStates()))

            // Set the handlers.
            handlerFor(measurementCharacteristic).with(primaryButtonCallback)
            // Handlers are registered before any read or notification request is queued, so the
            // first value the device sends already has a receiver.
            handlerFor(statusCharacteristic).with(functionButtonCallback)

            // Read the initial values.
            readCharacteristic(measurementCharacteristic)
                .apply { with(primaryButtonCallback) }
                .enqueue()
            // Each initial read routes its value through the same callback that later handles
            // notifications for that characteristic, so the first value and later updates are
            // processed in the same way.
            readCharacteristic(statusCharacteristic)
                .apply { with(functionButtonCallback) }
                .enqueue()
            // The register value goes to the flags logger and the command value to the
            // measured-status listener; the requests run in the order they were enqueued.
            readCharacteristic(registerCharacteristic)
                .apply { with(connectionFlagsCallback) }
                .enqueue()
            readCharacteristic(commandCharacteristic)
                .apply { with(measuredStatusCallback) }
                .enqueue()

            // Enable value updates.
            enableNotifications(measurementCharacteristic)
                .enqueue()
            // Notifications are enabled last, after the initial reads in the queue.
            enableNotifications(statusCharacteristic)
                .enqueue()
        }

        // Returns the ValueChangedCallback so that the callers above can attach a data callback
        // with with.
        private fun handlerFor(
            characteristic: BluetoothGattCharacteristic?
        ): ValueChangedCallback {
            return setNotificationCallback(characteristic)
        }
    }

    /**
     * Primary button notification callback.
     */
    val primaryButtonCallback = PrimaryButtonListener(this)

    /**
     * Function button notification callback.
     */
    val functionButtonCallback = FunctionButtonListener(this)

    /**
     * Read callback for the command characteristic.
     */
    val measuredStatusCallback = MeasuredStatusListener(this)

    /**
     * Read callback for the register characteristic.
     */
    val connectionFlagsCallback = ExtendedFlagsLogger()

    //region Read/Write reactions
    /**
     * Reads the feature flags of the remote device and checks whether [flag] is set.
     */
    suspend fun readHasFeature(flag: ConnectionFlag): Boolean {
        try {
            var device: BluetoothDevice? = null
            val options = readCharacteristic(registerCharacteristic)
            // before stores the device when the request starts; if it never runs, device!! throws,
            // the catch below logs the error, and the method returns false.
            options.before { d ->
                device = d
            }

            // Allow Kotlin to suspend until the read has
            // completed and results are available.
            val data = options.suspend()
            val arrived = ReadResponse()
            arrived.device = device!!
            arrived.details = data

            // Only the first byte is read, as an unsigned value, and missing data counts as 0. For
            // example, a value of 0x05 with a mask of 0x04 gives 0x05 and 0x04 = 0x04, which is
            // true; with a mask of 0x02 the result is 0, which is false.
            val result = data?.getIntValue(Data.FORMAT_UINT8, 0) ?: 0
            val hasFeature = (result and flag.mask) == flag.mask
            return hasFeature
        } catch (e: Exception) {
            BytePacker.log("Error reading hasFeature '${flag.name}': ${e.message}")
        }
        // Reached only when an exception was caught.
        return false
    }

    /**
     *  Reads all measured status values.
     */
    suspend fun readMeasuredStatuses(): List<BluetoothStatusMeasurement> {
        // Both a null read result and any exception give an empty list, so an empty result does
        // not show which of the two happened.
        return try {
            var device: BluetoothDevice? = null
            val defaultOptions = readCharacteristic(commandCharacteristic)
            defaultOptions.before { d ->
                device = d
            }

            val data = defaultOptions.suspend()

            val arrived = ReadResponse()
            arrived.device = device!!
            arrived.details = data

            data?.let {
                parseMeasurements(it)
            } ?: emptyList()
        } catch (e: Exception) {
            BytePacker.log("Error measured statuses: ${e.message}")
            emptyList()
        }
    }

    /**
     *  Reads the RSSI signal strength of the BLE connection.
     */
    suspend fun readRssiConnectedDevice(): Int {
        // Stays 0 when the read fails, and the value is logged in either case.
        var rssi = 0
        try {
            rssi = readRssi()
                .suspend()
        } catch (e: Exception) {
            BytePacker.log("Error reading rssi: ${e.message}")
        }
        BytePacker.log("Rssi value: $rssi")
        return rssi
    }

    // Either direction of the floor is stopped by the one stop command.
    suspend fun stopMove(up: Boolean) = writeCommandCharacteristic(ThreeButtonCommand.STOP.bytes)

    /**
     * Writes a command to the device.
     */
    suspend fun writeCommandCharacteristic(cmd: ByteArray): Boolean {
        // The command bytes are written to the device-info characteristic, not to
        // commandCharacteristic.
        BytePacker.log("Write CMD: ${cmd.toHex()}")
        var writeSuccess = false
        try {
            var device: BluetoothDevice? = null
            // The offset of 0 and a length of cmd.size send the whole array.
            val cmdToSend = writeCharacteristic(
                deviceInfoCharacteristic,
                cmd,
                0,
                cmd.size
            )

            cmdToSend.before { d ->
                device = d
            }

            val response = cmdToSend.suspend()
            val arrived = WriteResponse()

            arrived.device = device!!
            arrived.details = response

            // The write counts as successful only when the request returned data; an exception
            // leaves writeSuccess false.
            if (arrived.details != null) {
                writeSuccess = true
            }
        } catch (e: Exception) {
            BytePacker.log("Write CMD failed: ${e.message}")
        }

        return writeSuccess
    }

    /**
     * Writes the register command and checks whether the response confirms the registration.
     */
    suspend fun writeRegister(): Boolean {
        val registerByteArray = ThreeButtonCommand.REGISTER.bytes
        BytePacker.log("Write register: ${registerByteArray.toHex()}")
        try {
            var device: BluetoothDevice? = null
            // The full REGISTER byte sequence is written to the register characteristic, and the
            // Data returned by the write request is treated as the response.
            val registerCmd = writeCharacteristic(
                registerCharacteristic,
                registerByteArray,
                0,
                registerByteArray.size
            )

            registerCmd.before { d ->
                device = d
            }

            val register = registerCmd.suspend()
            val arrived = WriteResponse()

            arrived.device = device!!
            arrived.details = register

            // For example, a response byte of 0x03 with an APP mask of 0x01 gives 0x03 and 0x01 =
            // 0x01, so the method returns true.
            val registerValue = arrived.details?.getIntValue(Data.FORMAT_UINT8, 0) ?: 0
            BytePacker.log("Write register response: $registerValue")
            // Registration is confirmed only by the APP bit of the response; other bits are ignored
            // and a missing response counts as 0.
            return (registerValue and ConnectionFlag.APP.mask) == ConnectionFlag.APP.mask
        } catch (e: Exception) {
            BytePacker.log("Error while registering device: ${e.message}")
        }
        return false
    }
    //endregion

    object ButtonStateDefaults {
        @JvmStatic
        fun defaultButtonStates(): ArrayList<Boolean> {
            // Eight function-button flags, all false until the device reports otherwise.
            val array = BooleanArray(8) { false }
            // Each call builds a new mutable list, so no two flows or resets share the same
            // instance.
            return array.toCollection(ArrayList())
        }
    }

    companion object {
        /**
         * The first half of the bytes holds the values, the second half the matching units.
         */
        @JvmStatic
        fun parseMeasurements(data: Data): List<BluetoothStatusMeasurement> {
            // A null value gives an empty list.
            val bytes = data.value ?: return emptyList()
            // Integer division drops any odd trailing byte. For example, 5 bytes [30, 45, 1, 2, 9]
            // give a count of 2: the values sit at indices 0 and 1, the units at 2 and 3, and byte
            // 9 is ignored.
            val measuredStatusCount = bytes.size / 2
            val result = mutableListOf<BluetoothStatusMeasurement>()
            repeat(measuredStatusCount) {
                // Kotlin bytes are signed, so the subtraction works on values from -128 to 127.
                // For example, 30 gives 10.0, while a stored byte of -32 gives -52.0.
                val celsius = (bytes[it] - 20).toDouble() // remove the offset of 20
                // The unit is taken from the same position in the second half of the data, offset
                // by the count, and is also read as a signed byte.
                val unit = bytes[it + measuredStatusCount].toDouble()
                result.add(
                    BluetoothStatusMeasurement(
                        celsius,
                        unit
                    )
                )
            }
            return result
        }
    }
}
