/*
 * Renders TextButtonSnippetDataType2 items in a RecyclerView. createViewHolder inflates the row
 * and builds a TextButtonViewHolder wired to the given listener. bindView stores the data on the
 * holder, then fills the title, subtitle, price, icon, stepper and background. Parts a given item
 * leaves empty are hidden or cleared, so a recycled holder does not keep the previous item's icon
 * or background.
 */
package app.textbutton.type2.binder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.textbutton.type2.holder.TextButtonViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2

class TextButtonBinder(private val clickListener: TextButtonViewHolder.TextButtonListener?) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(TextButtonSnippetDataType2::class.java
) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // Both casts expect this binder to receive only TextButtonSnippetDataType2 items; any
        // other item type throws ClassCastException, while a null holder makes the whole block
        // below skip.
        val snippetData = data as TextButtonSnippetDataType2
        val viewHolder = holder as TextButtonViewHolder?
        super.bindView(snippetData, viewHolder)
        viewHolder?.apply viewHolder@{
            // Stored first so the holder's stepper and subtitle click callbacks report this item
            // rather than the one bound before.
            this.snippetData = snippetData
            titleView.bindTextData(
                ZTextData.Companion.create(
                    24,
                    snippetData.titleData,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
            subtitleView.bindTextData(
                ZTextData.Companion.create(
                    23,
                    this.snippetData?.subtitleData,
                    colorAttr = android.R.attr.textColorSecondary
                )
            )
            priceView.bindTextData(
                ZTextData.Companion.create(
                    13,
                    this.snippetData?.priceData,
                    colorAttr = android.R.attr.textColorPrimary
                )
            )
            // The icon shows only when its code is non-empty; otherwise it is set to GONE so a
            // recycled row does not keep an earlier icon.
            if (!this.snippetData?.iconData?.code.isNullOrEmpty()) {
                iconView?.run {
                    visibility = View.VISIBLE
                    // Example: a title starting with "Add" aligns the icon to the top, while "add"
                    // or an empty or null title centers it.
                    gravity = if (snippetData.titleData?.text?.firstOrNull()?.isUpperCase() == true) {
                        Gravity.TOP
                    } else {
                        Gravity.CENTER
                    }
                    text = this@viewHolder.snippetData?.iconData?.code
                    // Falls back to the theme's accent color when getColorFromData gives null for
                    // the icon color.
                    val color = getColorFromData(
                        itemView.context,
                        this@viewHolder.snippetData?.iconData?.color
                    ) ?: itemView.context.getAccentColor()
                    setTextColor(color)
                }
            } else {
                iconView?.visibility = View.GONE
            }
            stepperView?.apply {
                setZStepperSizeType(2)
                setStepperColors(
                    ContextCompat.getColor(itemView.context, R.color.sushi_black),
                    ContextCompat.getColor(itemView.context, R.color.sushi_red_500),
                    ContextCompat.getColor(itemView.context, R.color.sushi_red_500),
                    ContextCompat.getColor(itemView.context, R.color.sushi_red_050)
                )
                // Missing extra data counts as count type 0 and count 0.
                setCountType(this@viewHolder.snippetData?.extraData?.countType ?: 0)
                setCount(this@viewHolder.snippetData?.extraData?.count ?: 0, true)
            }

            val borderColor = getColorFromData(itemView.context, this.snippetData?.borderColor)
            val defaultBgColor = getColorFromData(itemView.context, this.snippetData?.snippetBgColor)
            // With a resolvable background color the row gets a rounded, stroked background; the
            // stroke uses the border color, or the background color itself when none resolves, so
            // the edge blends in. Without one the background is set to null, which also drops any
            // background left from a previously bound item.
            defaultBgColor?.let {
                itemView.setBackgroundWithStroke(
                    it,
                    cornerRadius = itemView.context.getPixelOffset(R.dimen.corner_radius_micro).toFloat(),
                    strokeColor = borderColor ?: it,
                    strokeWidth = itemView.context.getPixelOffset(R.dimen.sushi_spacing_pico)
                )
            } ?: run {
                itemView.background = null
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.layout_text_button_type_2, parent, false)
        return TextButtonViewHolder(view!!, this.clickListener)
    }

}
