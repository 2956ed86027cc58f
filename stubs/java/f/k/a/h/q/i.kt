// Google Play services' TaskCompletionSource under the obfuscated name the app uses: `a` is its task.
package f.k.a.h.q

import com.google.android.gms.tasks.TaskCompletionSource

class i<TResult> {
    private val source = TaskCompletionSource<TResult>()

    @JvmField
    val a: f0<TResult> = f0(source)
}
