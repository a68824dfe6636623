/*
 * Drives a floor move button from touch events: a press starts the move, and a release or a cancel
 * stops it. Each change runs in a coroutine of the fragment's view lifecycle.
 */
package input

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.threebutton.observers.loadSuspendLambda
import app.threebutton.observers.unloadSuspendLambda
import kotlinx.coroutines.launch
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonFragment

/**
 * A floor move button: kind 1 unloads, any other kind loads. Pressing and releasing are both
 * handed to the move.
 */
class PressTouchListener(private val kind: Int, private val fragment: ThreeButtonFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only down, up and cancel are handled; for other actions false is returned, so the view
        // can still process them.
        val pressed = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> false
            else -> return false
        }
        val viewModel = fragment.viewModel
        // Launched in the view lifecycle scope, so a pending move call is cancelled once the view
        // is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            if (kind == 1) unloadSuspendLambda(pressed, viewModel) else loadSuspendLambda(pressed, viewModel)
        }
        // Consuming down is what makes the view deliver the matching up or cancel to this
        // listener.
        return true
    }
}
