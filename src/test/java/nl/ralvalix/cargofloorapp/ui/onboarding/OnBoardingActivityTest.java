/*
 * Robolectric tests of the onboarding flow, started the way the launcher starts the app. start()
 * builds the activity from the package's launch intent and idles the main looper so the nav host
 * has shown its first destination. disclaimer() reads that destination's binding, and accepted()
 * reads the acceptance flag from the same SettingsStore key the tests write. Each test drives the
 * disclaimer views or its click handler, then checks the stored flag, any dialog, and which
 * activity was started next.
 */
package nl.ralvalix.cargofloorapp.ui.onboarding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.OnBoardingBinding;
import app.services.SettingsStore;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    OnBoardingActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the following assertion checks that
        // the manifest's launcher entry is OnBoardingActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(OnBoardingActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume before it is returned.
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, launch).setup().get();
        // Queued fragment and navigation work only runs when the looper is idled; without this the
        // nav host may still have no primary fragment.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    OnBoardingBinding disclaimer(OnBoardingActivity activity) {
        // The primary navigation fragment is the destination on screen; the cast fails with
        // ClassCastException if that is anything other than DisclaimerFragment.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_fragment_container);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return ((DisclaimerFragment) shown).requireBinding();
    }

    boolean accepted() {
        // The false passed with the key is what a never-saved flag reads as, which the alert test
        // relies on when it asserts nothing was stored.
        return new SettingsStore(RuntimeEnvironment.getApplication()).get(false, OnBoardingViewModel.DISCLAIMER_ACCEPTED);
    }

    // Job 1: a first start shows the disclaimer; once accepted, a start goes straight to the main screen.
    @Test
    public void startShowsDisclaimerFirstAndMainScreenAfterAcceptance() {
        OnBoardingActivity first = start();
        OnBoardingBinding binding = disclaimer(first);
        assertTrue(binding.textDisclaimer.isShown());
        assertTrue(binding.textDisclaimer.getText().toString().startsWith("Use of this app is at your own risk."));
        // A null next activity shows the first start stayed on the disclaimer instead of moving
        // on.
        assertNull(shadowOf(first).getNextStartedActivity());

        // Saving the flag before a second start mimics a returning user who already accepted.
        new SettingsStore(RuntimeEnvironment.getApplication()).save(true, OnBoardingViewModel.DISCLAIMER_ACCEPTED);
        OnBoardingActivity later = start();
        Intent next = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Onboarding finishes itself once it has handed over to MainActivity.
        assertTrue(later.isFinishing());

        // MainActivity is built from the captured intent to prove the handed-over start actually
        // renders a main destination.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().isShown());
    }

    // Job 2: Accept stays disabled until the switch is on; accepting stores it and opens the main screen.
    @Test
    public void acceptingTheDisclaimerIsStoredAndOpensMainScreen() {
        OnBoardingActivity activity = start();
        OnBoardingBinding binding = disclaimer(activity);
        Button accept = binding.buttonAccept;
        assertFalse(accept.isEnabled());

        // The switch is turned on and then off again, so both directions of the Accept enabling
        // are checked.
        binding.switchControl.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(accept.isEnabled());
        binding.switchControl.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(accept.isEnabled());

        binding.switchControl.performClick();
        ShadowLooper.idleMainLooper();
        accept.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(accepted());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // The accept action without the switch on raises the disclaimer-required alert and stores nothing.
    @Test
    public void acceptWithoutSwitchShowsDisclaimerRequiredAlert() {
        OnBoardingActivity activity = start();
        // The handler is called directly with 1 because performClick on the still-disabled Accept
        // button would do nothing.
        disclaimer(activity).onClicked(1);
        ShadowLooper.idleMainLooper();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // The message is compared against the string resource, so wording changes in resources do
        // not break the test.
        assertEquals(activity.getString(R.string.alert_disclaimer_download), shadowOf(alert).getMessage().toString());
        assertFalse(accepted());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Pressing the positive button only closes the alert; the activity keeps running and
        // nothing is stored.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());
    }

    // The disclaimer text carries a working link that opens the full disclaimer.
    @Test
    public void disclaimerLinkOpensTheDisclaimerPage() {
        OnBoardingActivity activity = start();
        TextView text = disclaimer(activity).textDisclaimer;
        // Without LinkMovementMethod the URL span would be drawn but would not respond to touches.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);

        // URLSpan.onClick starts an ACTION_VIEW intent for its URL, which the shadow activity
        // records.
        links[0].onClick(text);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://app.example/disclaimer"), opened.getData());
    }
}
