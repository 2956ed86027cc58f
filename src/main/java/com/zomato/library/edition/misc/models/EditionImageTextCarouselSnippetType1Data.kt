/*
 * Carousel snippet data whose pages are EditionImageTextCarouselSnippetType1ItemData, built on the
 * shared view-pager base so it can sit in recycler lists with settable spacing.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

class EditionImageTextCarouselSnippetType1Data: 
    BaseViewPagerSnippetData<EditionImageTextCarouselSnippetType1ItemData>(), 
    UniversalRvData,
    SpacingConfigurationHolder {
    override var spacingConfiguration: SpacingConfiguration? = null
}
