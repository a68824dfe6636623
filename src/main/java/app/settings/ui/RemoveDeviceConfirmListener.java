/*
 * Confirms device removal. On click it reads the selected device id from the settings view model
 * and starts RemoveDeviceCoroutine for that id in the view model's scope.
 */
package app.settings.ui;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoveDeviceConfirmListener implements DialogInterface.OnClickListener {

	public final SettingsFragment fragment;

	public RemoveDeviceConfirmListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		SettingsViewModel model = (SettingsViewModel) fragment.getViewModel();
		// The id is read at click time, so the device selected when OK is pressed is the one
		// removed. A null id means nothing is launched.
		String deviceId = model.selectedDeviceFlow.getValue();
		if (deviceId != null) {
			// The view model's scope ties the removal to the view model, not to the fragment's
			// view.
			BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveDeviceCoroutine(model, deviceId, null));
		}
	}

}
