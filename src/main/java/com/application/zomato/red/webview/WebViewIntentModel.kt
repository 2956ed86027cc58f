/*
 * Carries the settings for a web view screen (its URL, optional title, subtitle and footer text,
 * colour strings, and which of the back, close and share buttons to show) so they can travel
 * between Android components as a Parcelable. With @JvmOverloads on the primary constructor, Java
 * callers can leave out trailing arguments. writeToParcel and the Parcel constructor must keep the
 * same field order, and CREATOR rebuilds instances through that constructor.
 */
package com.application.zomato.red.webview

import android.os.Parcel
import android.os.Parcelable

class WebViewIntentModel @JvmOverloads constructor(
    val url: String,
    val title: String? = null,
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = false,
    val showShareButton: Boolean = false,
    val primaryColor: String? = null,
    val primaryColorDark: String? = null,
    val textColor: String? = null,
    val subtitle: String? = null,
    val secondaryColor: String? = null,
    val footerText: String? = null) :
    Parcelable {

    /**
     * Shortcut with a non-null title and colours: the close and share buttons stay hidden, and
     * subtitle, secondaryColor and footerText stay null.
     */
    constructor (url: String, title: String, showBackButton: Boolean, primaryColor: String,
                 primaryColorDark: String, textColor: String) :
        this(url, title, showBackButton, showCloseButton = false, showShareButton = false,
            primaryColor = primaryColor,
            primaryColorDark = primaryColorDark,
            textColor = textColor)

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding a field means
     * changing both places. Each Boolean comes back from a byte, so 1 gives true and 0 gives
     * false.
     */
    constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        title = parcel.readString(),
        showBackButton = parcel.readByte() != 0.toByte(),
        showCloseButton = parcel.readByte() != 0.toByte(),
        showShareButton = parcel.readByte() != 0.toByte(),
        primaryColor = parcel.readString(),
        primaryColorDark = parcel.readString(),
        textColor = parcel.readString(),
        subtitle = parcel.readString(),
        secondaryColor = parcel.readString(),
        footerText = parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeByte(if (showBackButton) 1 else 0)
        parcel.writeByte(if (showCloseButton) 1 else 0)
        parcel.writeByte(if (showShareButton) 1 else 0)
        parcel.writeString(primaryColor)
        parcel.writeString(primaryColorDark)
        parcel.writeString(textColor)
        parcel.writeString(subtitle)
        parcel.writeString(secondaryColor)
        parcel.writeString(footerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this type, and newArray returns an
     * array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<WebViewIntentModel> {
        override fun createFromParcel(parcel: Parcel): WebViewIntentModel {
            return WebViewIntentModel(parcel)
        }

        override fun newArray(size: Int): Array<WebViewIntentModel?> {
            return arrayOfNulls(size)
        }
    }

}
