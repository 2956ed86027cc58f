/*
 * Bundles one menu item with its group id and kind, three optional color configs and a line limit,
 * as a UniversalRvData entry.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateColorConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, equality and copy cover all seven constructor properties, and any of the three
 * color configs may be null.
 */
data class MenuCustomisationGroupTemplate1Data(
    val zMenuItem: ZMenuItem,
    val selectedColorConfig: BaseTemplateColorConfigData?,
    val availableColorConfig: BaseTemplateColorConfigData?,
    val unavailableColorConfig: BaseTemplateColorConfigData?,
    val groupId: String,
    val groupKind: String?,
    val maxLines: Int,
) : UniversalRvData
