/*
 * Turns each status dialog event into the dialog view model's detail text. Success sets the
 * send-success string, and Error sets its own message or, when that message is null, the pin-empty
 * string.
 */
package status

import kotlin.coroutines.Continuation
import nl.ralvalix.cargofloorapp.R
import nl.ralvalix.cargofloorapp.ui.status.StatusDialogFragment
import nl.ralvalix.cargofloorapp.ui.status.StatusDialogViewModel

class StatusDialogEventHandler(
    val fragment: StatusDialogFragment,
    completion: Continuation<*>?,
) : suspend (StatusDialogEvent) -> Unit {
    override suspend fun invoke(event: StatusDialogEvent) {
        // Assumes the fragment's view model is a StatusDialogViewModel; otherwise the cast throws.
        val model = fragment.viewModel as StatusDialogViewModel
        when (event) {
            is StatusDialogEvent.Success -> model.detailText.set(fragment.getString(R.string.status_send_success))
            is StatusDialogEvent.Error -> model.detailText.set(event.message ?: fragment.getString(R.string.status_pin_empty))
        }
    }
}
