package nl.ralvalix.cargofloorapp.ui.main

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import nl.ralvalix.cargofloorapp.R
import nl.ralvalix.cargofloorapp.common.BaseActivity
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel

/**
 * Main activity which hosts the main navigation fragment container.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity<MainViewModelBase>() {
    override val viewModelClass: Class<MainViewModelBase> = MainViewModelBase::class.java
    override val layoutId = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //prevent going to sleep while in the app
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Get main navigation controller
        val navController = (supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment).navController
    }

    /**
     * Resolves ThreeButtonViewModel in this activity's store, so it is the same instance
     * activity-scoped fragments get. Scanning is switched on then off so the stop path always
     * runs, and disconnect(null) clears any bond target before the activity is paused.
     */
    override fun onPause() {
        val viewModel = ViewModelProvider(this).get(ThreeButtonViewModel::class.java)
        viewModel.setScanning(true)
        viewModel.setScanning(false)
        viewModel.disconnect(null)
        super.onPause()
    }
}
