/*
 * Sends a status update guarded by the stored pin and reports the outcome as dialog events: an
 * Error without a message when the pin is null or empty, an Error with the exception or API
 * message, or Success.
 */
package status

import api.ApiException
import nl.ralvalix.cargofloorapp.data.model.StatusUpdateModel
import nl.ralvalix.cargofloorapp.data.network.PinProtectedRequest
import nl.ralvalix.cargofloorapp.ui.status.StatusDialogViewModel

suspend fun StatusDialogViewModel.sendStatusObjectCoroutine(statusUpdate: StatusUpdateModel) {
    val pin = statusPin.get()
    if (pin.isNullOrEmpty()) {
        events.send(StatusDialogEvent.Error(null))
        return
    }

    // Exceptions thrown by the call are captured in the result rather than propagated, so each one
    // becomes an Error event below.
    val responseResult = runCatching {
        apiService.sendStatus(
            request = PinProtectedRequest(
                statusUpdate,
                pin,
            ),
        )
    }

    val exception = responseResult.exceptionOrNull()
    if (exception != null) {
        events.send(StatusDialogEvent.Error(exception.message))
        return
    }

    val apiResponse = responseResult.getOrNull()
    if (apiResponse == null) {
        events.send(StatusDialogEvent.Error("Api response empty"))
        return
    }

    if (apiResponse.success) {
        if (!apiResponse.success) throw ApiException("Failed getting data from api.")
        apiResponse.data ?: throw NullPointerException("Api result data is null")
        events.send(StatusDialogEvent.Success)
    } else {
        // A fallback text is used when the unsuccessful response carries no message.
        val message = apiResponse.message ?: "Api returned unsuccessful result."
        events.send(StatusDialogEvent.Error(message))
    }
}
