package app.settings.ui;

import android.content.DialogInterface;

import adapters.BindingAdapters;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel;
import support.CoroutineSupport;

/**
 * Positive button of the remove device dialog.
 */
public final class DeviceNameConfirmListener implements DialogInterface.OnClickListener {

	public final SettingsFragment fragment;

	public DeviceNameConfirmListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		SettingsViewModel model = (SettingsViewModel) fragment.getViewModel();
		String deviceId = (String) model.deviceId.getValue();
		// With no device id yet, confirming does nothing and no removal starts.
		if (deviceId != null) {
			CoroutineSupport.launch(BindingAdapters.getViewModelScope(model), null, 0, new RemoveDeviceCoroutine(model, deviceId, null), 3);
		}
	}

}
