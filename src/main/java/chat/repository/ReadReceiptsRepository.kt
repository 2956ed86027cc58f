package chat.repository

import chat.support.network.SupportApi
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import kotlin.Pair
import androidx.lifecycle.MutableLiveData as s

class ReadReceiptsRepository(
    val chatCoreApiService: SupportApi
    ) : BaseRepository() {


    /**
     * Each value pairs a String with a response that may be null.
     */
    val readReceiptsResult = s<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse>?>>()
    }
