/*
 * Repository that exposes the participant list result as LiveData, next to the API service and the
 * scope and request helper inherited from BaseRepository.
 */
package chat.repository

import chat.support.network.SupportApi
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import androidx.lifecycle.MutableLiveData

class ParticipantsRepository(
    val chatCoreApiService: SupportApi
    ) : BaseRepository() {
    val participantsResult = MutableLiveData<ChatCoreBaseResponse<ParticipantList>>()
    }
