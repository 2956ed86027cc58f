package com.zomato.ui.atomiclib.utils.rv.adapter.loader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The row a paged list shows at its end while the next page loads (or after it failed): the
 * adapter binds it through [UniversalAdapter.LoadMoreBinder.bindLoadMore].
 */
abstract class BaseLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), UniversalAdapter.LoadMoreBinder
