/*
 * Builds an edition version of the type-55 image-text snippet from an existing consumer snippet by
 * copying fourteen of its properties and adding one edition button.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55

/**
 * The values are read once, at construction, so reassigning a field on consumerSnippetData
 * afterwards does not change this object; editionBottomButton sits beside the inherited
 * bottomButton rather than replacing it.
 */
class EditionZV2ImageTextSnippetDataType55(
    var editionBottomButton: EditionButtonData? = null,
    consumerSnippetData: ZV2ImageTextSnippetDataType55
) : ZV2ImageTextSnippetDataType55(
    consumerSnippetData.image,
    consumerSnippetData.title,
    consumerSnippetData.subTitle,
    consumerSnippetData.rightButton,
    consumerSnippetData.bottomSeparator,
    consumerSnippetData.bottomText,
    consumerSnippetData.bottomButton,
    consumerSnippetData.bgColor,
    consumerSnippetData.borderColor,
    consumerSnippetData.cornerRadiusModel,
    consumerSnippetData.shouldShowMargin,
    consumerSnippetData.hasElevation,
    consumerSnippetData.cornerRadius,
    consumerSnippetData.spacingConfiguration
) {

    /**
     * The empty companion lets extension functions be declared on this class's name.
     */
    companion object
}
