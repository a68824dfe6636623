/*
 * Carries one flag telling whether the device to remove is bonded.
 */
package app.model

data class RemovalRequest(val bonded: Boolean)
