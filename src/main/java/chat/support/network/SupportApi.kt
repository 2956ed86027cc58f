/*
 * Declares the chat service's endpoints as Retrofit suspend functions that return a raw Response,
 * so a non-2xx status comes back for the caller to check instead of being thrown, while network
 * failures still throw. The endpoints cover setup (push token, app config, pub/sub config), the
 * conversation itself (session, messages, media urls, participants, receipts, events), feedback
 * and structured submits, media upload (initiate, part, complete) and three calls whose url is
 * chosen at run time.
 */
package chat.support.network

import com.google.gson.JsonObject
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFileBody
import com.zomato.chatsdk.chatcorekit.network.request.FCMTokenRequestBody
import com.zomato.chatsdk.chatcorekit.network.request.MediaFileBody
import com.zomato.chatsdk.chatcorekit.network.request.PartFileBody
import com.zomato.chatsdk.chatcorekit.network.request.ReceiptsEventsBody
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.FCMTokenServerResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.InitiateUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReceiptsEventsResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadPartResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The support chat API (base URL: the app's "CHAT" service). Paths follow the endpoint names the
 * repositories log on failure.
 */
interface SupportApi {

    /**
     * Registers the device's push token with the chat service.
     */
    @POST("user/fcmToken")
    suspend fun addFcmToken(@Body body: FCMTokenRequestBody): Response<FCMTokenServerResponse>

    @GET("user/appConfig")
    suspend fun getAppConfig(): Response<AppConfigResponse>

    @GET("user/pubsubconfig")
    suspend fun getPubSubConfig(): Response<PubSubConfigResponse>

    @POST("user/users/getOrCreateIssue")
    suspend fun startSession(@Body body: StartSessionRequest): Response<StartSessionResponse>

    /**
     * Retrofit omits a query parameter whose value is null, so a null client_id or
     * parent_message_id sends no parameter at all; is_reverse is always sent as true or false.
     */
    @GET("user/users/messages")
    suspend fun getMessages(
        @Query("client_id") clientId: Int?,
        @Query("is_reverse") isReverse: Boolean,
        @Query("parent_message_id") parentMessageId: String?,
        @Query("conversation_id") conversationId: String
    ): Response<GetMessageResponse>

    @POST("user/users/sendMessage")
    suspend fun sendMessageApi(@Body body: SendMessageRequest): Response<SendMessageResponse>

    @GET("user/users/mediaUrl")
    suspend fun getMediaUrl(
        @Query("conversation_id") conversationId: String,
        @Query("internal_message_id") internalMessageId: String
    ): Response<MediaUrlResponse>

    /**
     * The CSAT form is fetched per conversation, and the filled-in form goes back through
     * submitCsat.
     */
    @GET("user/users/csatForm")
    suspend fun getCsatForm(@Query("conversation_id") conversationId: String): Response<CSATForm>

    @POST("user/users/csat")
    suspend fun submitCsat(@Body body: SubmitCSAT): Response<SubmitCSATResponse>

    /**
     * The only path outside user/, still resolved against the same base URL.
     */
    @GET("alpha/group/participants")
    suspend fun getGroupParticipants(@Query("conversation_id") conversationId: String): Response<ParticipantList>

    @GET("user/users/receipts")
    suspend fun getReadReceipts(
        @Query("internal_message_id") internalMessageId: String,
        @Query("conversation_id") conversationId: String
    ): Response<ReadReceiptsResponse>

    @POST("user/users/events")
    suspend fun postEventReceipts(@Body body: ReceiptsEventsBody): Response<ReceiptsEventsResponse>

    @POST("user/users/ziaSubmit")
    suspend fun submitZiaRequest(@Body body: ZiaSubmitRequest): Response<ZiaSubmitResponse>

    /**
     * The three media upload steps each take their own body type and return their own response;
     * nothing in this interface ties one call to the next.
     */
    @POST("user/users/media/initiate")
    suspend fun initiateMediaUpload(@Body body: MediaFileBody): Response<InitiateUploadResponse>

    @POST("user/users/media/part")
    suspend fun uploadMediaPart(@Body body: PartFileBody): Response<UploadPartResponse>

    @POST("user/users/media/complete")
    suspend fun completeMediaUpload(@Body body: CompleteUploadedFileBody): Response<CompleteUploadResponse>

    @GET
    suspend fun getDynamicRequest(@Url url: String, @QueryMap params: HashMap<String, String>): Response<DynamicRequestResponse>

    /**
     * The JsonObject body is serialized by the service's converter, so payloads defined by the
     * server can be posted without a request class.
     */
    @POST
    suspend fun postDynamicRequest(
        @Url url: String,
        @QueryMap params: HashMap<String, String>,
        @Body body: JsonObject
    ): Response<DynamicRequestResponse>

    /**
     * A raw RequestBody skips the converter, so the caller sets its content type; Response<Void>
     * keeps the status and headers while the body is discarded.
     */
    @PATCH
    suspend fun patchDynamicRequest(@Url url: String, @Body body: RequestBody): Response<Void>
}
