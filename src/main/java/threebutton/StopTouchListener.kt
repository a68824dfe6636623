/*
 * Turns presses and releases of the stop button into a pressed flag and sends it, with the view
 * model, to stopSuspendLambda in a coroutine scoped to the fragment's view lifecycle.
 */
package threebutton

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.threebutton.observers.stopSuspendLambda
import kotlinx.coroutines.launch
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonFragment

/**
 * The stop button: pressing stops the floor, releasing clears the stop state.
 */
class StopTouchListener(private val fragment: ThreeButtonFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only down, up and cancel produce a flag; a move or any other action returns false
        // without launching.
        val pressed = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> false
            else -> return false
        }
        val viewModel = fragment.viewModel
        // Launched in the view lifecycle scope, so the call is cancelled once the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch { stopSuspendLambda(pressed, viewModel) }
        return true
    }
}
