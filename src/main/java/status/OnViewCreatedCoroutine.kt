/*
 * Collects measurements from the status view model only while the lifecycle is at least RESUMED,
 * pausing collection otherwise.
 */
package status

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import nl.ralvalix.cargofloorapp.ui.status.StatusFragment
import nl.ralvalix.cargofloorapp.ui.status.StatusViewModel

suspend fun StatusFragment.onViewCreatedCoroutine() {
  val statusViewModel = viewModel as StatusViewModel

  statusViewModel.measurementsFlow
    .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
    .collect { measurements ->
      measurementAdapter.items = measurements.toMutableList()
      // The whole list is replaced, so every row is rebound.
      measurementAdapter.notifyDataSetChanged()
    }
}
