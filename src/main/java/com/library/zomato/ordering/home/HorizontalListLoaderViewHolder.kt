/*
 * Builds a horizontal rail's trailing loader in code: a FrameLayout with one centred progress bar.
 * The constructor is private, so create is the only way to make the loader. bindLoadMore ignores
 * its item, message and error flag, so the loader looks the same on every bind.
 */
package com.library.zomato.ordering.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.utils.rv.adapter.loader.BaseLoaderViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The loader at the end of a horizontal rail while its next items load: a progress bar. */
class HorizontalListLoaderViewHolder private constructor(view: FrameLayout) : BaseLoaderViewHolder(view) {

    override fun bindLoadMore(item: UniversalRvData, message: String?, isError: Boolean) {}

    companion object {
        fun create(context: Context, inflater: LayoutInflater): HorizontalListLoaderViewHolder {
            // The inflater's context is used first, and the given context only as a fallback.
            val frame = FrameLayout(inflater.context ?: context)
            // MATCH_PARENT height makes the loader as tall as the rail, and WRAP_CONTENT width
            // keeps it only as wide as the progress bar.
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            frame.addView(ProgressBar(frame.context), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            return HorizontalListLoaderViewHolder(frame)
        }
    }
}
