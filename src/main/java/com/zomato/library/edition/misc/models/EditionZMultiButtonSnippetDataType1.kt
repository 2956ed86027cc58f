/*
 * Wraps the multi-button snippet for edition screens so that a list of edition buttons can take
 * the place of the consumer buttons when the parent ZMultiButtonSnippetType1Data is built.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.Orientation
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

import java.io.Serializable

/**
 * The parent gets editionButtons when it is non-null, else buttons; for example, editionButtons =
 * null with buttons = [a, b] passes [a, b], but an empty editionButtons list still wins because
 * only null falls through.
 */
class EditionZMultiButtonSnippetDataType1(
    val editionButtons: List<EditionButtonData>?,
    buttons: List<ButtonData>?,
    orientation: Orientation?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : ZMultiButtonSnippetType1Data(editionButtons ?: buttons, orientation, spacingConfiguration),
    UniversalRvData,
    SpacingConfigurationHolder,
    Serializable {

    /**
     * The empty companion lets extension functions be declared on this class's name.
     */
    companion object
}
