package app.coroutines

import androidx.room.withTransaction
import app.di.AppComponent
import app.model.BluetoothDeviceModel
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.Callable
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreateFlowContinuationTest {

    @Test
    fun flowCollectedInsideATransactionReadsThroughIt() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val database = component.appDatabaseProvider.get()
        val count = Callable<Any?> {
            database.query("SELECT COUNT(*) FROM bluetoothdevicemodel", null).use { it.moveToFirst(); it.getInt(0) }
        }
        var seen: Any? = null
        // on its own thread, so a query left waiting for the transaction's connection fails the
        // test instead of hanging it
        thread(isDaemon = true) {
            seen = runBlocking {
                database.withTransaction {
                    database.bluetoothDeviceDao().insertDevice(BluetoothDeviceModel(0, "C0:FF:EE:00:00:01", null, null, "standard_layout"))
                    flow { CreateFlowContinuation(false, database, arrayOf("bluetoothdevicemodel"), count)(this) }.first()
                }
            }
        }.join(10000)
        // the uncommitted row is seen, so the query ran on the transaction's own connection
        assertEquals(1, seen)
    }
}
