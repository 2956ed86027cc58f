/*
 * Gathers one chat session's state from JSON: its identifiers, status, four pub/sub
 * configurations, feedback, resolved-issue CTA, header and bottom banners. Every field is
 * nullable, so callers must handle absent keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Several property names differ from their JSON keys; for example, pubsubInfo fills
 * conversationPubsubInfo and typingConfig fills typingPubsubInfo. A property can be renamed
 * freely, but changing a SerializedName value leaves that field null for payloads that use the old
 * key.
 */
data class ChatSessionPubSubChannel(
        @Expose
        @SerializedName("sessionId")
        val sessionId: String?,
        @Expose
        @SerializedName("conversationId")
        val conversationId: String?,
        @Expose
        @SerializedName("status")
        val status: CreateIssueStatusType?,
        @Expose
        @SerializedName("pubsubInfo")
        val conversationPubsubInfo: PubsubInfo?,
        @Expose
        @SerializedName("conversationUserPubsubConfig")
        val conversationUserPubsubInfo: PubsubInfo?,
        @Expose
        @SerializedName("typingConfig")
        val typingPubsubInfo: PubsubInfo?,
        @Expose
        @SerializedName("userChannelPubSubConfig")
        val userChannelPubSubConfig: PubsubInfo?,
        @Expose
        @SerializedName("feedback")
        val feedback: Feedback?,
        @Expose
        @SerializedName("issueResolvedCta")
        val issueResolvedCta: IssueResolvedCta?,
        @Expose
        @SerializedName("header")
        val headerData: ChatHeaderData?,
        @Expose
        @SerializedName("bottomActionableBanners")
        val bottomActionableBanners: List<BottomActionableBanner>?
): Serializable
