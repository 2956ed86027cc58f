/*
 * Builds an edition version of the type-61 image-text snippet from an existing consumer snippet by
 * copying fourteen of its properties into the parent and adding a shouldCaptureLocation flag.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.ZV2ImageTextSnippetDataType61

/**
 * The arguments are passed by position, so their order must match the parent constructor's
 * parameter order.
 */
class EditionZV2ImageTextSnippetDataType61(
    var shouldCaptureLocation: Boolean? = null,
    consumerSnippetData: ZV2ImageTextSnippetDataType61
) : ZV2ImageTextSnippetDataType61(
    consumerSnippetData.id,
    consumerSnippetData.bgColor,
    consumerSnippetData.borderColor,
    consumerSnippetData.cornerRadiusModel,
    consumerSnippetData.hasElevation,
    consumerSnippetData.tagTitle,
    consumerSnippetData.tagSubTitle,
    consumerSnippetData.image,
    consumerSnippetData.titleData,
    consumerSnippetData.subtitleData,
    consumerSnippetData.buttonData,
    consumerSnippetData.cornerRadius,
    consumerSnippetData.shouldShowMargin,
    consumerSnippetData.spacingConfiguration
) {

    /**
     * The empty companion lets extension functions be declared on this class's name.
     */
    companion object
}
