/*
 * Renders an ErrorType1Data item in a RecyclerView as an error block with an image, a title, a
 * subtitle and an optional action button. createViewHolder inflates the layout once per holder and
 * fixes the image width from the screen height. bindView then fills those views on every bind and
 * forwards button clicks to the optional ErrorActionListener given at construction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.ContactViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ui.kit.lib.utils.rv.listeners.ErrorActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.setContinuousIconText
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

class ErrorType1Renderer(private val actionListener: ErrorActionListener? = null) : RvRenderer<com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer.ErrorType1RVData, RecyclerView.ViewHolder>(com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer.ErrorType1RVData::class.java) {
    /**
     * Wraps ErrorType1Data so it can sit in a list of UniversalRvData; its class is the one this
     * renderer passes to its base.
     */
    data class ErrorType1RVData(val errorData: ErrorType1Data) : UniversalRvData
    override fun bindView(data: ErrorType1RVData, holder: RecyclerView.ViewHolder?) {
        val typedData = data as ErrorType1RVData
        // The holder is cast to ContactViewHolder, the type createViewHolder builds; a null holder
        // stays null, and every view lookup below is then skipped.
        val viewHolder = holder as ContactViewHolder?
        super.bindView(typedData, viewHolder)
        // The image source is chosen by priority: a non-empty URL in imageData wins, then a
        // drawable resource id, and otherwise the image view is hidden. For example, imageData
        // with an empty url and imageDrawable set shows the drawable.
        val shouldShowImage = !typedData.errorData.imageData?.url.isNullOrEmpty()
        if (shouldShowImage) {
            viewHolder?.itemView?.findViewById<ZRoundedImageView>(R.id.errorImage)?.setImageData(typedData.errorData.imageData)
        } else if (typedData.errorData.imageDrawable != null) {
            viewHolder?.itemView?.findViewById<ZRoundedImageView>(R.id.errorImage)?.visibility = View.VISIBLE
            viewHolder?.itemView?.findViewById<ZRoundedImageView>(R.id.errorImage)?.setImageResource(typedData.errorData.imageDrawable!!)
        } else {
            viewHolder?.itemView?.findViewById<ZRoundedImageView>(R.id.errorImage)?.visibility = View.GONE
        }

        // Title and subtitle are built through ZTextData with fixed colors, grey 900 for the title
        // and grey 800 for the subtitle.
        viewHolder?.itemView?.findViewById<ZTextView?>(R.id.errorMessage).setTextData(ZTextData.create(23, typedData.errorData.titleData, color = R.color.sushi_grey_900))
        viewHolder?.itemView?.findViewById<ZTextView?>(R.id.errorSubtitle).setTextData(ZTextData.create(22, typedData.errorData.subtitleData, color = R.color.sushi_grey_800))
        // The button shows only when its text is non-empty; a null button or null text hides it.
        if (typedData.errorData.button?.text.isNullOrEmpty()) {
            viewHolder?.itemView?.findViewById<ZButton>(R.id.button)?.visibility = View.GONE
        } else {
            viewHolder?.itemView?.findViewById<ZButton>(R.id.button)?.visibility = View.VISIBLE
            viewHolder?.itemView?.findViewById<ZButton?>(R.id.button)?.let {
                // leftIcon carries a color: the button data's color resolved against the item's
                // context, falling back to sushi_red_500 when that gives null. The icon size comes
                // from the sushi_textsize_300 dimension.
                it.setContinuousIconText(
                    infix = typedData.errorData.button?.text,
                    leftIcon = viewHolder.itemView?.context?.let { context ->
                        getColorFromData(context, typedData.errorData.button?.color)
                    } ?: ContextCompat.getColor(viewHolder.itemView.context, R.color.sushi_red_500),
                    suffix = typedData.errorData.button?.suffixIcon?.code,
                    leftDrawable = typedData.errorData.button?.prefixIcon?.code,
                    iconSize = viewHolder.itemView?.context?.let { context ->
                        getPixelOffset(context, R.dimen.sushi_textsize_300).toFloat()
                    }
                )
            }
            // A new listener is set on each bind, so a click reports the current item's errorData
            // with its item view; with no actionListener a click does nothing.
            viewHolder?.itemView?.findViewById<ZButton>(R.id.button)?.setOnClickListener {
                actionListener?.onActionClicked(typedData.errorData, viewHolder.itemView)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        val view = inflater.inflate(R.layout.layout_error_type_1, parent, false)
        val vh = ContactViewHolder(view)
        // The image width is set once per holder here, not on bind, so every item later bound to
        // this holder keeps it.
        val imageView = vh.itemView.findViewById<ZRoundedImageView>(R.id.errorImage)
        val layoutParams = imageView.layoutParams
        // The error image takes 30% of the screen size
        layoutParams.width = (vh.itemView.context.getScreenHeight() * 30) / 100
        return vh
    }
}
