package app.menu.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.rv.DataSettable
import com.library.zomato.ordering.data.PromoTicketViewData

/**
 * The menu's promo ticket: the promo's title, its subtitle and its code. A tap reports the ticket
 * to [interaction]; showing a ticket reports it as viewed.
 */
open class PromoTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PromoTicketInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<PromoTicketViewData> {

    private val title = TextView(context)
    private val subtitle = TextView(context)
    private val code = TextView(context)
    private var data: PromoTicketViewData? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(code)
        setOnClickListener { data?.let { interaction?.onPromoClicked(it) } }
    }

    override fun setData(data: PromoTicketViewData?) {
        this.data = data
        title.text = data?.promo?.title
        subtitle.text = data?.promo?.subtitle
        code.text = data?.promo?.voucherCode
        data?.let { interaction?.onPromoViewed(it) }
    }

    /** What a promo ticket reports: it was tapped or shown. */
    interface PromoTicketInteraction {
        fun onPromoClicked(orderPromo: PromoTicketViewData)
        fun onPromoViewed(orderPromo: PromoTicketViewData)
    }
}
