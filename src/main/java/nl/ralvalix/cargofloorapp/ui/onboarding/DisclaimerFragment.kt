package nl.ralvalix.cargofloorapp.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import app.coroutines.FragmentCallbackAdapter
import app.databinding.OnBoardingBinding
import base.BaseFragment
import nl.ralvalix.cargofloorapp.R

/**
 * Shows the disclaimer with its switch and accept button; shares OnBoardingViewModel with the
 * activity.
 */
class DisclaimerFragment : BaseFragment<OnBoardingViewModel, OnBoardingBinding>() {

    override val viewModelClass: Class<OnBoardingViewModel> = OnBoardingViewModel::class.java
    override val layoutId = R.layout.fragment_disclaimer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout draws behind the system bars; the insets become margins of the content.
        ViewCompat.setOnApplyWindowInsetsListener(view, FragmentCallbackAdapter(this))
    }
}
