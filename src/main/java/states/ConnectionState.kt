/*
 * Closed set of connection stages; only Disconnected is a data class, carrying an integer reason.
 */
package states

sealed class ConnectionState {
    object Connecting : ConnectionState()
    object Initializing : ConnectionState()
    object Ready : ConnectionState()
    object Disconnecting : ConnectionState()
    data class Disconnected(val reason: Int) : ConnectionState()
}
