/*
 * Base class for repositories. It holds a replaceable coroutine scope, GlobalScope by default, and
 * sends Retrofit calls through ChatCoreBaseResponse's retrying converter, passing 3 as the count.
 */
package chat.repository

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import retrofit2.Response

open class BaseRepository {
    var scope: CoroutineScope = GlobalScope
    suspend fun <T : Any?> executeRequest(block: suspend () -> Response<T>): ChatCoreBaseResponse<T> =
        ChatCoreBaseResponse.baseResponseTypeConverterWithRetry(block, 3)

    /**
     * With the default GlobalScope the context holds no Job, so this does nothing. Once a scope's
     * Job is cancelled, pass a fresh scope to updateScope before launching more work.
     */
    fun cancelScope() {
        // cancels the jobs of the current scope's context
        this.scope.coroutineContext.cancel()
    }

    fun updateScope(scope: CoroutineScope) {
        this.scope = scope
    }
}
