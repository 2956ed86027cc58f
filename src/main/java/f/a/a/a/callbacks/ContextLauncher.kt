/*
 * Contract for running an action with a Context, with an optional flow flag.
 */
package f.a.a.a.callbacks

import android.content.Context

interface ContextLauncher {
    fun withContext(action: (Context) -> Unit, considerFlow: Boolean?)
}
