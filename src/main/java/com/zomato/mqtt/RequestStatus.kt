package com.zomato.mqtt

/** QUEUED waits, PROCESSING is in flight, INVALIDATED was withdrawn while in flight. */
enum class RequestStatus { QUEUED, PROCESSING, INVALIDATED }
