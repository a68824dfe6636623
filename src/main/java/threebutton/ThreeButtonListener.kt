package threebutton

import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import nl.ralvalix.cargofloorapp.R
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonFragment

/**
 * Receives the permission request result, checking the requirements again once all are granted,
 * and the clicks of the settings menu, which open settings, status or the device list.
 */
class ThreeButtonListener(private val fragment: ThreeButtonFragment) :
    ActivityResultCallback<Map<String, Boolean>>, PopupMenu.OnMenuItemClickListener {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // An interrupted request gives an empty result, which is no grant
        if (result.isNotEmpty() && result.values.all { it }) {
            fragment.checkRequirements()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val navController = NavHostFragment.findNavController(fragment)
        when (item.itemId) {
            R.id.menu_item_settings -> {
                val model = fragment.viewModel
                val address = model.connectedDevice.value?.address ?: model.adapterProvider.lastDeviceAddress
                navController.navigate(R.id.action_threeButtonFragment_to_settingsFragment, bundleOf("deviceId" to address))
            }
            R.id.menu_item_status -> navController.navigate(R.id.action_threeButtonFragment_to_statusFragment)
            R.id.menu_item_devices -> navController.navigate(R.id.action_threeButtonFragment_to_deviceConnectionFragment)
            else -> return false
        }
        return true
    }
}
