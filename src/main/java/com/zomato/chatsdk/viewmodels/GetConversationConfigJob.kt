/*
 * Suspending view model extension that calls getConversationConfig and returns its result.
 */
package com.zomato.chatsdk.viewmodels

suspend fun ChatSDKMainActivityVM.getConversationConfigJob() = getConversationConfig()
