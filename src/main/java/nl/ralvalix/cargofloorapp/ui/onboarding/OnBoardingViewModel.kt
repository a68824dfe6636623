package nl.ralvalix.cargofloorapp.ui.onboarding

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.services.SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val settingsStore: SettingsStore,
) : ViewModel() {

    enum class OnBoardingEvents {
        firstTimeAppStart,
        disclaimerCompleted,
        disclaimerRequired,
    }

    // Bound two ways to the disclaimer switch; the accept button is enabled only while it is set.
    @JvmField
    val isAccepted = ObservableBoolean(false)

    // Buffered, so an event sent while no one collects is delivered when collection starts.
    private val navigationEvents = Channel<OnBoardingEvents>(Channel.BUFFERED)
    val navigationEventsFlow = navigationEvents.receiveAsFlow()

    suspend fun checkDisclaimer() {
        if (settingsStore.get(false, DISCLAIMER_ACCEPTED) == true) {
            navigationEvents.send(OnBoardingEvents.disclaimerCompleted)
        } else {
            navigationEvents.send(OnBoardingEvents.firstTimeAppStart)
        }
    }

    suspend fun acceptDisclaimer() {
        if (!isAccepted.get()) {
            navigationEvents.send(OnBoardingEvents.disclaimerRequired)
            return
        }
        settingsStore.save(true, DISCLAIMER_ACCEPTED)
        navigationEvents.send(OnBoardingEvents.disclaimerCompleted)
    }

    companion object {
        const val DISCLAIMER_ACCEPTED = "disclaimer_accepted"
    }
}
