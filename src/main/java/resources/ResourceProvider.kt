package resources

import android.content.Context

/**
 * Gives view models the application context for reading strings and other resources.
 */
class ResourceProvider(val context: Context)
