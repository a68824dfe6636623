/*
 * Three possible results of a connection: connected, failed or bonded.
 */
package app.threebutton.observers

enum class ConnectionResult {
    CONNECTED,
    FAILED,
    BONDED,
}
