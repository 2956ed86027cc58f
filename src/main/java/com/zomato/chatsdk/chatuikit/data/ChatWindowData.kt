package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/**
 * One row of the chat window list: a bubble, a date header, a loader or an empty space.
 */
interface ChatWindowData : Serializable
