/*
 * A coroutine body that collects the flow only while the owner's lifecycle is at least the given
 * state, passing each value to action. Collection starts again each time the lifecycle comes back
 * to that state.
 */
package utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector<T>(
    val flow: Flow<T>,
    val owner: LifecycleOwner,
    val state: Lifecycle.State,
    val action: suspend (T) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(owner.lifecycle, state).collect { action(it) }
    }
}
