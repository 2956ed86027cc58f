/*
 * Repository for CSAT forms and submissions. It holds one LiveData per result type for observers;
 * nothing in this class posts to them, and it inherits the scope and retrying request helper.
 */
package chat.repository

import chat.support.network.SupportApi
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import androidx.lifecycle.MutableLiveData

class CsatRepository(
    val chatCoreApiService: SupportApi
) : BaseRepository() {
    val csatSubmitResult = MutableLiveData<ChatCoreBaseResponse<SubmitCSATResponse>>()
    val csatFormResult = MutableLiveData<ChatCoreBaseResponse<CSATForm>>()
}
