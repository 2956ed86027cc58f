package com.zomato.chatsdk.chatuikit.data

/**
 * A Gravity constant, or null when no gravity is set; equal gravities make two loaders compare
 * equal.
 */
data class ChatWindowPaginationLoaderData(val loaderGravity: Int?) : ChatWindowData
