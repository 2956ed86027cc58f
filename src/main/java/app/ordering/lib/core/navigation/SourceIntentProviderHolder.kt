package app.ordering.lib.core.navigation

import android.content.Context
import android.content.Intent

/**
 * Where a screen goes back to: the host app sets [provider], which builds the intent of the screen
 * a tracking source names (e.g. "key_interaction_source_home"). With no provider, or no intent for
 * a source, callers just finish.
 */
object SourceIntentProviderHolder {

    interface Provider {
        fun getIntentForSource(source: String, context: Context): Intent?
    }

    @JvmStatic
    var provider: Provider? = null
}
