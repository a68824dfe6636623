package threebutton

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nl.ralvalix.cargofloorapp.R
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonFragment

/**
 * Kind 0: the toolbar's settings button opens the settings menu. Kind 1: the quick connect button
 * opens the device list once the Bluetooth requirements are met.
 */
class ActionClickListener(private val fragment: ThreeButtonFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.popupMenu.show()
            else -> if (fragment.checkRequirements()) {
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_threeButtonFragment_to_deviceConnectionFragment)
            }
        }
    }
}
