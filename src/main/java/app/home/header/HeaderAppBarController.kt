/*
 * Contract for a collapsing header. It binds header snippet data and click handling to a view and
 * reports the current offset ratio. It also builds an AppBarLayout offset listener from optional
 * callbacks for expanding, collapsing and deciding when to expand.
 */
package app.home.header

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import app.home.bookmark.SnippetClickListener

interface HeaderAppBarController {
    fun setupHeaderData(snippetClickListener: SnippetClickListener?, headerView: View, data: HeaderSnippetType1Data, headerClickListener: View.OnClickListener)
    fun getCurrentOffsetRatio(): Float
    fun getAppBarLayoutOffsetListener(onAppBarExpanded: (() -> Unit)?, onAppBarCollapsed: (() -> Unit)?, onConditionToExpand: (() -> Boolean)?): AppBarLayout.OnOffsetChangedListener
}
