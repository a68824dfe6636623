package status

import kotlinx.coroutines.flow.update
import nl.ralvalix.cargofloorapp.ui.status.StatusViewModel

suspend fun StatusViewModel.refreshStatusesCoroutine() {
  val newValue = bluetoothConnectionManager.readMeasuredStatuses()

  // New measurements are set before loading drops to false.
  measurements.value = newValue
  loading.update { false }
}
