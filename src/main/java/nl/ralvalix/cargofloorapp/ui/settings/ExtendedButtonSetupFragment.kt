/*
 * Setup screen for one extended button. It reads buttonId from the navigation arguments and has
 * the settings view model's extendedButtonSubViewModel load that button. While the view exists,
 * each of its UI actions is handed to ExtendedButtonSetupCollector. The back image navigates up,
 * and window insets go to InsetsCallback kind 1.
 */
package nl.ralvalix.cargofloorapp.ui.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.coroutines.InsetsCallback
import app.databinding.SettingsBinding
import app.settings.ui.ExtendedButtonSetupCollector
import app.settings.ui.ExtendedButtonSetupFragmentArgs
import base.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.ralvalix.cargofloorapp.R
import ui.extended.UiAction

class ExtendedButtonSetupFragment : BaseFragment<SettingsViewModel, SettingsBinding>() {

    override val viewModelClass: Class<SettingsViewModel>
        get() = SettingsViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_extended_button_setup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsCallback(1, this))
        binding.imageBack.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }

        // requireArguments throws if the fragment was opened without arguments.
        val buttonId = ExtendedButtonSetupFragmentArgs.fromBundle(requireArguments()).buttonId
        viewModel.extendedButtonSubViewModel.loadButtonModelById(buttonId)

        // Tied to the view lifecycle, so collecting stops when the view is destroyed and starts
        // again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an action that is still running when a newer
            // one arrives.
            viewModel.extendedButtonSubViewModel.actionFlow
                .collectLatest(ExtendedButtonSetupCollector(this@ExtendedButtonSetupFragment, null) as suspend (UiAction) -> Unit)
        }
    }
}
