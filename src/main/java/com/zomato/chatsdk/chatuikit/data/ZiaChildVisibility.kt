/*
 * Two-state visibility for a child item, Serializable like the other data classes.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

enum class ZiaChildVisibility: Serializable{
    VISIBLE,
    GONE
}
