/*
 * Adds an optional icon, read from the "icon" key, to the shared button model. It stays null when
 * the key is missing.
 */
package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData

class BookmarksButtonData : ButtonData() {
    @Expose
    @SerializedName("icon")
    var iconData: IconData? = null
}
