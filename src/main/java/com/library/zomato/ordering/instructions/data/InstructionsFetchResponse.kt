package com.library.zomato.ordering.instructions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 * Also the delivery instructions page: its title, header image, snippet sections, footer button
 * and the address row shown above the sections.
 */
class InstructionsFetchResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("header_image") val headerImage: ImageData? = null,
    @Expose @SerializedName("results") val items: List<CrystalSnippetItemsData>? = null,
    @Expose @SerializedName("footer_button") val footerData: ButtonData? = null,
    @Expose @SerializedName("location_header") val locationHeaderData: TitleRvData? = null
) : Serializable
