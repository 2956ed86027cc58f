/*
 * Builds a white option row from the inflated multi-select snippet. Each label in the data becomes
 * a text view in the labels layout, and a stepper payload also adds a ZStepper to the selection
 * layout. The stepper's callbacks go to a ZiaStepperListener that holds this view. Through it,
 * count changes reach the listener and are written back into ziaInteractiveChildData.type. Any
 * type that is not a stepper shows only the labels.
 */
package app.chat.bubble

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

class ZiaMultiSelectView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    val ziaInteractiveChildData: ZiaInteractiveChildData,
    val listener: SelectionListener?
) :
    LinearLayout(ctx, attrs, defStyle, defStyleRes) {

    init {
        // The snippet is inflated into this view, so inflate returns this layout and the white
        // background is set on it.
        View.inflate(
            context,
            R.layout.zia_multi_select_option_snippet,
            this
        ).setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        ziaInteractiveChildData.content.labels.forEach {
            findViewById<LinearLayout>(R.id.labelsLayout).addView(
                ZTextView(ctx).apply {
                    setMarkdownOrTextData(ZTextData.create(12, data = it.textData))
                }
            )
        }

        (
            if (ziaInteractiveChildData.type is ZiaStepperInteractiveType)
                ZStepper(ctx).apply {
                    (ziaInteractiveChildData.type as? ZiaStepperInteractiveType)?.run {
                        // A null minValue leaves the stepper's own starting count; otherwise the
                        // count starts at the minimum, and maxCount is set the same way.
                        minValue?.also { count = it.toInt() }
                        maxValue?.also { maxCount = it.toInt() }
                    }
                    // The listener needs both this view and the stepper, because it updates the
                    // stepper's count and this view's data.
                    stepperInterface = ZiaStepperListener(this@ZiaMultiSelectView, this)
                }
            else null
        )?.let { findViewById<LinearLayout>(R.id.selectionLayout).addView(it) }
    }

    /**
     * Receives a change of +1 or -1 from ZiaStepperListener, not the resulting total.
     */
    interface SelectionListener {
        fun onCountChanged(count: Int)
    }
}
