/*
 * Carries the display data for one info row in a cart list: an optional title, a background
 * colour, a layout config and a flag for a bottom separator, plus the id and comparison hash the
 * list uses to tell items apart.
 */
package com.application.zomato.lorneVioV2.cartPage.view.snippet.infoData

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.kit.base.data.IdentifiableSnippetData as BaseCartItemViewHolder

class LorneVioV2CartInfoData(
    override val id: String?,
    override val comparisonHash: String?,
    val titleData: ZTextData? = null,
    val bgColor: ZColorData? = null,
    val showBottomSeparator: Boolean = false,
    val layoutConfig: LayoutConfigData? = null
) : UniversalRvData,
    BaseCartItemViewHolder {
    /**
     * This empty companion object lets extension functions be declared on LorneVioV2CartInfoData
     * itself.
     */
    companion object
}
