/*
 * Runs a three-button screen by wiring the load, unload and stop views and the toolbar to listener
 * objects and reflecting ViewModel flows in the UI. Listeners, the settings popup and the two
 * animations are set up in onCreateView and onViewCreated. Coroutines on the view lifecycle then
 * mirror floor and function-button state. checkRequirements checks permissions, then location
 * below Android 12, then the Bluetooth switch, and acts on the first one that fails. onResume
 * tries to reconnect to the last device when Bluetooth is on and nothing is connected.
 */
package nl.ralvalix.cargofloorapp.ui.threebutton

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.bluetooth.BluetoothPermissions
import app.threebutton.observers.OnViewCreatedCollector
import app.threebutton.observers.functionButtonSuspendLambda
import bluetooth.BluetoothRequirementsState
import app.databinding.ThreeButtonBinding
import input.PressTouchListener
import threebutton.ActionClickListener
import base.BaseFragment
import threebutton.ButtonClickListener
import threebutton.StopTouchListener
import threebutton.ThreeButtonListener
import threebutton.LoadTouchListener

import kotlinx.coroutines.launch

import nl.ralvalix.cargofloorapp.R

class ThreeButtonFragment : BaseFragment<ThreeButtonViewModel, ThreeButtonBinding>() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * This is set up in a property initializer because the Activity Result API needs registration
     * before the fragment reaches CREATED. Permission results go to a ThreeButtonListener.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ThreeButtonListener(this)
    )

    /**
     * These three are lateinit. Reading them before onCreateView or onViewCreated assigns them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var popupMenu: PopupMenu
    lateinit var loadingAnimation: AnimationDrawable
    lateinit var unloadingAnimation: AnimationDrawable

    override val viewModelClass: Class<ThreeButtonViewModel>
        get() = ThreeButtonViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_three_button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is read only after the base call has returned.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val toolbar = binding.toolbar
        toolbar.settingsButton.setOnClickListener(ActionClickListener(this, 0))
        toolbar.deviceButton.setOnClickListener(ButtonClickListener(this, 0))

        // The popup is anchored to the settings button. Menu clicks go to a new
        // ThreeButtonListener, separate from the one the permission launcher uses.
        popupMenu = PopupMenu(requireContext(), binding.toolbar.settingsButton).apply {
            menuInflater.inflate(R.menu.settings_menu_actions, menu)
            setOnMenuItemClickListener(ThreeButtonListener(this@ThreeButtonFragment))
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.noConnection.quickConnectButton.setOnClickListener(ActionClickListener(this, 1))
        binding.noConnection.hideText.setOnClickListener(ButtonClickListener(this, 1))

        binding.buttonLoad.setOnTouchListener(LoadTouchListener(this))

        binding.buttonUnload.setOnTouchListener(PressTouchListener(1, this))

        binding.buttonStop.setOnTouchListener(StopTouchListener(this))

        binding.imageLoading.apply {
            setBackgroundResource(R.drawable.loading_animation)
            // The cast works only because setBackgroundResource runs first. Otherwise background
            // would not hold the animation, and the cast would throw ClassCastException.
            loadingAnimation = background as AnimationDrawable
        }

        binding.imageUnloading.apply {
            setBackgroundResource(R.drawable.unloading_animation)
            unloadingAnimation = background as AnimationDrawable
        }

        // Keeps the selection state and running animations of imageLoading and imageUnloading matched to
        // every floorState emission. Loading and unloading are handled separately, so both can be
        // on at once.
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector is not wrapped in repeatOnLifecycle, so it keeps running while the
            // view is stopped and ends only when the view lifecycle is destroyed.
            viewModel.floorState.collect { state ->
                binding.imageLoading.isSelected = state.isLoading
                binding.imageUnloading.isSelected = state.isUnloading
                if (state.isLoading) loadingAnimation.start() else loadingAnimation.stop()
                if (state.isUnloading) unloadingAnimation.start() else unloadingAnimation.stop()
            }
        }

        val functionButtonFlow = viewModel.buttonState.functionButton
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled each time the view drops below STARTED and restarts from the
            // flow's current values when it is started again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                functionButtonFlow.collect { functionButton ->
                    binding.imageLoadingIdle.isSelected = functionButton.autoStopFloorMoves
                    binding.middleText.text = functionButton.selectedMode.toString()
                }
            }
        }
        owner.lifecycleScope.launch {
            OnViewCreatedCollector(this@ThreeButtonFragment)()
        }
        owner.lifecycleScope.launch {
            // collect handles one event at a time, so the next event waits until
            // functionButtonSuspendLambda returns.
            viewModel.extendedButtonSubViewModel.actionFlow.collect { event ->
                functionButtonSuspendLambda(event)
            }
        }
    }

    /**
     * Returns true only when every check passes. Otherwise it starts the fix for the first failing
     * check and returns false. For example, with permissions missing and Bluetooth off, only the
     * permission request is launched.
     */
    fun checkRequirements(): Boolean {
        val requirementsState = with(viewModel.adapterProvider) {
            when {
                !permissions.hasAll -> BluetoothRequirementsState.MISSING_PERMISSIONS
                // Before Android 12, scanning needs the GPS provider to be switched on
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !try {
                    // A missing LocationManager gives false, so that case counts as location off.
                    ContextCompat.getSystemService(permissions.context, LocationManager::class.java)
                        ?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from the provider query is also treated as
                    // location off.
                    false
                } -> BluetoothRequirementsState.LOCATION_OFF
                !isBluetoothEnabled -> BluetoothRequirementsState.BLUETOOTH_OFF
                else -> null
            }
        }

        when (requirementsState) {
            BluetoothRequirementsState.MISSING_PERMISSIONS -> {
                // The outcome arrives later in the launcher's callback, not as this method's
                // return value.
                permissionLauncher.launch(BluetoothPermissions.REQUIRED_PERMISSIONS)
            }

            BluetoothRequirementsState.BLUETOOTH_OFF -> {
                // The request is started with startActivity, so no result comes back here. The
                // screen picks up again in onResume.
                startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }

            BluetoothRequirementsState.LOCATION_OFF -> {
                // OK opens the system location settings and Cancel only dismisses. Either way the
                // method has already returned false.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.dialog_location_title)
                    .setMessage(R.string.dialog_location_message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        dialog.dismiss()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            else -> return true
        }

        return false
    }

    override fun onStart() {
        super.onStart()
        // A new listener is set on each onStart and replaces the earlier one. Returning insets
        // unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root.rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
    }

    override fun onPause() {
        val model = viewModel
        // Scanning is set on and then off before the base onPause, which leaves the ViewModel not
        // scanning.
        model.setScanning(true)
        model.setScanning(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Nothing is attempted while Bluetooth is off, so no device lookups happen then.
        if (model.adapterProvider.isBluetoothEnabled) {
            val connectedDevice = model.connectedDevice.value
            val address = model.adapterProvider.lastDeviceAddress
            // Reconnect to the last used device when nothing is connected yet
            if (connectedDevice == null && address.isNotBlank()) {
                val isBonded = with(model.adapterProvider) {
                    if (permissions.hasAll && isBluetoothEnabled) {
                        // A null adapter gives an empty set, which makes isBonded false.
                        val bondedDevices = bluetoothAdapter?.bondedDevices ?: emptySet()
                        val lastAddress = lastDeviceAddress
                        val lastDevice = getDevice(lastAddress)
                        // Both tests must hold: the address is in the bonded set, and the
                        // looked-up device reports BOND_BONDED.
                        bondedDevices.any { it.address == lastAddress } &&
                            lastDevice != null && lastDevice.bondState == BluetoothDevice.BOND_BONDED
                    } else {
                        false
                    }
                }
                // Second, independent route to reconnect. It is the bond state that the last
                // device reports itself, and false when it cannot be looked up.
                val lastDeviceReady = with(model.adapterProvider) {
                    if (permissions.hasAll && isBluetoothEnabled) {
                        val lastDevice = getDevice(lastDeviceAddress)
                        if (lastDevice != null) lastDevice.bondState == BluetoothDevice.BOND_BONDED else false
                    } else {
                        false
                    }
                }
                // Either route is enough. A device that reports BOND_BONDED but is missing from
                // the bonded set still passes through lastDeviceReady.
                if (isBonded || lastDeviceReady) {
                    val device = model.adapterProvider.getDevice(address)
                    // The device is fetched again by the address read earlier. The connection is
                    // made only if isBonded or its own bond state accepts it.
                    if (device != null && (model.adapterProvider.isBonded(device) || device.bondState == BluetoothDevice.BOND_BONDED)) {
                        // A connection is started only when Bluetooth is on, the last address is
                        // non-blank, no device is connected, and one of the bond checks passed.
                        model.connect(device)
                    }
                }
            }
        }
    }
}
