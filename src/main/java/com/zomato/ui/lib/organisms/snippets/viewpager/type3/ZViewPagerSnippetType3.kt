package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * View of a ViewPagerSnippetType3Data banner pager. Its host hears the banner's taps through
 * Interaction.
 */
class ZViewPagerSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /** The banner's close icon was tapped. */
        fun onViewPagerSnippetType3BannerDismissClick()

        /** A page's button was tapped; its click action is passed on. */
        fun onViewPageSnippetType3ButtonClick(actionItemData: ActionItemData?)
    }
}
