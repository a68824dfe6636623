/*
 * Keeps the three-button fragment's view in step with its view model while the view is resumed.
 * The entry point starts collection each time the view lifecycle reaches RESUMED and cancels it
 * when the lifecycle drops below that. During each resumed period it launches four independent
 * coroutines. Each one collects one view-model flow and passes the values to a FlowCollector. That
 * collector changes the fragment's popup menu, animations or bound views. All of them read the
 * fragment's popupMenu, animation and binding properties on every emission rather than caching
 * them.
 */
package app.threebutton.observers

import android.view.Menu
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.bluetooth.PrimaryButtonState
import app.bluetooth.PrimaryButtonState.STATE_INITIAL
import app.bluetooth.PrimaryButtonState.STATE_LOADING
import app.bluetooth.PrimaryButtonState.STATE_IDLE
import app.bluetooth.PrimaryButtonState.STATE_UNLOADING
import states.ConnectionState
import app.model.ButtonModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nl.ralvalix.cargofloorapp.R
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonFragment

class OnViewCreatedCollector(private val fragment: ThreeButtonFragment) {

    /**
     * Suspends until the view lifecycle is destroyed, so the caller must launch it from a
     * coroutine. After each pause and resume, a fresh set of collectors is started.
     */
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ObserveStateCollector(fragment)(this)
        }
    }

    class ObserveStateCollector(private val fragment: ThreeButtonFragment) {

        /**
         * The four children run concurrently in the lifecycle-bound scope, so a slow collector
         * never delays the others. An exception thrown in any one of them cancels the scope and
         * its siblings.
         */
        operator fun invoke(scope: CoroutineScope) {
            scope.launch { ConnectionStateCollector(fragment).invoke() }
            scope.launch { MenuStatusCollector(fragment).invoke() }
            scope.launch { LoadingAnimationCollector(fragment).invoke() }
            scope.launch { VisibilityCollector(fragment).invoke() }
        }

        class ConnectionStateCollector(private val fragment: ThreeButtonFragment) {

            suspend operator fun invoke() {
                // Suspends for as long as the scope is active, because the collector returns for
                // each listed ConnectionState subtype and never touches the view.
                fragment.viewModel.connectionState.collect(IgnoreEmissionCollector)
            }

            /**
             * A single object instance is shared by every collection, which is possible because it
             * keeps no state.
             */
            object IgnoreEmissionCollector : FlowCollector<ConnectionState> {
                override suspend fun emit(value: ConnectionState) {
                    when (value) {
                        is ConnectionState.Ready -> return
                        is ConnectionState.Disconnecting -> return
                        is ConnectionState.Initializing -> return
                        is ConnectionState.Connecting -> return
                        is ConnectionState.Disconnected -> return
                    }
                }
            }
        }

        class MenuStatusCollector(private val fragment: ThreeButtonFragment) {

            suspend fun invoke() {
                // Called with an explicit invoke() because this invoke is not declared as an
                // operator.
                fragment.viewModel.isStandardLayout.collect(MenuStatusEmitter(fragment))
            }

            class MenuStatusEmitter(private val fragment: ThreeButtonFragment) : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    // When the popup menu has not been created yet, the emission is dropped and
                    // nothing is stored for later.
                    val menu = fragment.popupMenu?.menu ?: return
                    val statusMenuItem = menu.findItem(R.id.menu_item_status)

                    // Checking the current item makes the change idempotent. True with the item
                    // present removes it, and false with the item absent adds it. The other two
                    // combinations do nothing, so repeated equal values never add a second status
                    // entry.
                    when {
                        value && statusMenuItem != null -> {
                            menu.removeItem(R.id.menu_item_status)
                        }

                        // The status entry is shown only for the extended layout.
                        !value && statusMenuItem == null -> {
                            // The item is added with group and order Menu.NONE, so its position
                            // depends on the menu's existing items rather than a fixed slot.
                            menu.add(Menu.NONE, R.id.menu_item_status, Menu.NONE, R.string.menu_status)
                        }
                    }
                }
            }
        }

        class LoadingAnimationCollector(private val fragment: ThreeButtonFragment) {

            suspend operator fun invoke() {
                fragment.viewModel.deviceStatus.collect(LoadingAnimationEmitter(fragment))
            }

            class LoadingAnimationEmitter(private val fragment: ThreeButtonFragment) : FlowCollector<PrimaryButtonState> {
                override suspend fun emit(value: PrimaryButtonState) {
                    // Each handled branch sets all six views and both animations, so the result
                    // never depends on the previous state. Any other state value leaves the view
                    // unchanged.
                    when (value) {
                        STATE_INITIAL, STATE_IDLE -> {
                            fragment.loadingAnimation.apply {
                                // Stopping and then selecting drawable 0 leaves the idle animation
                                // showing its first frame instead of wherever it stopped.
                                stop()
                                selectDrawable(0)
                            }

                            fragment.unloadingAnimation.apply {
                                stop()
                                selectDrawable(0)
                            }

                            fragment.binding.buttonLoadGradient.visibility = INVISIBLE
                            fragment.binding.buttonUnloadGradient.visibility = INVISIBLE
                            fragment.binding.imageUnloading.visibility = INVISIBLE
                            fragment.binding.imageLoading.visibility = INVISIBLE
                            fragment.binding.imageLoadingIdle.visibility = VISIBLE
                            fragment.binding.imageUnloadingIdle.visibility = VISIBLE
                        }

                        // The unloading animation is reset before loading starts, so at most one
                        // of the two animations is running.
                        STATE_LOADING -> {
                            fragment.unloadingAnimation.apply {
                                stop()
                                selectDrawable(0)
                            }

                            fragment.loadingAnimation.start()

                            // Only the loading side switches to its active look, with the gradient
                            // and animated image shown and the idle image hidden. The unloading
                            // side keeps its idle image.
                            fragment.binding.buttonLoadGradient.visibility = VISIBLE
                            fragment.binding.buttonUnloadGradient.visibility = INVISIBLE
                            fragment.binding.imageUnloading.visibility = INVISIBLE
                            fragment.binding.imageLoading.visibility = VISIBLE
                            fragment.binding.imageLoadingIdle.visibility = INVISIBLE
                            fragment.binding.imageUnloadingIdle.visibility = VISIBLE
                        }

                        STATE_UNLOADING -> {
                            fragment.loadingAnimation.apply {
                                stop()
                                selectDrawable(0)
                            }

                            fragment.unloadingAnimation.start()

                            // This mirrors the loading branch: the unloading gradient and animated
                            // image are shown, and the loading side stays idle.
                            fragment.binding.buttonLoadGradient.visibility = INVISIBLE
                            fragment.binding.buttonUnloadGradient.visibility = VISIBLE
                            fragment.binding.imageUnloading.visibility = VISIBLE
                            fragment.binding.imageLoading.visibility = INVISIBLE
                            fragment.binding.imageLoadingIdle.visibility = VISIBLE
                            fragment.binding.imageUnloadingIdle.visibility = INVISIBLE
                        }

                        else -> {}
                    }
                }
            }
        }

        class VisibilityCollector(private val fragment: ThreeButtonFragment) {

            suspend operator fun invoke() {
                fragment.viewModel.buttons.collect(ItemVisibilityEmitter(fragment))
            }

            /**
             * Only buttons listed in an emission are changed. Any extended button missing from the
             * list keeps its current visibility.
             */
            class ItemVisibilityEmitter(private val fragment: ThreeButtonFragment) : FlowCollector<List<Pair<ButtonModel, Boolean>>> {

                override suspend fun emit(value: List<Pair<ButtonModel, Boolean>>) {
                    fragment.binding.apply {
                        // Positions 1 to 8 map to the extended buttons, and any other position is
                        // skipped. For example, a pair of a position-3 button with false sets
                        // button3 to GONE, which frees its layout space, while a pair with
                        // position 9 is ignored.
                        value.forEach { (button, visibility) ->
                            val view = when (button.position) {
                                1 -> extendedButtons.button1
                                2 -> extendedButtons.button2
                                3 -> extendedButtons.button3
                                4 -> extendedButtons.button4
                                5 -> extendedButtons.button5
                                6 -> extendedButtons.button6
                                7 -> extendedButtons.button7
                                8 -> extendedButtons.button8
                                else -> return@forEach // continue
                            }
                            view.visibility = if (visibility) VISIBLE else GONE
                        }
                    }
                }
            }
        }
    }
}
