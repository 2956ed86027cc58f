package com.zomato.ui.lib.organisms.snippets.deals.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

// Spacing getters come from SpacingConfigurationHolder's default implementations.
class ZDealCardDataType1(
    val networkDealData: DealsCardNetworkData? = null,
    var image: ZImageData? = null,
    var title: ZTextData? = null,
    var description: ZTextData? = null,
    var subtitle1: ZTextData? = null,
    var verticalSubtitles: List<String>? = null,
    var button2: ButtonData? = null,
    var button: TwoTextButtonData? = null,
    var footerCompositeText: CompositeTextLabel? = null,
    var bgColorFooter: ZColorData? = null,
    var bgColorSubtitle1: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
