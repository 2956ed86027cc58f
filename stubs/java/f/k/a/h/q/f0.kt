// Google Play services' task of a TaskCompletionSource under the obfuscated name the app uses: `t` sets its
// result unless one is set, `c` adds a completion listener run on the executor.
package f.k.a.h.q

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

class f0<TResult>(private val source: TaskCompletionSource<TResult>) {
    fun t(result: TResult): Boolean = source.trySetResult(result)

    fun c(executor: Executor, listener: OnCompleteListener<TResult>): Task<TResult> =
        source.task.addOnCompleteListener(executor, listener)
}
