/*
 * Drives the onboarding screens from navigation events sent by OnBoardingViewModel. On a first app
 * start it opens the disclaimer screen. Once the disclaimer is completed it starts MainActivity
 * and finishes itself. When a disclaimer is required it shows an alert. The collector is
 * registered before the disclaimer check is launched, and the check's outcome reaches the screen
 * only through those events.
 */
package nl.ralvalix.cargofloorapp.ui.onboarding

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nl.ralvalix.cargofloorapp.R
import nl.ralvalix.cargofloorapp.common.BaseActivity
import nl.ralvalix.cargofloorapp.ui.main.MainActivity

@AndroidEntryPoint
class OnBoardingActivity : BaseActivity<OnBoardingViewModel>() {

    lateinit var navController: NavController

    override val viewModelClass: Class<OnBoardingViewModel> = OnBoardingViewModel::class.java
    override val layoutId = R.layout.activity_onboarding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before any collection starts, because the event handlers below navigate with
        // it.
        navController = (supportFragmentManager.findFragmentById(R.id.onboarding_fragment_container) as NavHostFragment).navController

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, so no navigation or
            // dialog is attempted while it is stopped.
            viewModel.navigationEventsFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    OnBoardingViewModel.OnBoardingEvents.firstTimeAppStart -> navController.navigate(R.id.disclaimerFragment)
                    OnBoardingViewModel.OnBoardingEvents.disclaimerCompleted -> {
                        // Together with finish(), these flags start MainActivity so that
                        // onboarding does not remain below it.
                        val intent = Intent(this@OnBoardingActivity, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }
                        startActivity(intent)
                        finish()
                    }
                    // The OK button does nothing beyond dismissing the dialog, so the user stays
                    // on the current onboarding screen.
                    OnBoardingViewModel.OnBoardingEvents.disclaimerRequired -> AlertDialog.Builder(this@OnBoardingActivity)
                            .setMessage(R.string.alert_disclaimer_download)
                            .setPositiveButton(android.R.string.ok) { _, _ -> }
                            .show()
                }
            }
        }

        // Launched in the view model's scope rather than lifecycleScope, so the check is not
        // cancelled when the activity is recreated.
        viewModel.viewModelScope.launch {
            viewModel.checkDisclaimer()
        }
    }
}
