/*
 * Model for a RecyclerView item holding a list of bottom image-subtitle containers, plus animation
 * data, spacing configuration, the index of the current item and its padding. The four spacing
 * getters hand the whole object to ListUtils, which supplies each value.
 */
package com.zomato.ui.lib.organisms.snippets.models

import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.lib.data.interfaces.ResCardViewData
import app.ui.kit.lib.organisms.snippets.cards.anim.BaseAnimDataHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData

/**
 * The default padding is base spacing on top, bottom and start, and mini spacing on end. As a data
 * class, equals and hashCode cover every constructor property, including the mutable
 * currentItemIndex, baseAnimData and spacingConfiguration, so changing any of them changes
 * equality and the hash.
 */
data class BottomImageSubtitleRendererData(
    override val bottomImageSubtitle: List<ResBottomContainer>?,
    override var baseAnimData: BaseAnimData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var currentItemIndex: Int = 0,
    var paddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
        paddingBottom = R.dimen.sushi_spacing_base,
        paddingTop = R.dimen.sushi_spacing_base,
        paddingEnd = R.dimen.sushi_spacing_mini,
        paddingStart = R.dimen.sushi_spacing_base
    ),
    override val id: String? = null,

    ) : ResCardViewData, UniversalRvData, CompletelyVisibleScrollListener, BaseAnimDataHolder,
    LifecycleStateListenerData, SpacingConfigurationHolder , IdentifiableRvData{ override fun getBottomSpacing(): Int
        = ListUtils.bottomSpacing(this)

    /**
     * Like getBottomSpacing, this passes the object itself rather than spacingConfiguration, so
     * ListUtils can read any field it needs.
     */
    override fun getLeftSpacing(): Int
        = ListUtils.leftSpacing(this)

    override fun getRightSpacing(): Int
        = ListUtils.rightSpacing(this)

    override fun getTopSpacing(): Int
        = ListUtils.topSpacing(this)
}
