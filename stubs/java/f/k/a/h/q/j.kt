// Google Play services' TaskExecutors under the obfuscated name the app uses: `a` is the main-thread executor.
package f.k.a.h.q

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object j {
    @JvmField
    val a: Executor = TaskExecutors.MAIN_THREAD
}
