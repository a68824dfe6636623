package viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import nl.ralvalix.cargofloorapp.ui.onboarding.OnBoardingViewModel

/**
 * Block launched by the accept button of the disclaimer: stores the acceptance through
 * OnBoardingViewModel.acceptDisclaimer.
 */
class AcceptDisclaimerCoroutine(
    val viewModel: OnBoardingViewModel,
    val completion: Continuation<Unit>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.acceptDisclaimer() }.startCoroutineUninterceptedOrReturn(continuation)
}
