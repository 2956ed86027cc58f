package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import app.rv.snippets.SectionHeaderViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders a section header row (title, subtitle, right image, bottom button) from a
 * SectionHeaderData wrapped in [Data]. Taps go to the listener; without one they do nothing.
 */
class SectionHeaderVR(private val listener: SectionHeaderViewHolder.SectionHeaderListener? = null) :
    RvRenderer<SectionHeaderVR.Data, SectionHeaderViewHolder>(Data::class.java) {

    /** The row item: the header's server data. */
    data class Data(val data: SectionHeaderData?) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder = SectionHeaderViewHolder(parent, listener)

    override fun bindView(item: Data, holder: SectionHeaderViewHolder?) {
        holder ?: return
        holder.data = item
        val header = item.data
        holder.title.setTextData(header?.titleData)
        holder.subTitle.setTextData(header?.subtitleData)
        holder.rightImage?.visibility = if (header?.rightImage == null) View.GONE else View.VISIBLE
        holder.rightImage.setImageData(header?.rightImage)
        holder.bottomButton?.let { button ->
            button.visibility = if (header?.buttonData == null) View.GONE else View.VISIBLE
            button.setButtonData(header?.buttonData)
            button.setOnClickListener { listener?.onBottomButtonClicked(holder.data) }
        }
    }
}
