/*
 * Carries the data for a saving row in a cart list: title, subtitle, background and border
 * colours, layout and spacing, plus a shimmer flag that can change after creation. Each of its
 * four spacing getters passes this instance to the matching ListUtils helper instead of working
 * out the value here.
 */
package com.application.zomato.lorneVioV2.cartPage.view.snippet.savingSnippet

import app.auth.social.ListUtils
import app.client.core.shimmer.base.data.holders.ShimmerStateHolder
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.kit.base.data.IdentifiableSnippetData as BaseCartItemViewHolder

class LorneVioV2CartSavingData(
    override val id: String?,
    override val comparisonHash: String?,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val bgColor: ZColorData? = null,
    val borderColor: ZColorData? = null,
    val layoutConfig: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var showShimmer: Boolean = false
) : SpacingConfigurationHolder,
    UniversalRvData,
    BaseCartItemViewHolder,
    ShimmerStateHolder {
    /**
     * Left empty so extension functions can be declared on the class name.
     */
    companion object {}

    /**
     * spacingConfiguration defaults to null, so these helpers can be called with no configuration
     * set.
     */
    override fun getBottomSpacing(): Int = ListUtils.getBottomSpacing(this)

    override fun getLeftSpacing(): Int = ListUtils.getLeftSpacing(this)

    override fun getRightSpacing(): Int = ListUtils.getRightSpacing(this)

    override fun getTopSpacing(): Int = ListUtils.getTopSpacing(this)
}
