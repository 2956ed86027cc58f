/*
 * Wraps a PaymentsButton in a FrameLayout with a ProgressBar centred over it. label keeps the
 * intended text, so setLoading(false) can restore it, and setText during loading only updates
 * label. The enabled state and the click listener are passed on to the inner button, which fills
 * the frame's width.
 */
package payments.zomato.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import payments.zomato.baseui.atoms.buttons.PaymentsButton

/**
 * A payment-kit button that can show a spinner in place of its text while its action runs.
 */
class PaymentsButtonWithLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The inner button gets the same attrs, so text and style set in XML apply to it, and label
     * starts from that text.
     */
    val button = PaymentsButton(context, attrs)
    private val loader = ProgressBar(context)
    private var label: CharSequence? = button.text

    init {
        // The inner button is built from the same attrs, so it may carry the wrapper's XML id;
        // clearing it keeps the id on the wrapper alone.
        button.id = View.NO_ID
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        loader.visibility = View.GONE
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setText(text: CharSequence?) {
        label = text
        if (loader.visibility != View.VISIBLE) button.text = text
    }

    fun getText(): CharSequence? = label

    fun setLoading(loading: Boolean) {
        loader.visibility = if (loading) View.VISIBLE else View.GONE
        // Loading empties the text so the spinner shows alone; turning loading off restores label,
        // including any text set meanwhile.
        button.text = if (loading) "" else label
    }

    fun isLoading(): Boolean = loader.visibility == View.VISIBLE

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener goes on the inner button, because that is the view that receives touches.
        button.setOnClickListener(l)
    }
}
