/*
 * Checks that a ThreeButtonViewModel built after a save reads back, as lastDeviceAddress, the
 * address stored under last_connected_device. Both view models come from one view model component.
 */
package app.services

import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    @Test
    fun lastConnectedDeviceIsRememberedForTheNextViewModel() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // The view model component is built once, so both view models below come from it.
        val viewModels = component.retainedComponentBuilder().build().viewModelComponentBuilder().build()
        val first = viewModels.threeButtonViewModelProvider.get() as ThreeButtonViewModel
        // Before anything is saved, the test expects no stored address.
        assertEquals("", first.adapterProvider.lastDeviceAddress)

        first.adapterProvider.preferences.save("C0:FF:EE:00:00:01", "last_connected_device")

        // A second provider call gives a new view model whose lookup sees the saved value.
        val next = viewModels.threeButtonViewModelProvider.get() as ThreeButtonViewModel
        assertEquals("C0:FF:EE:00:00:01", next.adapterProvider.lastDeviceAddress)
    }
}
