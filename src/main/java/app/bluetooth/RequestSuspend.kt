/*
 * Turns Nordic BLE requests into suspend calls. Each extension enqueues its request and resumes
 * the coroutine with the value captured by its with callback once done fires, or throws when the
 * request is invalid or fails. failure maps a disconnect status to DeviceDisconnectedException and
 * any other status to RequestFailedException.
 */
package app.bluetooth

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.ReadRssiRequest
import no.nordicsemi.android.ble.Request
import no.nordicsemi.android.ble.WriteRequest
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException

/**
 * Suspends until the read completes and returns the value read.
 */
suspend fun ReadRequest.suspend(): Data {
    // Holds the data from the with callback; done returns an empty Data if none arrived.
    var result: Data? = null
    return suspendCancellableCoroutine { continuation ->
        this
            .with { _, data -> result = data }
            .invalid { continuation.resumeWithException(InvalidRequestException(this)) }
            .fail { _, status -> continuation.resumeWithException(failure(this, status)) }
            .done { continuation.resume(result ?: Data()) }
            .enqueue()
    }
}

/**
 * Suspends until the write completes and returns the data sent.
 */
suspend fun WriteRequest.suspend(): Data {
    // Same pattern as the read: an empty Data is returned when the with callback never ran.
    var result: Data? = null
    return suspendCancellableCoroutine { continuation ->
        this
            .with { _, data -> result = data }
            .invalid { continuation.resumeWithException(InvalidRequestException(this)) }
            .fail { _, status -> continuation.resumeWithException(failure(this, status)) }
            .done { continuation.resume(result ?: Data()) }
            .enqueue()
    }
}

/**
 * Suspends until the RSSI is read and returns it.
 */
suspend fun ReadRssiRequest.suspend(): Int {
    // Starts at 0, so done reports 0 if the with callback never supplied an RSSI.
    var result = 0
    return suspendCancellableCoroutine { continuation ->
        this
            .with { _, rssi -> result = rssi }
            .invalid { continuation.resumeWithException(InvalidRequestException(this)) }
            .fail { _, status -> continuation.resumeWithException(failure(this, status)) }
            .done { continuation.resume(result) }
            .enqueue()
    }
}

/**
 * Only REASON_DEVICE_DISCONNECTED gets its own exception type; any other status is wrapped in
 * RequestFailedException together with the request.
 */
private fun failure(request: Request, status: Int): Exception =
    if (status == FailCallback.REASON_DEVICE_DISCONNECTED) DeviceDisconnectedException()
    else RequestFailedException(request, status)
