package chat.repository

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import eb.y
import qa.a.d0
import qa.a.w0

open class BaseRepository {
    private var scope: d0 = w0.a
    suspend fun <T : Any?> executeRequest(block: suspend () -> y<T>): ChatCoreBaseResponse<T> =
        ChatCoreBaseResponse.safeApiCall(block, 3)

    fun cancelScope() {
        // cancels the jobs of the current scope's context
        f.b.h.f.e.A(this.scope.coroutineContext, null, 1, null)
    }

    /**
     * After a swap, cancelScope cancels only the new scope, not the one it replaced.
     */
    fun updateScope(scope: d0) {
        this.scope = scope
    }
}
