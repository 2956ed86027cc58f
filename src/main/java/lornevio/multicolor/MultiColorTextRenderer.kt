/*
 * Binds MultiColorTextData rows to a ZTextView created in code. Each character segment is joined
 * into one string: segments whose color resolves get a foreground color span, and the rest stay
 * plain. Letter spacing is copied from the data, and the built string is set as the view's text.
 */
package lornevio.multicolor

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.zomatoPay.views.MultiColorTextData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextData
import f.b.a.b.a.a.r.bind.RvRenderer

class MultiColorTextRenderer : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(MultiColorTextData::class.java) {

    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {

        val dataObj = data as MultiColorTextData
        val vH = viewHolder as MultiColorTextRenderer.MultiColorTextViewHolder?
        super.bindView(dataObj, vH)
        // A new builder on each bind keeps spans from a recycled row from carrying over.
        val spannableString = SpannableStringBuilder()

        // With no holder, the loop and the later setters are all skipped.
        vH?.textView?.context?.let { context ->
            for (item in dataObj.characters) {
                val color = context.getColorFromData(item.color)
                color?.let {
                    // SPAN_EXCLUSIVE_EXCLUSIVE limits the span to exactly this segment's
                    // characters.
                    spannableString.append(
                        item.text,
                        ForegroundColorSpan(it),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } ?: spannableString.append(item.text)
            }
        }
        vH?.textView?.letterSpacing = dataObj.letterSpacing

        vH?.textView?.setTextData(
            ZTextData.create(38, text = spannableString)
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MultiColorTextRenderer.MultiColorTextViewHolder(parent)
    }

    class MultiColorTextViewHolder : RecyclerView.ViewHolder {
        val textView: ZTextView

        constructor(textView: ZTextView) : super(textView) {
            this.textView = textView
        }
        /**
         * The ZTextView is itself the item view, filling the parent's width and wrapping its
         * height.
         */
        constructor(parent: ViewGroup) : this(
            ZTextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )
    }
}
