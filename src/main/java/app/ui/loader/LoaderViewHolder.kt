package app.ui.loader

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.BaseItemViewHolder
import app.ui.viewholder.BaseCartItemViewHolder

/**
 * Row showing a centred progress spinner while a list loads more. [sizeType] 1 is the small
 * spinner, any other value the regular one. The row has no view model: its item shows nothing.
 */
class LoaderViewHolder(context: Context, sizeType: Int) :
    BaseCartItemViewHolder<FrameLayout, BaseItemViewHolder>(createView(context, sizeType), null) {

    companion object {
        private fun createView(context: Context, sizeType: Int): FrameLayout {
            val style = if (sizeType == 1) android.R.attr.progressBarStyleSmall else android.R.attr.progressBarStyle
            return FrameLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(
                    ProgressBar(context, null, style),
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                    )
                )
            }
        }
    }
}
