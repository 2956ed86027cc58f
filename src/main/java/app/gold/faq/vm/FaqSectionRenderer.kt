/*
 * Builds each FAQ row in code as a vertical pair of text views, question above answer.
 * createViewHolder makes the layout once per holder and attaches one click listener. bindView
 * later points that holder at its current item, fills both texts and sets the answer's visibility
 * from the item's selection.
 */
package app.gold.faq.vm

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gold.faq.ui.actions.FaqActionListener
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A FAQ row: the question, and under it the answer while the row is open. A tap on the row goes
 * to the [FaqActionListener].
 */
class FaqSectionRenderer(private val listener: FaqActionListener?) :
    RvRenderer<ItemFaqSectionData, FaqSectionRenderer.Holder>(ItemFaqSectionData::class.java) {

    class Holder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val question = TextView(root.context)
        val answer = TextView(root.context)
        var item: ItemFaqSectionData? = null

        init {
            root.orientation = LinearLayout.VERTICAL
            root.addView(question)
            root.addView(answer)
        }
    }

    override fun createViewHolder(parent: ViewGroup): Holder {
        val root = LinearLayout(parent.context)
        root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val holder = Holder(root)
        // The tap reads holder.item when it happens, so a recycled holder reports the row it now
        // shows; a tap before any bind does nothing.
        root.setOnClickListener { holder.item?.let { listener?.onSectionClicked(it) } }
        return holder
    }

    override fun bindView(item: ItemFaqSectionData, holder: Holder?) {
        // With no holder there is nothing to bind.
        holder ?: return
        holder.item = item
        holder.question.text = item.data.question
        holder.answer.text = item.data.answer
        // GONE rather than INVISIBLE, so a closed row is only as tall as its question.
        holder.answer.visibility = if (item.isSelected) View.VISIBLE else View.GONE
    }
}
