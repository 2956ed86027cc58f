package com.zomato.mqtt

/** What a caller of the client asked for. */
enum class ExternalRequestType { SUBSCRIBE, UNSUBSCRIBE, DIFF_SUBSCRIBE, PUBLISH }
