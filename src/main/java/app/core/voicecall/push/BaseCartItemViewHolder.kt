package app.core.voicecall.push

import com.zomato.voicecallsdk.helpers.CallManager

/**
 * Readies the call state for a call that is about to ring in: it is not ours, and it has not
 * connected yet.
 */
object BaseCartItemViewHolder {
    @JvmStatic
    fun prepareIncomingCall() {
        CallManager.isOutgoing = false
        CallManager.isConnected = false
        CallManager.callStartTime = 0L
    }
}
