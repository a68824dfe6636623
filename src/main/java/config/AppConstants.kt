/*
 * Holds the app-wide number of function keys, fixed at eight.
 */
package config

object AppConstants {
    const val FUNCTION_KEY_COUNT = 8
}
