/*
 * Fetches the pub/sub configuration from the repository. On success it applies the configuration
 * and then subscribes over MQTT with the init data's auth and topics. On a logout error it posts 1
 * to errorLiveData.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

suspend fun ChatSDKMainActivityVM.fetchPubSubConfig() {
    val pubSubConfig = repository.callGetPubSubConfig()
    when {
        pubSubConfig?.status == ChatCoreApiStatus.SUCCESS -> {
            pubSubConfig?.apply {
                val pubSubConfig = data as PubSubConfigResponse
                applyPubSubConfig(pubSubConfig)
                // coroutineScope keeps this function suspended until the main-thread subscribe
                // call has finished.
                coroutineScope {
                    launch(Dispatchers.Main) {
                        mqttSubscriber.subscribe(
                            initData?.mqttAuthData,
                            initData?.mqttTopicList()
                        )
                    }
                }
            }
        }
        // A null response or any other status is ignored.
        pubSubConfig?.status == ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
            errorLiveData.postValue(1)
        }
    }
}
