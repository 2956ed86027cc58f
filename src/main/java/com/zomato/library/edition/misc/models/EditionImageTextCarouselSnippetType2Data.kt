package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/** An edition image-text carousel (type 2): its pages, shown one at a time. */
class EditionImageTextCarouselSnippetType2Data :
    BaseViewPagerSnippetData<EditionImageTextCarouselSnippetType2ItemData>(),
    UniversalRvData,
    SpacingConfigurationHolder {
    override var spacingConfiguration: SpacingConfiguration? = null
}
