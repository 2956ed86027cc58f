package com.zomato.notifications.notification.data

/**
 * One received push as the app's channel handlers read it: its data map (keys such as "deeplink",
 * "title", "message", "image_url", "group_type"), the link it opens, the channel it asks for, the
 * metadata sent beside it (e.g. "tab_id", "status") and whether in-app handling is to be skipped.
 */
data class NotificationPayload(
    val data: Map<String, String>,
    val deeplinkUri: String? = data["deeplink"],
    val channelId: String? = null,
    val metadata: Map<String, String>? = null,
    val skipInAppHandling: Boolean = false
)
