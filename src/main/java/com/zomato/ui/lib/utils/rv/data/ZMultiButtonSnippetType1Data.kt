/*
 * Holds the buttons and their orientation for a multi-button snippet, as an open BaseSnippetData
 * subclass that is also a recycler item whose spacing can be set later.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.Orientation

open class ZMultiButtonSnippetType1Data(
    val buttons: List<ButtonData>?,
    val orientation: Orientation?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(),
    UniversalRvData,
    SpacingConfigurationHolder {

    /**
     * Two-argument form that forwards to the primary constructor with spacingConfiguration set to
     * null.
     */
    constructor(multiButtonList: List<ButtonData>?, snippetOrientation: Orientation?) :
        this(multiButtonList, snippetOrientation, null)


    companion object
}
