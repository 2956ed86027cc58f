// Stand-in for the crash-reporting SDK's background worker under its obfuscated name (the SDK is
// not served by Maven Central): b(task) runs the task on the worker's one thread, in order.
package f.k.c.n.e.k

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class g {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun b(task: Runnable) {
        executor.execute(task)
    }
}
