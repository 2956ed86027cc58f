/*
 * Holds the state of one media row in a feedback list: a heading, two mutable photo lists
 * (photoList and selectedPhotoList), an extra payload, and visibility, expansion, spacing, journey
 * and layout settings. Those settings are exposed as overrides of the implemented holder and
 * provider interfaces, and the mutable ones are vars that can be changed in place.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.library.zomato.ordering.feedback.data.JourneyConfig
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider

/**
 * Because this is a data class, equals, hashCode and copy use every constructor property, so two
 * items whose lists hold equal photos compare equal. copy is shallow, so a copy shares the same
 * ArrayList objects as the original. Only heading and extraData have no default and must always be
 * passed.
 */
data class FeedbackMediaSnippetData(
    val heading: ZTextData?,
    override var isVisible: Boolean = false,
    override val journeyConfig: JourneyConfig? = null,
    val extraData: Any?,
    var photoList: ArrayList<Photo> = arrayListOf(),
    var selectedPhotoList: ArrayList<Photo> = arrayListOf(),
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var isExpanded: Boolean = false,
    override var isExpandable: Boolean = false,
    override val leftConfigIcon: IconData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val journeyLeftImage: ImageData? = null,
    /** Whether the page asks for this input before it can be submitted. */
    val mandatory: Boolean = false
): UniversalRvData, VisibilityHolder, SpacingConfigurationHolder, JourneyConfigHolder, LayoutConfigProvider
