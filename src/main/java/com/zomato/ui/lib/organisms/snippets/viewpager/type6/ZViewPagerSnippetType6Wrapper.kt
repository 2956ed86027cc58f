/*
 * View-pager view for type 6 snippets. It ties ZBaseViewPager to pages of
 * ViewPagerSnippetType6CombinedItemData, rendered through ViewPagerSnippetType6Adapter and its
 * PageView.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import app.ui.kit.base.snippets.lists.viewpager.type6.ViewPagerSnippetType6Adapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager

class ZViewPagerSnippetType6Wrapper @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

) : ZBaseViewPager<ViewPagerSnippetType6CombinedItemData, BaseViewPagerSnippetData<ViewPagerSnippetType6CombinedItemData>, ViewPagerSnippetType6Adapter.PageView, ViewPagerSnippetType6Adapter>(ctx, attrs, defStyleAttr) {

    /**
     * The pages (two items each) are passed on unchanged.
     */
    override fun createAdapter(data: MutableList<out ViewPagerSnippetType6CombinedItemData>) = ViewPagerSnippetType6Adapter(data)

    override fun onDismissClick(view: View) {
        // Nothing to do for this snippet.
    }
}
