package qa.a

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Obfuscated holder of the coroutine dispatchers: [b] is the IO dispatcher. */
object l0 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
