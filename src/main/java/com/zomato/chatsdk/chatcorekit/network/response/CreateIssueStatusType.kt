package com.zomato.chatsdk.chatcorekit.network.response

/**
 * Who answers a newly created issue: the bot or a person in a chat.
 */
enum class CreateIssueStatusType {
    bot,
    chat
}
