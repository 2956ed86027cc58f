/*
 * Holds serializable toolbar state built from a possibly null EditionToolbarModel by
 * fromEditionToolbarModel, which turns each raw field into atomic-library icon, text and color
 * data.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class ZEditionToolbarModel(
    val leftAction: ZIconData,

    val titleData: ZTextData,

    val subTitleData: ZTextData,

    val rightButtons: List<ButtonData>?,

    val bgColor: ZColorData
) : Serializable {
    companion object{
        fun fromEditionToolbarModel(model: EditionToolbarModel?): ZEditionToolbarModel {
            return ZEditionToolbarModel(
                leftAction = ZIconData.create(model?.leftIcon) ?: ZIconData(""),
                titleData = ZTextData.create(24, model?.titleData),
                subTitleData = ZTextData.create(24, model?.subtitleData),
                rightButtons = model?.rightButtonList,
                bgColor = ZColorData.create(model?.bgColor)
            )
        }
    }
}
