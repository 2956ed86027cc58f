package chat.repository

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import kotlinx.coroutines.CoroutineScope as d0
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import retrofit2.Response as y

open class BaseRepository {
    var scope: d0 = GlobalScope
    suspend fun <T : Any?> executeRequest(block: suspend () -> y<T>): ChatCoreBaseResponse<T> =
        ChatCoreBaseResponse.baseResponseTypeConverterWithRetry(block, 3)

    fun cancelScope() {
        // cancels the jobs of the current scope's context
        this.scope.coroutineContext.cancel()
    }

    /**
     * After a swap, cancelScope cancels only the new scope, not the one it replaced.
     */
    fun updateScope(scope: d0) {
        this.scope = scope
    }
}
