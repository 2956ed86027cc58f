/*
 * Holds one list row of user-detail documents: a title, its document items, an input-type payload,
 * spacing and a colour model. Through TitleProvider and SpacingConfigurationHolder, shared list
 * code can read its title and spacing, and UniversalRvData lets it sit in a universal recycler
 * list.
 */
package com.application.zomato.zomatoWallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ColorDataModel
import java.io.Serializable

/**
 * Only title and items default to null, so code that builds this directly must still pass
 * zInputTypeData, spacingConfiguration and the colour model, even as null.
 */
data class EvlaVikUserDetailsDocumentViewData(
        @SerializedName("title")
        @Expose
        override var titleData: TextData? = null,
        @SerializedName("items")
        @Expose
        var items: List<EvlaVikUserDetailsDocumentItemData>? = null,
        var zInputTypeData: ZInputTypeEvlaVikUserDetailsData?,
        override var spacingConfiguration: SpacingConfiguration?,
        @SerializedName("color_data_model")
        @Expose
        var evlaVikColorDataModel: ColorDataModel?
) : TitleProvider, Serializable, UniversalRvData, SpacingConfigurationHolder
