/*
 * Holds the state of one scratch card blocker and tears it down. The owner sets configData,
 * blockerData, introAnimView and clearCallback. findSnippet locates the blocker's snippet through
 * the interaction's adapter. reset restores that snippet's repeat count, pushes it back through
 * updateSnippet, hides the intro view, clears the state and signals the completion listener.
 */
package com.library.zomato.ordering.crystalrevolutionNew.helper.blocker

import androidx.recyclerview.widget.RecyclerView
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.ui.rating.ScratchCardIntroView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerConfigData
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.ScratchCardBlockerDataType1
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import crystal.blocker.queue.BlockerCompletionListener

class ScratchCardBlockerItemHelperImpl(
    val interaction: ScratchCardBlockerInteraction
) {

    companion object {
        /**
         * Returns a stored value read under the config's key unless it reads as -1, otherwise the
         * animation's repeatCount, otherwise -1. For example, with no stored value and a
         * repeatCount of 3 the result is 3, and with a stored 5 it is 5.
         */
        fun resolveMaxRepeatCount(
            animationConfig: ContainerAnimationConfig?,
            configData: BlockerConfigData?
        ): Int {
            val repeatCount = animationConfig?.repeatCount ?: -1
            // A stored override (anything other than -1) wins over the animation's own repeat count
            return PrefsHelper.getInt(configData?.getBlockerMaxRepeatCountKey(), -1).takeIf { it != -1 }
                ?: repeatCount
        }
    }

    var configData: BlockerConfigData? = null
    var blockerData: ScratchCardBlockerDataType1? = null
    var introAnimView: ScratchCardIntroView? = null
    var clearCallback: BlockerCompletionListener? = null

    /**
     * Pixel offset read once on first use. SnippetAddedCallback subtracts it from both target
     * coordinates of the intro image.
     */
    val TRANSITION_ADJUSTMENT by lazy {
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }

    interface ScratchCardBlockerInteraction {
        fun getIntroAnimView(): ScratchCardIntroView
        fun getRecyclerView(): RecyclerView?
        fun getScrollPosition(): Int?
        fun getAdapter(): UniversalAdapter?
        fun addSnippets(
            snippetData: CrystalSnippetItemsData?,
            transitionType: String?,
            scrollPosition: Int,
            enableParallax: Boolean
        )

        fun updateSnippet(item: V2ImageTextSnippetDataType44?, position: Int)
        fun refreshSnippet(item: V2ImageTextSnippetDataType44?, position: Int)
    }

    /**
     * Prefers the live adapter item whose id matches blockerData's snippetId. If nothing matches
     * or the adapter is null, it falls back to blockerData.snippetData. It returns null when the
     * chosen item is not a V2ImageTextSnippetDataType44.
     */
    fun findSnippet(): V2ImageTextSnippetDataType44? {
        val item = interaction.getAdapter()?.items?.firstOrNull {
            (it as? V2ImageTextSnippetDataType44)?.let { snippetType ->
                snippetType.id == blockerData?.snippetId
            } ?: false
        } ?: blockerData?.snippetData
        return item as? V2ImageTextSnippetDataType44
    }

    fun reset() {
        // This must run before blockerData is cleared below, because the lookup reads its
        // snippetId and snippetData.
        val resetSnippetData = findSnippet()
        val animationConfig = resetSnippetData?.imageData
            ?.containerAnimation
            ?.firstOrNull()
            ?.containerAnimationConfig
        resetSnippetData?.imageAnimationMaxRepeatCount = resolveMaxRepeatCount(animationConfig, configData)
        interaction.updateSnippet(item = resetSnippetData, position = 0)
        introAnimView?.hide()
        introAnimView = null
        blockerData = null
        // Runs after the other fields are cleared. clearCallback itself is kept, so a later reset
        // notifies it again.
        clearCallback?.onBlockerCompleted()
    }

}
