package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base view model with a one-off event stream of type [E] for its screen.
 */
abstract class BaseViewModel<E> : ViewModel() {
    // Buffered, so events sent while the screen is stopped are delivered once it collects again.
    @JvmField
    val events = EventChannel<E>(Channel(Channel.BUFFERED))
}

/** Events are sent into the channel and collected, each once, as a flow. */
class EventChannel<E>(private val channel: Channel<E>) : Flow<E> by channel.receiveAsFlow() {
    suspend fun send(event: E) = channel.send(event)
}
