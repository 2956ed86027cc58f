package com.zomato.chatsdk.chatuikit.data

import android.view.Gravity

/**
 * Null when no gravity is set; equal gravities make two loaders compare equal.
 */
data class ChatWindowPaginationLoaderData(val loaderGravity: Gravity?) : ChatWindowData
