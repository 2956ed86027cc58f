/*
 * Builds a Handler on the given looper whose messages are asynchronous, so synchronization
 * barriers don't hold them back.
 */
package app.resources3

import android.os.Build
import android.os.Handler
import android.os.Looper

internal object HandlerFactory {
    
    fun createHandler(mainLooper: Looper): Handler {
        // API 28 added the public createAsync. Older versions reach the three-argument constructor
        // by reflection, passing a null callback and async set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(mainLooper)
        } else {
            return Handler::class.java
                .getConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .newInstance(mainLooper, null, true)
        }
    }
}
