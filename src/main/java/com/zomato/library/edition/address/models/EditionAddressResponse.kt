/*
 * Top-level response model that bundles a message, status, left icon, header, toolbar, banner, a
 * list of address snippets and a message banner.
 */
package com.zomato.library.edition.address.models

import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.library.edition.onboarding.models.EditionContainerModel
import com.zomato.ui.atomiclib.data.IconData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so absent keys come through as null. Callers must handle a missing
 * address_section list as well as an empty one; the list is read from address_section, not from a
 * key named after the field.
 */
data class EditionAddressResponse(
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("left_icon") val iconData: IconData?,
    @Expose @SerializedName("header") val headerData: EditionAddressHeaderData?,
    @Expose @SerializedName("toolbar") val toolbarModel: EditionToolbarModel?,
    @Expose @SerializedName("banner") val bannerData: EditionAddressBanner?,
    @Expose @SerializedName("address_section") val addressDataList: List<EditionAddressSnippetData>?,
    @Expose @SerializedName("message_banner") val messageBannerData: EditionContainerModel?
) : Serializable
