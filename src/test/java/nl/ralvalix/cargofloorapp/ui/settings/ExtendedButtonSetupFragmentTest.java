/*
 * Tests the setup screen for one button of the extended layout, reached from the settings screen
 * that SettingsTestBase opens. openSetupOfFirstButton waits until the button state flows are
 * loaded, touches the first grid button, and records the opened button's id in chosen. It also
 * waits for the saves the screen makes on opening. Each edit then waits until the stored row, the
 * view and the screen's selected model all agree, so the next edit starts from the saved state.
 */
package nl.ralvalix.cargofloorapp.ui.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.databinding.SettingsBinding;
import app.databinding.FragmentSettingsBindingImpl;
import app.model.ButtonModel;
import app.model.ButtonStateFlows;
import nl.ralvalix.cargofloorapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExtendedButtonSetupFragmentTest extends SettingsTestBase {

    /**
     * Uid of the button whose setup is open, taken from the fragment's "buttonId" argument;
     * savedButton and shown() read it.
     */
    int chosen;

    /** Presses the first button of the settings screen's grid, which opens its setup. */
    SettingsBinding openSetupOfFirstButton() throws Exception {
        FragmentSettingsBindingImpl settings = openSettings();
        // The touch needs a loaded first button state to open anything, so both the mapped flows
        // and the first state must be non-null.
        waitFor(() -> ((SettingsFragment) currentFragment()).getViewModel().extendedButtonSubViewModel.buttonModelsMapped.getValue() != null
                && ((ButtonStateFlows) ((SettingsFragment) currentFragment()).getViewModel().extendedButtonSubViewModel.buttonModelsMapped.getValue()).firstButtonState.getValue() != null);
        // The grid button gets a raw ACTION_DOWN at (1, 1) instead of performClick; the wait after
        // it shows the down event alone opens the setup.
        settings.extendedButtons.button1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        waitFor(() -> currentFragment() instanceof ExtendedButtonSetupFragment);
        chosen = currentFragment().requireArguments().getInt("buttonId");
        SettingsBinding setup = ((ExtendedButtonSetupFragment) currentFragment()).getBinding();
        // the screen renames a default-named button on opening; let those saves settle
        waitFor(() -> savedButton(chosen).isActive && savedButton(chosen).name.equals(setup.nameField.getText().toString()));
        // After the first match, the pause gives a later save time to land, and the second wait
        // confirms the stored name still equals the field.
        Thread.sleep(500);
        waitFor(() -> savedButton(chosen).name.equals(setup.nameField.getText().toString()));
        return setup;
    }

    @Test
    public void editsOfTheChosenButtonAreSaved() throws Exception {
        SettingsBinding setup = openSetupOfFirstButton();
        // The first grid button is stored with position 1.
        assertEquals(1, savedButton(chosen).position);
        setup.preset1View.performClick();
        // The wait checks the stored icon, the checked preset view and shown(), so the following
        // name edit does not start from a stale copy.
        waitFor(() -> Integer.valueOf(R.drawable.ic_back_close).equals(savedButton(chosen).iconResource) && setup.preset1View.isChecked() && shown());
        setup.nameField.setText("Tipper");
        waitFor(() -> "Tipper".equals(savedButton(chosen).name) && shown());
        setup.function1View.performClick();
        waitFor(() -> savedButton(chosen).functionNumber == 1 && setup.function1View.isChecked() && shown());
        // Turning the switch off is expected to store the button as inactive, while the earlier
        // edits below stay in place.
        setup.switchControl.setChecked(false);
        waitFor(() -> !savedButton(chosen).isActive && shown());
        assertEquals("Tipper", savedButton(chosen).name);
        assertEquals(Integer.valueOf(R.drawable.ic_back_close), savedButton(chosen).iconResource);
    }

    /** Each edit copies the button the screen holds, so the next edit waits until it holds the saved one. */
    boolean shown() throws Exception {
        return savedButton(chosen).equals(((ExtendedButtonSetupFragment) currentFragment()).getViewModel().extendedButtonSubViewModel.selectedButtonModel.getValue());
    }

    @Test
    public void functionOfAnotherButtonIsMovedOnlyAfterConfirming() throws Exception {
        // Button 2 is stored with function 3 before the screen opens, so choosing function 3 for
        // the chosen button collides with it.
        saveButton(ButtonModel.copy(savedButton(2), null, null, 3, false, 119));
        assertEquals(2, savedButton(2).position);
        SettingsBinding setup = openSetupOfFirstButton();
        setup.function3View.performClick();
        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative answer leaves function 3 on button 2 and the radio unchecked.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !first.isShowing());
        assertEquals(3, savedButton(2).functionNumber);
        assertFalse(setup.function3View.isChecked());

        setup.function3View.performClick();
        AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This function is already used by Button 2. Move it to this button?", shadowOf(second).getMessage().toString());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A confirmed move gives the chosen button function 3 and leaves button 2 with function 0.
        waitFor(() -> savedButton(chosen).functionNumber == 3 && savedButton(2).functionNumber == 0);
    }
}
