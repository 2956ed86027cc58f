/*
 * Waits for the typing-indicator delay, then flushes the event buffer unless the coroutine was
 * cancelled in the meantime.
 */
package com.zomato.chatsdk.viewmodels

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.ui.animation2.AttachmentDefaults
import kotlin.coroutines.coroutineContext

suspend fun ChatSDKMainActivityVM.resetFlushTimer() {
        delay(AttachmentDefaults.typingIndicatorDelayMillis)
        // Cancellation that lands just after delay resumes is caught here, because delay itself
        // only throws if the job is cancelled while it is suspended.
        if(coroutineContext.isActive) flushEventBuffer()
    }
