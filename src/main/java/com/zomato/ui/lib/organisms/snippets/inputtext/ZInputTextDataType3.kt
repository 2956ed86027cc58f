/*
 * Holds the render-ready form of an input text snippet for a recycler list, built from a parsed
 * InputTextDataType3 by the companion factory. The factory turns each TextData into a ZTextData
 * through ZTextData.create and derives the hint colour from the hint. The spacing getters hand the
 * whole object to ListUtils, so spacing comes from the fields this class carries.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import android.text.InputFilter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.atomiclib.data.interfaces.IdentificationData
import com.zomato.ui.atomiclib.data.interfaces.IdentificationHolder as IdentifiableItem
import app.auth.social.ListUtils
import java.text.DecimalFormat

/**
 * Fields are mutable vars, so a caller can set text, formatter, input filter and grouping after
 * construction; the factory leaves them unset.
 */
data class ZInputTextDataType3(
    var titleData: ZTextData?,
    var placeHolderData: ZTextData?,
    var subtitle2Data: ZTextData?,
    var text: String? = null,
    var prefixText: ZTextData? = null,
    var hintColor: ZColorData?,
    var clickAction: ActionItemData?,
    var currencyFormatter: DecimalFormat? = null,
    var inputFilter: InputFilter? = null,
    var suffixTextData: ZTextData? = null,
    var disableGrouping: Boolean? = null,
    override var id: String? = null,
    override val identificationData: IdentificationData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null) : UniversalRvData, FormFieldData, IdentifiableItem, SpacingConfigurationHolder {

    companion object {
        fun fromInputTextDataType3(data: InputTextDataType3): ZInputTextDataType3 {
            val titleData = ZTextData.Companion.create(type = 11, data = data.titleData)
            val placeHolderData = ZTextData.Companion.create(type = 49, data = data.hint)
            // The hint colour comes from the hint's own colour, with R.color.sushi_grey_200 passed
            // as the default colour resource.
            val hintColor = ZColorData.create(colorData = data.hint?.color, defaultColorResId = R.color.sushi_grey_200)
            val clickAction = data.clickAction
            val prefix = ZTextData.Companion.create(type = 49, data = data.prefixTextData)
            val subTitleData = ZTextData.Companion.create(type = 49, data = data.subtitle2Data)
            val identificationData = data.identificationData
            val suffixData = ZTextData.Companion.create(type = 49, data = data.suffixTextData)

            // text, currencyFormatter, inputFilter, disableGrouping, id and spacingConfiguration
            // are not passed here, so they start as null.
            return ZInputTextDataType3(
                titleData = titleData,
                placeHolderData = placeHolderData,
                hintColor = hintColor,
                clickAction = clickAction,
                prefixText = prefix,
                subtitle2Data = subTitleData,
                identificationData = identificationData,
                suffixTextData = suffixData
            )
        }
    }

    /**
     * Each of the four spacing getters passes this object to the matching ListUtils function, so
     * spacing rules are changed there rather than here.
     */
    override fun getTopSpacing(): Int
        = ListUtils.getTopSpacing(this)
    override fun getLeftSpacing(): Int
        = ListUtils.getLeftSpacing(this)
    override fun getRightSpacing(): Int
        = ListUtils.getRightSpacing(this)
    override fun getBottomSpacing(): Int
        = ListUtils.getBottomSpacing(this)
}
