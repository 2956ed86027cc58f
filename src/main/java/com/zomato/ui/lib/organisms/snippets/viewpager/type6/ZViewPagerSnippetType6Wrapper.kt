package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.kit.base.snippets.lists.viewpager.base.PagerAdapterBase
import app.ui.kit.base.snippets.lists.viewpager.type6.ViewPagerSnippetType6Adapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager

class ZViewPagerSnippetType6Wrapper @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

) : ZBaseViewPager(ctx, attrs, defStyleAttr) {

    /**
     * The untyped list is passed on unchanged.
     */
    override fun createAdapter(data: List<*>): PagerAdapterBase = ViewPagerSnippetType6Adapter(data)

    override fun onDismissClick2(view: View) {
        // Nothing to do for this snippet.
    }
}
