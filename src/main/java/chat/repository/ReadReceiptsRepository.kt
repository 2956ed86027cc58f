/*
 * Repository that holds read receipt results as LiveData. Each value pairs a String with a
 * response that may be null, next to the API service and the inherited BaseRepository helpers.
 */
package chat.repository

import chat.support.network.SupportApi
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import kotlin.Pair
import androidx.lifecycle.MutableLiveData

class ReadReceiptsRepository(
    val chatCoreApiService: SupportApi
    ) : BaseRepository() {


    val readReceiptsResult = MutableLiveData<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse>?>>()
    }
