package threebutton

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nl.ralvalix.cargofloorapp.R
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonFragment

/**
 * Kind 0: the toolbar's device button opens the device list. Kind 1: the hide text hides the
 * no-connection panel.
 */
class ButtonClickListener(private val fragment: ThreeButtonFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_threeButtonFragment_to_deviceConnectionFragment)
            else -> fragment.binding.noConnection.root.visibility = View.GONE
        }
    }
}
