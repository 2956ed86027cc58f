package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One row of the chat window list: a bubble, a date header, a loader or an empty space.
 */
interface ChatWindowData : UniversalRvData
