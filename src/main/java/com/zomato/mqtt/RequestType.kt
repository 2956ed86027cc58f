/*
 * Kinds of request: subscribe, unsubscribe or publish, with no diff subscribe.
 */
package com.zomato.mqtt

enum class RequestType { SUBSCRIBE, UNSUBSCRIBE, PUBLISH }
