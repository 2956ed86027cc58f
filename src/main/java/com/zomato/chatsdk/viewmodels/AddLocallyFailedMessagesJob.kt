/*
 * Suspending view model extension that calls addLocallyFailedMessages and returns its result.
 */
package com.zomato.chatsdk.viewmodels

suspend fun ChatSDKMainActivityVM.addLocallyFailedMessagesJob() = addLocallyFailedMessages()
