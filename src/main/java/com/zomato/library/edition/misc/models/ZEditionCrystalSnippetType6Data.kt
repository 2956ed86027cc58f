/*
 * Holds the display data for an edition row with a left image, a title, a subtitle and a right
 * tag, plus tracking fields inherited from BaseTrackingData; every part is nullable, so a row may
 * lack any of them.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * An edition crystal snippet model for the edition feature
 * @param spacingConfiguration Spacing configuration
 */
class ZEditionCrystalSnippetType6Data(
    val leftImage: ZImageData?,
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val rightTag: ZTagData?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(),
    UniversalRvData,
    SpacingConfigurationHolder,
    Serializable {

    /**
     * The empty companion lets extension functions be declared on this class's name.
     */
    companion object
}
