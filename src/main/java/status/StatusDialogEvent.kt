package status

/** Events of the status screens' view models. */
sealed class StatusEvent

sealed class StatusDialogEvent : StatusEvent() {
    data class Error(val message: String?) : StatusDialogEvent()

    object Success : StatusDialogEvent()
}
