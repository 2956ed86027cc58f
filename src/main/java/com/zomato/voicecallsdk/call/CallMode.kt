package com.zomato.voicecallsdk.call

/**
 * Which screen state a call is in: placing it, being rung, or talking.
 */
enum class CallMode {
    OUTGOING_CALL,
    INCOMING_CALL,
    ONGOING_CALL
}
