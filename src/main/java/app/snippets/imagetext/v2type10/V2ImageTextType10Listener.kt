/*
 * Callbacks a V2 image-text type 10 snippet raises for a stepper increment, the top and bottom
 * buttons and two actions. Only the increment callback accepts null data.
 */
package app.snippets.imagetext.v2type10

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

interface V2ImageTextType10Listener {
    fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)
    fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10)
    fun onBottomButtonClicked(ctaData: V2ImageTextSnippetDataType10)
    fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10)
    fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10)
}
