package com.zomato.chatsdk.chatuikit.data

/**
 * Where an image bubble's picture stands: waiting to be uploaded, waiting to be downloaded, or a
 * shared location's map image.
 */
enum class ImageNetworkState {
    TO_BE_UPLOADED,
    TO_BE_DOWNLOADED,
    LOCATION
}
