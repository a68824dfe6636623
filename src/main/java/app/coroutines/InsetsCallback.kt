/*
 * One class serves a window-insets callback and a database callback, and kind decides how apply
 * treats target. Insets are applied to an ExtendedButtonSetupFragment's settings layout. apply
 * either runs target as a SQL statement or ends the current transaction on an AppDatabase.
 */
package app.coroutines

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.databinding.SettingsBinding
import nl.ralvalix.cargofloorapp.ui.settings.ExtendedButtonSetupFragment
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import nl.ralvalix.cargofloorapp.data.AppDatabase

/**
 * kind selects what apply does and how target is cast: 0 means a SQL string, any other value
 * means an AppDatabase. The insets callback always needs an ExtendedButtonSetupFragment.
 */
class InsetsCallback(
    val kind: Int,
    val target: Any,
) : Function<SupportSQLiteDatabase, Any?>, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        return with(target as ExtendedButtonSetupFragment) {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            ((requireBinding() as SettingsBinding).headerView.layoutParams as ConstraintLayout.LayoutParams)
                .setMargins(0, insets.top, 0, 0)
            ((requireBinding() as SettingsBinding).imageBack.layoutParams as FrameLayout.LayoutParams)
                .setMargins(0, 0, 0, insets.bottom)
            (requireBinding() as SettingsBinding).rootLayout.requestLayout()
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun apply(database: SupportSQLiteDatabase): Any? {
        // Every kind other than 0, negative values included, takes the AppDatabase branch.
        when (kind) {
            0 -> {
                with(target as String) {
                    database.execSQL(this)
                }
            }
            else -> {
                with(target as AppDatabase) {
                    // A SQLite transaction commits here only if it was marked successful;
                    // otherwise it rolls back.
                    endTransaction()
                }
            }
        }
        // apply always returns null.
        return null
    }
}
