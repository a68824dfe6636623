/*
 * Checks that SettingsViewModel.removeDevice deletes one device and its buttons and leaves a
 * second device untouched. The repositories and view model come from components built the way Hilt
 * builds them, and two devices are created first so the other one acts as a control.
 */
package nl.ralvalix.cargofloorapp.ui.settings

import app.di.AppComponent
import app.di.ViewModelComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @Test
    fun removingADeviceDeletesItAndItsButtonsOnly() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // The view model component is built under a retained component, the same chain the app
        // uses to provide view models.
        val viewModels = component.retainedComponentBuilder().build().viewModelComponentBuilder().build()
        val devices = ViewModelComponent.provideBluetoothDeviceRepository(viewModels)
        val buttons = viewModels.provideButtonModelRepository()
        devices.getDevice(ADDRESS, "extended_layout", true)
        // Both devices get the extended layout, so each starts with the same buttons.
        devices.getDevice(OTHER_ADDRESS, "extended_layout", true)

        (viewModels.settingsViewModelProvider.get() as SettingsViewModel).removeDevice(ADDRESS)

        assertNull(devices.deviceDao.findByAddress(ADDRESS))
        assertEquals(0, buttons.getButtonModelsFlow(ADDRESS).first().size)
        assertEquals(OTHER_ADDRESS, devices.deviceDao.findByAddress(OTHER_ADDRESS)!!.deviceAddress)
        // The untouched device still has all 8 buttons that creating an extended-layout device
        // gave it.
        assertEquals(8, buttons.getButtonModelsFlow(OTHER_ADDRESS).first().size)
    }

    companion object {
        const val ADDRESS = "C0:FF:EE:00:00:01"
        const val OTHER_ADDRESS = "C0:FF:EE:00:00:02"
    }
}
