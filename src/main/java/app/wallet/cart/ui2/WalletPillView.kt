/*
 * Draws one tappable amount pill: a title, a subtitle and a rounded, bordered background coloured
 * from EvlaVikPillData. The layout is inflated once, at construction. setData stores the data and
 * rebinds the views, and a tap anywhere on the pill forwards the stored data to pillClickListener.
 * WalletPillSelectionListener is one listener: it changes the selection, then calls setData again
 * on each pill.
 */
package app.wallet.cart.ui2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.resources3.ResourceUtils
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPillData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.setTextData

class WalletPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<EvlaVikPillData> {

    private val resources = context.resources
    /**
     * Height used when the data gives no pillHeight.
     */
    private val defaultHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_44)

    private var pillData: EvlaVikPillData? = null
    var pillClickListener: PillClickListener? = null

    interface PillClickListener {
        fun onPillClick(data: EvlaVikPillData?)
    }

    init {
        // Pill layout resource
        inflate(context, 2131560212, this)
        setOnClickListener {
            pillClickListener?.onPillClick(pillData)
        }
    }


    override fun setData(data: EvlaVikPillData?) {
        pillData = data
        // Null data only clears the stored value, so a later tap reports null while the old views
        // stay.
        if (data == null) return
        // The layout params are replaced on every bind, so the height follows the current
        // pillHeight, or defaultHeight when that is null. The width always matches the parent.
        findViewById<LinearLayout>(R.id.pill_view_container).layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, data.pillHeight ?: defaultHeight)
        findViewById<ZTextView>(R.id.title).setTextData(ZTextData.Companion.create(24, data.titleData))
        findViewById<ZTextView>(R.id.subtitle).setTextData(ZTextData.Companion.create(11, data.subtitleData))
        // pillData equals data at this point. A missing bgColor falls back to sushi_white, and a
        // missing borderColor falls back to sushi_grey_300.
        findViewById<LinearLayout>(R.id.pill_view_container).setShapeBackground(
            color = context.getColorFromData(pillData?.bgColor) ?: resources.getColor(R.color.sushi_white),
            cornerRadius = resources.getDimension(R.dimen.corner_radius_base),
            strokeColor = context.getColorFromData(pillData?.borderColor) ?: resources.getColor(R.color.sushi_grey_300),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

}
