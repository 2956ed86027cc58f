package com.zomato.chatsdk.chatuikit.data

/** What the bot's interactive part of a message is built of: its bubble and its child options. */
interface ZiaBaseUIData
