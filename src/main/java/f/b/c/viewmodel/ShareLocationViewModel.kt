package f.b.c.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.repositories.ShareLocationRepo
import com.zomato.chatsdk.repositories.data.SendLocationData

class ShareLocationViewModel : ViewModel() {

    lateinit var repo: ShareLocationRepo
    lateinit var chatId: String

    lateinit var sendLocationLiveData: MutableLiveData<ChatCoreBaseResponse<SendLocationData>>

    /**
     * repo, chatId and sendLocationLiveData must all be assigned first, or a lateinit read throws.
     */
    suspend fun getLocationData(lat: Double, long: Double) {
        // LiveData postValue delivers only the last value pending before the main thread runs, so
        // observers may never see loading.
        sendLocationLiveData.postValue(ChatCoreBaseResponse.loading())

        val response = repo.getLocationImage(lat, long, chatId)

        // Any status other than ordinal 1 is passed on without data
        if (response.status.ordinal != 1) {
            sendLocationLiveData.postValue(
                ChatCoreBaseResponse(
                response.status,
                null,
                response.errorResponse,
                response.metaData)
            )
        } else {
            val data = SendLocationData(
                response.data?.url.toString(), lat,long
            )
            // Unlike the other branch, metaData is not passed on.
            sendLocationLiveData.postValue( ChatCoreBaseResponse.success(data, null))
        }
    }
}
