/*
 * Extends the base wishlist item built from a RestaurantCompact with a note, bottom tags, action
 * buttons, a right icon and rating snippets, each read from its own JSON key.
 */
package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.NoteData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.userModals.Wishlistitem

class WishListItemV2
/**
 * Constructor to create the WishlistItem from RestaurantCompacct
 *
 * @param compact
 */
constructor(compact: RestaurantCompact) : Wishlistitem(compact) {
    // These read-only fields start as null and are filled only by Gson's reflective
    // deserialisation, so an instance made through the constructor keeps them null.
    @SerializedName("note")
    @Expose
    val userNote: NoteData? = null

    // Both the list and its elements may be null, so a consumer must skip null entries as well as
    // a null list.
    @SerializedName("bottom_tags")
    @Expose
    val tagList: List<TagData?>? = null

    @SerializedName("action_buttons")
    @Expose
    val actions: List<ButtonData?>? = null

    @SerializedName("right_icon")
    @Expose
    val rightIconData: CircularIconData? = null

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData?>? = null
}
