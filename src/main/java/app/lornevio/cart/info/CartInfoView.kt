/*
 * Renders one cart info row: a title whose text and margins come from the bound data, an optional
 * background colour and an optional bottom separator. The layout is inflated once in init, and
 * setData looks up the child views on every call, so the same view can be rebound to other rows.
 */
package app.lornevio.cart.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.snippet.infoData.LorneVioV2CartInfoData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setTextData

class CartInfoView @JvmOverloads constructor(context: Context,  attrs: AttributeSet? = null,  defStyle: Int =  0): LinearLayout(context, attrs, defStyle), DataSettable<LorneVioV2CartInfoData> {

    /**
     * Zero offset used to reset the title margins when the data has no layout config, so a
     * recycled row does not keep the margins of a previous row.
     */
    val dimen0 = resources.getDimensionPixelOffset(R.dimen.dimen_0)
    init {
        View.inflate(context, 2131559227, this)
        orientation = VERTICAL
    }

    override fun setData(data: LorneVioV2CartInfoData?) {
        val tv = findViewById<ZTextView>(R.id.title)
        val titleData = data?.titleData
        tv.setTextData(titleData)
        val layoutConfig = data?.layoutConfig
        if (layoutConfig != null) {
            tv.setMarginsFromConfig(layoutConfig)
        } else {
            tv.setMargins(dimen0, dimen0, dimen0, dimen0)
        }

        val bgColor = data?.bgColor?.getColor(context)
        // Clearing the background when no colour resolves stops a recycled row from keeping the
        // previous row's colour.
        bgColor?.let { setBackgroundColor(it) } ?: run { background = null }

        val bottomSeparatorView = findViewById<View>(R.id.bottomSeparator)
        // Null data hides the separator, the same as showBottomSeparator being false.
        bottomSeparatorView.visibility = if (data != null && data.showBottomSeparator) View.VISIBLE else View.GONE
    }
}
