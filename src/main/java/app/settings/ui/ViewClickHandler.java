/*
 * Click listener that picks its behaviour from a kind number and casts the stored target to match.
 * Kind 0 navigates up from settings. Kind 1 sends a status dialog's status update. Kind 2 checks
 * GPS and location permissions before asking for a location. Any other kind toggles a Checkable
 * view. A target of the wrong type for its kind throws ClassCastException when clicked.
 */
package app.settings.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.Checkable;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.content.ContextCompat;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.data.model.StatusUpdateModel;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment;
import nl.ralvalix.cargofloorapp.ui.status.StatusDialogFragment;
import nl.ralvalix.cargofloorapp.ui.status.StatusDialogViewModel;
import nl.ralvalix.cargofloorapp.ui.status.StatusFragment;
import app.services.LocationService;
import prompts.LocationSettingsClickListener;
import status.StatusDialogFragmentArgs;
import status.StatusUpdateCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

public final class ViewClickHandler implements View.OnClickListener {

	public final int $kind;
	public final Object $target;

	public ViewClickHandler(int kind, Object target) {
		$kind = kind;
		$target = target;
	}

	@Override
	public final void onClick(View view) {
		switch ($kind) {
			case 0: {
				SettingsFragment fragment = (SettingsFragment) $target;
				NavHostFragment.findNavController(fragment).navigateUp();
				break;
			}
			case 1: {
				StatusDialogFragment fragment = (StatusDialogFragment) $target;
				StatusDialogViewModel model = (StatusDialogViewModel) fragment.viewModel;
				// The status data comes from the dialog's navigation arguments and is read at
				// click time.
				StatusUpdateModel statusData = ((StatusDialogFragmentArgs) fragment.args.getValue()).getStatusData();
				// Launched in the view model's scope, so the update keeps running after the click
				// returns.
				BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusUpdateCoroutine(model, statusData, null));
				break;
			}
			case 2: {
				StatusFragment fragment = (StatusFragment) $target;
				Context context = fragment.getLocationProvider().context;
				LocationManager manager = ContextCompat.getSystemService(context, LocationManager.class);
				// A missing LocationManager counts as GPS on, which leaves the decision to the
				// permission check.
				boolean gpsEnabled = manager != null ? manager.isProviderEnabled("gps") : true;
				LocationService helper = fragment.getLocationProvider();
				String[] permissions = helper.permissions;
				// stays false as soon as one permission is not granted
				boolean allGranted = false;
				int index = 0;
				// Walks the permissions until one is denied; an empty array ends the loop at once
				// with allGranted true.
				while (true) {
					if (index >= permissions.length) {
						allGranted = true;
						break;
					}
					String permission = permissions[index];
					if (ContextCompat.checkSelfPermission(helper.context, permission) != PackageManager.PERMISSION_GRANTED) {
						break;
					}
					index++;
				}
				// GPS is checked before permissions, so with GPS off the dialog shows even when
				// permissions are missing. Example: GPS on and two permissions, the second denied;
				// allGranted stays false and the launcher asks for the whole array again.
				if (!gpsEnabled) {
					new AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.dialog_location_title)
							.setMessage(R.string.dialog_location_message)
							.setPositiveButton(android.R.string.ok, new LocationSettingsClickListener(1, fragment))
							.setNegativeButton(android.R.string.cancel, new DismissDialogListener()).show();
				} else if (!allGranted) {
					LocationService permissionHelper = fragment.getLocationProvider();
					ActivityResultLauncher<String[]> permissionLauncher = fragment.permissionLauncher;
					permissionLauncher.launch(permissionHelper.permissions);
				} else {
					// Reached only with GPS on and every permission granted.
					fragment.requestLastLocation();
				}
				break;
			}
			// Any kind other than 0 to 2 expects a Checkable target.
			default: {
				Checkable layout = (Checkable) $target;
				layout.toggle();
				break;
			}
		}
	}
}
