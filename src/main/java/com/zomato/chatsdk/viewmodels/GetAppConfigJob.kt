/*
 * Suspending view model extension that calls getAppConfig and returns its result.
 */
package com.zomato.chatsdk.viewmodels

suspend fun ChatSDKMainActivityVM.getAppConfigJob() = getAppConfig()
