package app.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import command.Command
import java.util.UUID
import logging.BytePacker
import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.b1_2
import no.nordicsemi.android.ble.d1_2
import no.nordicsemi.android.ble.q0_2
import util.toHex

class BluetoothConnectionManager(context: Context) : BleManager(context) {

    // Characteristics
    var deviceInfoCharacteristic: BluetoothGattCharacteristic? = null
    var measurementCharacteristic: BluetoothGattCharacteristic? = null
    var statusCharacteristic: BluetoothGattCharacteristic? = null
    var commandCharacteristic: BluetoothGattCharacteristic? = null
    var registerCharacteristic: BluetoothGattCharacteristic? = null
    var ready = false

    val mutableState =
        a7.b_2.a(PrimaryButtonState.STATE_INITIAL)
    val state =
        g.c_2.d(mutableState)

    val featuresMutable =
        a7.b_2.a(FeatureDefaults.defaultFeatures())
    val features =
        g.c_2.d(featuresMutable)

    val measurementsMutable =
        a7.b_2.a(emptyList<BluetoothStatusMeasurement>())
    val measurements =
        g.c_2.d(measurementsMutable)

    override fun b(): Boolean {
        // True while the required characteristics have not been found; it flips once the service
        // lookup in W succeeds.
        return !ready
    }

    /**
     * Looks up the required characteristics and sets up their callbacks.
     */
    inner class GattCallback : BleManager.b_3() {
        override fun W(gatt: BluetoothGatt): Boolean {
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
            // Only the service, device info and measurement characteristics are required; status,
            // command and register may stay null and still count as ready.
            ready = service != null &&
                    deviceInfoCharacteristic != null &&
                    measurementCharacteristic != null
            return ready
        }

        override fun Z() {
            // Reset the state of the UI.
            do {
                val currentState = mutableState.getValue()
            } while (!mutableState.g(currentState, PrimaryButtonState.STATE_INITIAL))
            do {
                val currentFeatures = featuresMutable.getValue()
            } while (!featuresMutable.g(currentFeatures, FeatureDefaults.defaultFeatures()))

            // Clear the handlers.
            this@BluetoothConnectionManager.b.C.remove(measurementCharacteristic)?.a()
            this@BluetoothConnectionManager.b.C.remove(statusCharacteristic)?.a()

            deviceInfoCharacteristic = null
            measurementCharacteristic = null
            statusCharacteristic = null
            commandCharacteristic = null
            registerCharacteristic = null
        }

        override fun I() {
            // Reset the state of the UI.
            do {
                val currentState = mutableState.getValue()
            } while (!mutableState.g(currentState, PrimaryButtonState.STATE_INITIAL))
            do {
                val currentFeatures = featuresMutable.getValue()
            } while (!featuresMutable.g(currentFeatures, FeatureDefaults.defaultFeatures()))

            // Set the handlers.
            handlerFor(measurementCharacteristic).a = featureCallback
            handlerFor(statusCharacteristic).a = statusCallback

            // Read the initial values.
            this@BluetoothConnectionManager.a(measurementCharacteristic)
                .apply { o = featureCallback }
                .b()
            this@BluetoothConnectionManager.a(statusCharacteristic)
                .apply { o = statusCallback }
                .b()
            this@BluetoothConnectionManager.a(registerCharacteristic)
                .apply { o = registerCallback }
                .b()
            this@BluetoothConnectionManager.a(commandCharacteristic)
                .apply { o = commandCallback }
                .b()

            // Enable value updates.
            d1_2(16, measurementCharacteristic)
                .also { it.l(this@BluetoothConnectionManager.b) }
                .b()
            d1_2(16, statusCharacteristic)
                .also { it.l(this@BluetoothConnectionManager.b) }
                .b()
        }

        private fun handlerFor(
            characteristic: BluetoothGattCharacteristic?
        ): b1_2 {
            val requestHandler = this@BluetoothConnectionManager.b
            var handler = requestHandler.C[characteristic]
            if (handler == null) {
                handler = b1_2(requestHandler)
                // A handler for a null characteristic is returned but not stored, so it receives
                // no updates.
                if (characteristic != null) {
                    requestHandler.C[characteristic] = handler
                }
            } else if (requestHandler.f != null) {
                handler.a = null
            }
            return handler
        }
    }

    /**
     * Primary button notification callback.
     */
    val featureCallback = PrimaryButtonListener(this)

    /**
     * Function button notification callback.
     */
    val statusCallback = FunctionButtonListener(this)

    /**
     * Read callback for the command characteristic.
     */
    val commandCallback = MeasuredStatusListener(this)

    /**
     * Read callback for the register characteristic.
     */
    val registerCallback = ExtendedFlagsLogger()

    //region Read/Write reactions
    /**
     * Reads the feature flags of the remote device and checks whether [flag] is set.
     */
    suspend fun readHasFeature(flag: ConnectionFlag): Boolean {
        try {
            var device: BluetoothDevice? = null
            val options = a(registerCharacteristic)
            options.e = d6.a_2 { d ->
                device = d
            }

            // Allow Kotlin to suspend until the read has
            // completed and results are available.
            val data = g6.f_2.a(options)
            val arrived = j6.a_2()
            // The read callback must have run before the suspending read returns; if it did not,
            // the !! throws and the catch returns false.
            arrived.e = device!!
            arrived.f = data

            // A missing response reads as 0, so every flag then reports as not set.
            val result = data?.a() ?: 0
            // All bits of the mask must be set, not just one of them.
            val hasFeature = (result and flag.mask) == flag.mask
            return hasFeature
        } catch (e: Exception) {
            BytePacker.b("Error reading hasFeature '${flag.name}': ${e.message}")
        }
        return false
    }

    /**
     *  Reads all measured status values.
     */
    suspend fun readAllMeasuredStatuses(): List<BluetoothStatusMeasurement> {
        return try {
            var device: BluetoothDevice? = null
            // The measured statuses are read from the command characteristic, not the measurement
            // one.
            val defaultOptions = a(commandCharacteristic)
            defaultOptions.e = d6.a_2 { d ->
                device = d
            }

            val data = g6.f_2.a(defaultOptions)

            val arrived = j6.a_2()
            arrived.e = device!!
            arrived.f = data

            data?.let {
                parseMeasurements(it)
            } ?: emptyList()
        } catch (e: Exception) {
            BytePacker.b("Error measured statuses: ${e.message}")
            emptyList()
        }
    }

    /**
     *  Reads the RSSI signal strength of the BLE connection.
     */
    suspend fun readRssiConnectedDevice(): Int {
        // 0 is returned when the read fails, so callers cannot tell a failure from a reading of 0.
        var rssi = 0
        try {
            rssi = g6.f_2.b(
                q0_2()
                    .also { it.k(b) }
            )
        } catch (e: Exception) {
            BytePacker.b("Error reading rssi: ${e.message}")
        }
        BytePacker.b("Rssi value: $rssi")
        return rssi
    }

    /**
     * Writes a command to the device.
     */
    suspend fun writeCommandCharacteristic(cmd: ByteArray): Boolean {
        BytePacker.b("Write CMD: ${cmd.toHex()}")
        var writeSuccess = false
        try {
            var device: BluetoothDevice? = null
            // Commands are written to the device info characteristic, not the command
            // characteristic.
            val cmdToSend = d1_2(
                deviceInfoCharacteristic,
                cmd,
                cmd.size
            ).also { it.l(b) }

            cmdToSend.e = d6.a_2 { d ->
                device = d
            }

            val response = g6.f_2.c(cmdToSend)
            val arrived = j6.b_2()

            arrived.e = device!!
            arrived.f = response

            // Any non-null response counts as success; its content is not checked.
            if (arrived.f != null) {
                writeSuccess = true
            }
        } catch (e: Exception) {
            BytePacker.b("Write CMD failed: ${e.message}")
        }

        return writeSuccess
    }

    /**
     * Writes the register command and checks whether the response confirms the registration.
     */
    suspend fun writeRegister(): Boolean {
        val registerByteArray = Command.REGISTER.bytes
        BytePacker.b("Write register: ${registerByteArray.toHex()}")
        try {
            var device: BluetoothDevice? = null
            val registerCmd = d1_2(
                registerCharacteristic,
                registerByteArray,
                registerByteArray.size
            ).also { it.l(b) }

            registerCmd.e = d6.a_2 { d ->
                device = d
            }

            val register = g6.f_2.c(registerCmd)
            val arrived = j6.b_2()

            arrived.e = device!!
            arrived.f = register

            val registerValue = arrived.f?.a() ?: 0
            BytePacker.b("Write register response: $registerValue")
            // Registration is confirmed only by bit 0x04 of the response; other bits are ignored
            // and a missing response counts as 0.
            return (registerValue and 0x04) == 0x04
        } catch (e: Exception) {
            BytePacker.b("Error while registering device: ${e.message}")
        }
        return false
    }
    //endregion

    object FeatureDefaults {
        fun defaultFeatures(): ArrayList<Boolean> {
            // Eight feature slots, all false until the device reports otherwise.
            val array = BooleanArray(8) { false }
            return array.toCollection(ArrayList())
        }
    }

    companion object {
        const val ZERO = 0

        /**
         * The first half of the bytes holds the values, the second half the matching units.
         */
        fun parseMeasurements(data: e6.a_2): List<BluetoothStatusMeasurement> {
            val bytes = data.e ?: return emptyList()
            // An odd trailing byte is dropped by the integer division; fewer than two bytes yield
            // an empty list.
            val measuredStatusCount = bytes.size / 2
            val result = mutableListOf<BluetoothStatusMeasurement>()
            repeat(measuredStatusCount) {
                // Each value byte pairs with the byte at the same index in the second half, e.g. 4
                // bytes [45, 30, 1, 2] give (25.0, 1.0) and (10.0, 2.0). Bytes are signed, so
                // values above 127 come out negative before the offset.
                val celsius = (bytes[it] - 20).toDouble() // remove the offset of 20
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
