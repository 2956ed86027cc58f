/*
 * An Exception subclass that takes only a message string.
 */
package com.zomato.chatsdk.chatuikit.init

class ChatUiKitInitializationException(message: String) : Exception(message)
