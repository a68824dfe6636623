/*
 * One adapter object backs three unrelated callbacks, and each callback casts owner to the type it
 * needs, so an owner of any other type makes that callback throw ClassCastException. The
 * permission-result callback creates a cache file URI and starts photo capture with it. The insets
 * callback pads the onboarding content by the system bar heights. apply opens a write transaction
 * on the database.
 */
package app.coroutines

import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.databinding.BaseOnBoardingBinding
import java.io.File
import java.io.IOException
import kotlin.random.Random
import nl.ralvalix.cargofloorapp.ui.onboarding.DisclaimerFragment
import nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import nl.ralvalix.cargofloorapp.data.AppDatabase

/**
 * owner is cast per interface: SettingsFragment for permission results, DisclaimerFragment for
 * insets, AppDatabase for apply.
 */
class FragmentCallbackAdapter(
    val owner: Any,
) : Function<SupportSQLiteDatabase, Any?>, OnApplyWindowInsetsListener, ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        with(owner as SettingsFragment) {
            // True when at least one of the requested permissions was granted
            // An interrupted request gives an empty result, which counts as not granted
            val granted = (result as Map<*, *>).entries
                .map { it.value as Boolean }
                .fold(false) { acc, value -> acc || value }
            if (granted) {
                val cacheDir = requireContext().cacheDir
                // mkdirs returns false when the folder already exists, so the exists check runs
                // first and only a folder that is absent and cannot be made throws.
                if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                    throw IOException("Couldn't read image into local file")
                }
                // The name is "image_" plus a random Int, which can be negative, such as
                // image_-42.
                val file = File(cacheDir.path + File.separator + "image_" + Random.nextInt())
                val uri = FileProvider.getUriForFile(
                    requireContext().applicationContext,
                    "nl.ralvalix.cargofloorapp.provider",
                    file,
                )
                // photoUri is set before launch, so the field already holds the target URI while
                // the launcher runs.
                photoUri = uri
                takePhotoLauncher.launch(uri)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        return with(owner as DisclaimerFragment) {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            ((requireBinding() as BaseOnBoardingBinding).contentView.layoutParams as FrameLayout.LayoutParams)
                .setMargins(0, insets.top, 0, insets.bottom)
            (requireBinding() as BaseOnBoardingBinding).rootLayout.requestLayout()
            // Returning CONSUMED stops child views from receiving these insets again.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun apply(database: SupportSQLiteDatabase): Any? {
        with(owner as AppDatabase) {
            // Beginning a transaction blocks on the database, so this asserts the call is not on
            // the main thread.
            assertNotMainThread()
            val writableDatabase = openHelper.getWritableDatabase()
            // Under write-ahead logging a non-exclusive transaction lets readers continue;
            // otherwise an exclusive one is started.
            if (writableDatabase.isWriteAheadLoggingEnabled()) {
                writableDatabase.beginTransactionNonExclusive()
            } else {
                writableDatabase.beginTransaction()
            }
        }
        return null
    }
}
