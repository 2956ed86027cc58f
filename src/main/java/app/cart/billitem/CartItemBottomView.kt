package app.cart.billitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import unnamed.CartItemClickListener

/**
 * A snippet under the cart's dishes: its title and subtitle, and its right button. A tap on the
 * snippet and on its button go to [interaction].
 */
class CartItemBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** What the page does with the snippet's taps. */
    interface CartItemInteraction {
        fun onRightButtonClicked(data: CartItemBottomSectionData?)
        fun onBottomSectionClosed(data: CartItemBottomSectionData?)
        fun onActionItemClicked(data: CartItemBottomSectionData?)
    }

    var interaction: CartItemInteraction? = null

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val rightButton = Button(context)

    @JvmField
    var sectionData: CartItemBottomSectionData? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(subtitleView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(CartItemClickListener(0, this))
        rightButton.setOnClickListener(CartItemClickListener(1, this))
    }

    /** Shows [data]: its title, its subtitle and its right button, each hidden when absent. */
    fun setData(data: CartItemBottomSectionData?) {
        sectionData = data
        titleView.text = data?.titleData?.text
        subtitleView.text = data?.subtitleData?.text
        rightButton.text = data?.rightButton?.text
        titleView.visibility = if (titleView.text.isNullOrEmpty()) GONE else VISIBLE
        subtitleView.visibility = if (subtitleView.text.isNullOrEmpty()) GONE else VISIBLE
        rightButton.visibility = if (data?.rightButton == null) GONE else VISIBLE
    }
}
