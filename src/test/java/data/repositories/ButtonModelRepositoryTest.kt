/*
 * Tests ButtonModelRepository together with BluetoothDeviceRepository, both taken from the app's
 * view model component. Each helper runs its suspend call in runBlocking: device reads a device
 * and can add it, buttonsOf takes the first list the button flow emits, and save rewrites a button
 * with a new function number. The tests cover default buttons, a function moving within one
 * device, and a save reaching a running collector.
 */
package data.repositories

import app.di.AppComponent
import app.di.ViewModelComponent
import app.model.ButtonModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonModelRepositoryTest {
    private lateinit var devices: BluetoothDeviceRepository
    private lateinit var buttons: ButtonModelRepository

    @Before
    fun repositoriesFromTheAppComponent() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val viewModels = component.retainedComponentBuilder().build().viewModelComponentBuilder().build()
        devices = ViewModelComponent.provideBluetoothDeviceRepository(viewModels)
        buttons = viewModels.provideButtonModelRepository()
    }

    /**
     * With addDevice false an unknown address gives null, as the first test asserts; firstOrNull
     * turns a flow that ends without emitting into null.
     */
    private fun device(address: String, addDevice: Boolean) = runBlocking {
        devices.getDevice(address, "extended_layout", addDevice).firstOrNull()
    }

    private fun buttonsOf(address: String) = runBlocking { buttons.getButtonModelsFlow(address).first() }

    /**
     * Copies every field except the function number and keeps the uid, so the save overwrites that
     * button.
     */
    private fun save(button: ButtonModel, functionNumber: Int) = runBlocking {
        buttons.saveButtonModel(ButtonModel(button.uid, button.name, button.iconResource, functionNumber,
            button.position, button.bluetoothDeviceId, button.isActive))
    }

    @Test
    fun savingADeviceSavesItsEightDefaultButtonsOnce() {
        assertNull(device(ADDRESS, false))
        assertEquals(0, buttonsOf(ADDRESS).size)

        assertEquals(ADDRESS, device(ADDRESS, true)!!.deviceAddress)
        // A second add of the same address must not create a further eight buttons.
        device(ADDRESS, true)
        val saved = buttonsOf(ADDRESS)
        assertEquals((1..8).map { "Button $it" }, saved.map { it.name })
        assertEquals((1..8).toList(), saved.map { it.position })
        assertEquals(List(8) { 0 }, saved.map { it.functionNumber })
    }

    @Test
    fun assigningAFunctionTakesItFromTheOtherButtonOfTheDevice() {
        device(ADDRESS, true)
        device(OTHER_ADDRESS, true)
        save(buttonsOf(ADDRESS)[0], 3)
        save(buttonsOf(OTHER_ADDRESS)[0], 3)

        // assignFunction clears 3 from button 1 of ADDRESS. Button 5 is then given 3, so only
        // index 4 holds it, while OTHER_ADDRESS keeps its own 3.
        runBlocking { buttons.assignFunction(ADDRESS, 3) }
        save(buttonsOf(ADDRESS)[4], 3)

        assertEquals(listOf(0, 0, 0, 0, 3, 0, 0, 0), buttonsOf(ADDRESS).map { it.functionNumber })
        assertEquals(3, buttonsOf(OTHER_ADDRESS)[0].functionNumber)
    }

    @Test
    fun aSavedButtonReachesTheFlowObservingIt() {
        device(ADDRESS, true)
        val seen = Channel<List<ButtonModel>>(Channel.UNLIMITED)
        runBlocking {
            // Collects on Dispatchers.Default into an unlimited channel, so emissions keep
            // arriving while the runBlocking thread waits in receive.
            val observer = launch(Dispatchers.Default) { buttons.getButtonModelsFlow(ADDRESS).collect { seen.send(it) } }
            val first = seen.receive()[0]
            assertEquals(0, first.functionNumber)

            buttons.saveButtonModel(ButtonModel(first.uid, first.name, first.iconResource, 5, first.position, first.bluetoothDeviceId, first.isActive))

            // The timeout makes the test fail instead of hanging if the save never reaches the
            // observing flow.
            assertEquals(5, withTimeout(5000) { seen.receive() }[0].functionNumber)
            // runBlocking waits for its children, so the collector must be cancelled for the block
            // to return.
            observer.cancel()
        }
    }

    companion object {
        const val ADDRESS = "C0:FF:EE:00:00:01"
        const val OTHER_ADDRESS = "C0:FF:EE:00:00:02"
    }
}
