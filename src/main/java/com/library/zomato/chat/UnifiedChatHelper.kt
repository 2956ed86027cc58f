package com.library.zomato.chat

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.os.bundleOf

import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper

import retrofit2.Response

import app.support.api.SupportApiService
import app.resources3.PrefsHelper
import chat.support.analytics.ChatErrorReporter

import java.io.Serializable

object UnifiedChatHelper {
    var applicationContext: Context?=null
    val chatApi: SupportApiService = RetrofitHelper.createService(SupportApiService::class.java)

    fun openChat(
        context: Context,
        type: String?,
        source: String?,
        supportSectionId: String?,
        uri: Uri?
    ) {
        val intent = Intent(context, ChatInitHelper::class.java)
        intent.putExtras(bundleOf("type" to type, "source" to source).also { bundle ->
            bundle.putString("uri", uri.toString())
            if (supportSectionId != "-1") {
                bundle.putString("tab_id", supportSectionId)
            }
        })
        context.startActivity(intent)
    }

    // Returns the HTTP status code (-1 without a response) together with the access token, if any.
    suspend fun fetchAccessToken(): Pair<Int, String?> {
        val response = try {
            chatApi.getAccessToken("0.3.0")
        } catch (exception: Exception) {
            ZCrashLogger.logException(exception)
            null
        }
        val tokensResponse = response?.body()?.response?.takeIf { it.status == "success" }

        return if (response != null && tokensResponse != null) {
            val globalToken = tokensResponse.accessToken
            globalToken?.payload?.let { payload ->
                if (payload.userId != null && payload.clientId != null && payload.displayName != null) {
                    PrefsHelper.putString("unified-chat-user-id", payload.userId)
                    PrefsHelper.putInt("unified-chat-client-id", payload.clientId)
                    PrefsHelper.putString("unified-chat-user-name", payload.displayName)
                }
            }
            Pair(response.code(), globalToken?.token)
        } else {
            val exception = Exception(buildErrorMessage(response))
            ZCrashLogger.logException(exception)
            logApiFailure(response, "support/get_token")
            Pair(response?.code() ?: -1, null)
        }
    }

    suspend fun fetchPayloadToken(payloadMap: Serializable?): String? {
        val payloadResponse = try {
            chatApi.getPayloadToken(q8.b0.a.orEmpty(payloadMap as? HashMap<String, String>))
        } catch (exception: Exception) {
            ZCrashLogger.logException(exception)
            null
        }

        val payloadTokenResponse =
            payloadResponse?.body()?.takeIf { it.status == "success" }
        return if (payloadTokenResponse != null) {
            payloadTokenResponse.payloadToken
        } else {
            ZCrashLogger.logException(Exception(buildErrorMessage(payloadResponse)))
            logApiFailure(payloadResponse, "support/get_payload_token")
            null
        }
    }

    fun broadcastChatCount(count: Int) {
        val intent = Intent("zomato_chat_broadcast_count")
        intent.putExtra("chat_count", count)
        applicationContext?.let {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    fun buildErrorMessage(response: Response<*>?): String {
        return "Response Body: ${response?.message()}; Error Code: ${response?.code()}; Response: ${response};"
    }

    fun logApiFailure(response: Response<*>?, endPoint: String) {
        val event = ChatErrorReporter.newEventContents()
        event.eventName = "API_CALL_FAILURE"
        event.errorMessage = buildErrorMessage(response)
        event.httpCode = -1
        ChatErrorReporter.reportEvent(eventContents = event, endPoint = endPoint)
    }

    /** Unread support messages, for the chat badge; 0 once a conversation is open. */
    var unreadCount: Int = 0
}
