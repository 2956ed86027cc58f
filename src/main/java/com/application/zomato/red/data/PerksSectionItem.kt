/*
 * Search list item for a perk, read by Gson as a raw type string, url, title and subtitle. It
 * reports view type 108 for every instance. The companion's parseType turns the raw name from
 * getTypeName into VIDEO or IMAGE, so callers pair those two calls to decide which kind of media
 * to handle.
 */
package com.application.zomato.red.data

import app.base.items.SearchItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale

class PerksSectionItem : SearchItem {
    @Expose
    @SerializedName("type")
    private val type: String? = null

    @Expose
    @SerializedName("url")
    private val url: String? = null

    @Expose
    @SerializedName("title")
    private val title: String? = null

    @Expose
    @SerializedName("subtitle")
    private val subtitle: String? = null

    /**
     * The lowercase string is stored in the enum, but parseType matches on the constant name, not
     * on this field.
     */
    enum class Type(type: String) {
        VIDEO("video"), IMAGE("image");

        val type: String

        init {
            this.type = type
        }

    }

    fun getTypeName(): String? {
        return type
    }

    fun getUrl(): String? {
        return url
    }

    /**
     * This is the same value for every instance, whatever its parsed type.
     */
    override fun getType(): Int {
        return 108
    }

    companion object TypeParser{
        fun parseType(name: String?): Type? {
            // A null name returns null before any case conversion is done.
            if (name == null) return null
            try {
                // Upper-cases in the root locale, so "video" gives VIDEO. An unknown name
                // returns null instead of throwing.
                return Type.valueOf(name.uppercase(Locale.ROOT))
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
    }
}
