/*
 * A coroutine body that, when invoked in a scope, runs the status fragment's
 * onViewCreatedCoroutine and finishes when that call returns.
 */
package status

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nl.ralvalix.cargofloorapp.ui.status.StatusFragment

class StatusUpdatesCollector(
    val fragment: StatusFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onViewCreatedCoroutine()
    }
}
