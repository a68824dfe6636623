/*
 * Builds a Handler for a given Looper that is asynchronous where the platform allows it, reached
 * by reflection: the static createAsync factory on Android P and later, and otherwise the
 * three-argument constructor. The object also eagerly wraps one such main-looper handler as a
 * coroutine dispatcher.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * runCatching turns any reflection failure here into a null dispatcher instead of failing the
     * object's initialization.
     */
    private val dispatcher: HandlerDispatcher? = runCatching {
        createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()

    // Creates an asynchronous handler; falls back to a plain one when the hidden constructor is missing
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        val constructor = try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
