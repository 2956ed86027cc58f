/*
 * Exception that carries only a message, for chat SDK initialisation failures.
 */
package com.zomato.chatsdk.chatcorekit.init

class ChatSdkInitializationException(message: String): Exception(message)
