package com.zomato.voicecallsdk.call

/**
 * Who is on either end of a call. The names are the values the server sends as user_type.
 */
enum class UserType {
    CUSTOMER,
    RIDER,
    MERCHANT,
    WAITER
}
