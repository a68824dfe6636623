package status

import androidx.databinding.ObservableField
import nl.ralvalix.cargofloorapp.ui.status.StatusDialogViewModel

// The status dialog's PIN under the name its send coroutine reads it by.
internal val StatusDialogViewModel.statusPin get() = statusText
internal val <T> ObservableField<T>.value: T? get() = get()
