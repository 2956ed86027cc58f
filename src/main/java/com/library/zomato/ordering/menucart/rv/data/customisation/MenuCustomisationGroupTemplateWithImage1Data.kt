package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateColorConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One option of a group drawn with the "hl with image" template: the option item, its subtitle,
 * the images shown when selected and unselected, and the template's colours per state.
 */
data class MenuCustomisationGroupTemplateWithImage1Data(
    val subtitle: TextData?,
    val selectedImageData: ImageData?,
    val unselectedImageData: ImageData?,
    val zMenuItem: ZMenuItem,
    val activeColor: BaseTemplateColorConfigData?,
    val availableColor: BaseTemplateColorConfigData?,
    val unAvailableColor: BaseTemplateColorConfigData?,
    val groupId: String?,
    val groupKind: String?,
    val maxHeight: Int?
) : UniversalRvData
