/*
 * Suspending view model extension that calls getAllMessages and returns its result.
 */
package com.zomato.chatsdk.viewmodels

suspend fun ChatSDKMainActivityVM.getMessagesJob() = getAllMessages()
