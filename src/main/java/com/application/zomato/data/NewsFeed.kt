package com.application.zomato.data

import java.io.Serializable

/**
 * One item of the user's feed as kept on the device: its [score] (-1 for an upload still being
 * sent), when it happened (seconds), what it carries ([bundleWrapper], e.g. the photos of an
 * upload) and the group it belongs to ([groupId]).
 */
class NewsFeed : Serializable {
    var score: Int = 0
    var timestamp: Long = 0
    var bundleWrapper: Serializable? = null
    var groupId: String? = null
}
