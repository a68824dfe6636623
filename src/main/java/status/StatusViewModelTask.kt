/*
 * A coroutine body that, when invoked in a scope, runs the status view model's
 * refreshStatusesCoroutine and ends when it returns.
 */
package status

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nl.ralvalix.cargofloorapp.ui.status.StatusViewModel

class StatusViewModelTask(
    val model: StatusViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.refreshStatusesCoroutine()
    }
}
