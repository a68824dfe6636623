/*
 * A coroutine body that, when invoked in a scope, passes the status data given at construction to
 * the dialog view model's sendStatusObjectCoroutine.
 */
package status

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nl.ralvalix.cargofloorapp.data.model.StatusUpdateModel
import nl.ralvalix.cargofloorapp.ui.status.StatusDialogViewModel

class StatusUpdateCoroutine(
    val model: StatusDialogViewModel,
    val statusData: StatusUpdateModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.sendStatusObjectCoroutine(statusData)
    }
}
