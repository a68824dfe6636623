/*
 * Tests the device settings screen opened through SettingsTestBase by acting on its bound views,
 * then reading the stored device and button rows back. Image picking is covered for both dialog
 * items by answering the shadow activity's recorded result requests. Removal and the
 * extended-layout flag are checked through the nav controller and the view model's flow.
 */
package nl.ralvalix.cargofloorapp.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.databinding.FragmentSettingsBindingImpl;
import app.model.BluetoothDeviceModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import nl.ralvalix.cargofloorapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest extends SettingsTestBase {

    @Test
    public void renameIsSaved() throws Exception {
        FragmentSettingsBindingImpl binding = openSettings();
        // a device saved without a name shows the default one
        assertEquals("Acme Loader", binding.nameEditText.getText().toString());
        binding.nameEditText.setText("Trailer one");
        // The rename is stored as the text changes, with no save action; waitFor covers Room
        // writing on its own threads.
        waitFor(() -> "Trailer one".equals(savedDevice().name));
    }

    @Test
    public void imageFromGalleryIsSaved() throws Exception {
        FragmentSettingsBindingImpl binding = openSettings();
        binding.deviceImage.performClick();
        // Dialog item 1 is the gallery, as the ACTION_GET_CONTENT check right after confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("android.resource://nl.ralvalix.cargofloorapp/drawable/ic_top_open")));
        // The stored image is the returned URI as a string.
        waitFor(() -> "android.resource://nl.ralvalix.cargofloorapp/drawable/ic_top_open".equals(savedDevice().image));
        // The image label only shows once the device has an image.
        waitFor(() -> binding.imageLabel.getVisibility() == View.VISIBLE);
    }

    @Test
    public void photoFromCameraIsSavedThroughTheFileProvider() throws Exception {
        FragmentSettingsBindingImpl binding = openSettings();
        // A dismissed permission request answers with no permissions: nothing is started.
        binding.deviceImage.performClick();
        // Item 0 is the camera; without the permission it first requests CAMERA.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // This consumes any recorded start, so the later peek only sees what happens after the
        // refused request.
        shadowOf(activity).getNextStartedActivityForResult();
        // Empty permission and result arrays are how a dismissed request answers.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        // With CAMERA granted, the second attempt goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        binding.deviceImage.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The result carries no data, so the stored value must come from the URI the fragment made
        // before launching; the prefix check ties it to the provider's images path.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitFor(() -> savedDevice().image != null);
        // The stored value is passed as the message so a failure shows what was saved.
        assertTrue(savedDevice().image, savedDevice().image.startsWith("content://nl.ralvalix.cargofloorapp.provider/images/image_"));
    }

    @Test
    public void removeAfterConfirmingDeletesDeviceAndButtonsAndCloses() throws Exception {
        FragmentSettingsBindingImpl binding = openSettings();
        binding.imageRemove.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After removal the app navigates back to the three-button screen.
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.threeButtonFragment);
        assertNull(savedDevice());
        // A count of zero proves the device's buttons were deleted along with the device.
        assertEquals(0, (int) BuildersKt.<Integer>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> database.buttonDao().countButtonsForDevice(ADDRESS, cont)));
    }

    @Test
    public void extraButtonsFollowTheDeviceLayout() throws Exception {
        FragmentSettingsBindingImpl binding = openSettings();
        assertEquals(View.VISIBLE, binding.extendedButtons.extraButton.getVisibility());
        // The copy written here is the one the following waits expect to switch extendedLayoutFlow
        // to false.
        BluetoothDeviceModel withoutLayout = BluetoothDeviceModel.copy(savedDevice(), null, null, 15);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> database.bluetoothDeviceDao().updateDevice(withoutLayout, cont));
        waitFor(() -> !((SettingsFragment) currentFragment()).getViewModel().extendedLayoutFlow.getValue());
        // The view model's flag changes first; the view hides the extra button on a later rebind.
        waitFor(() -> binding.extendedButtons.extraButton.getVisibility() == View.GONE);
    }
}
