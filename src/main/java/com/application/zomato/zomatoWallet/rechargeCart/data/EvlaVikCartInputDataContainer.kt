/*
 * Groups the inputs for entering a recharge amount: ranges, a text field, pill items and a colour
 * model read from JSON, plus spacing and input type objects that carry no Gson annotations.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ColorDataModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EvlaVikCartInputDataContainer(
    @SerializedName("ranges") @Expose val evlaVikCartRangeData: List<EvlaVikCartRangeItemData>?,
    @SerializedName("text_field") @Expose val textFieldData: EvlaVikCartInputTextData?,
    var inputTypeData: EvlaVikCartInputTypeData?,
    @SerializedName("collection_items") @Expose val evlaVikPillsData: List<EvlaVikPillData>?,
    override var spacingConfiguration: SpacingConfiguration,
    @SerializedName("color_data_model") @Expose var evlaVikColorDataModel: ColorDataModel?
) : Serializable, UniversalRvData, SpacingConfigurationHolder
