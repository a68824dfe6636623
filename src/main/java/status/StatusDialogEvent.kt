package status

sealed class StatusDialogEvent {
    data class Error(val message: String?) : StatusDialogEvent()

    object Success : StatusDialogEvent()
}
