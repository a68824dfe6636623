/*
 * Settings screen for the device whose id comes from the navigation arguments. It puts that id
 * into the view model's selectedDeviceFlow, wires the back, remove, image and name controls, and
 * collects the view model's events and the extended button actions while the view exists. The
 * device image can come from a photo written to photoUri or from picked content, and both paths
 * end in setDeviceImage with the URI as a string. The result launchers are created as fields
 * because registerForActivityResult must be called before the fragment is created.
 */
package nl.ralvalix.cargofloorapp.ui.settings

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.coroutines.FragmentCallbackAdapter
import app.databinding.FragmentSettingsBindingImpl
import app.settings.ui.DialogClickHandler
import app.settings.ui.FocusClearingEditorListener
import app.settings.ui.NavigateToButtonSetupCollector
import app.settings.ui.SettingsClickHandler
import app.settings.ui.SettingsEvent
import app.settings.ui.SettingsEventCollector
import app.settings.ui.SettingsFragmentArgs
import app.settings.ui.ViewClickHandler
import base.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.ralvalix.cargofloorapp.R
import ui.extended.UiAction

class SettingsFragment : BaseFragment<SettingsViewModel, FragmentSettingsBindingImpl>() {

    override val viewModelClass: Class<SettingsViewModel>
        get() = SettingsViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_settings

    /**
     * The file the camera writes to, set just before the capture starts.
     */
    var photoUri: Uri? = null

    /**
     * TakePicture reports only whether the image was saved; the URI is read from photoUri, so it
     * must be set before launch.
     */
    val takePhotoLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) {
            // With photoUri null the image stays unchanged even after a saved capture.
            photoUri?.let { viewModel.setDeviceImage(it.toString()) }
        }
    }

    @JvmField
    val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FragmentCallbackAdapter(this) as ActivityResultCallback<Map<String, Boolean>>
    )

    /**
     * GetContent gives null when the user backs out, which leaves the image as it is.
     */
    @JvmField
    val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.setDeviceImage(it.toString()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on each view creation, before either collection starts, so the view model tracks the
        // device of these arguments.
        viewModel.selectedDeviceFlow.value = SettingsFragmentArgs.fromBundle(requireArguments()).deviceId

        binding.imageBack.setOnClickListener(ViewClickHandler(0, this))
        binding.imageRemove.setOnClickListener(SettingsClickHandler(this, 1))
        // Builds a new chooser on each tap; the chosen entry goes to DialogClickHandler kind 1.
        binding.deviceImage.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setItems(R.array.settings_image_sources, DialogClickHandler(1, this))
                .show()
        }
        binding.nameEditText.setOnEditorActionListener(FocusClearingEditorListener(this))

        // Events and button actions are collected in separate coroutines, so a long handler for
        // one does not hold up the other.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .collectLatest(SettingsEventCollector(this@SettingsFragment, null) as suspend (SettingsEvent) -> Unit)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.extendedButtonSubViewModel.actionFlow
                .collectLatest(NavigateToButtonSetupCollector(this@SettingsFragment, null) as suspend (UiAction) -> Unit)
        }
    }
}
