/*
 * Requests a restart of this session's issue with the init data's conversation context, and posts
 * the repository's result to sessionLiveData.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes

suspend fun ChatSDKMainActivityVM.restartIssueRequest() {
    sessionLiveData.postValue(
            repository.callGetOrCreateIssue(
                sessionId,
                IssueMetaData(initData?.conversationContext),
                SupportedActionTypes.restart))
}
