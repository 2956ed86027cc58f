package com.library.zomato.ordering.feed.ui.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/**
 * Spacing of a feed list: the item at a position gives its own configuration; null for an
 * out-of-range position or an item without one.
 */
class FeedSpacingConfigProvider(private val adapter: UniversalAdapter) : SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
