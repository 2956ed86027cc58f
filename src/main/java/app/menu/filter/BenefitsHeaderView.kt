/*
 * Inflates a benefits header layout into this LinearLayout and fills it from a
 * BenefitsHeaderDataWrapper. setData picks the background color, then sets the title text and the
 * prefix and suffix icons. It reaches each child through findCachedView, which looks the view up
 * by id once and then keeps it in a lazily created map. Inflation happens in init, so the child
 * views already exist by the time setData looks them up.
 */
package app.menu.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.BenefitsHeaderDataWrapper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

class BenefitsHeaderView @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null, attrs: Int = 0) : LinearLayout(ctx, set, attrs), DataSettable<BenefitsHeaderDataWrapper> {

    private var data: BenefitsHeaderDataWrapper? = null
    /**
     * Child views keyed by resource id; stays null until the first lookup.
     */
    private var viewCache: HashMap<Int, View>? = null

    init {
        View.inflate(context, R.layout.layout_benefits_header, this)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: BenefitsHeaderDataWrapper?) {
        this.data = data
        // When data is null, only the stored reference is cleared; the views keep whatever they
        // showed before.
        data?.apply {
            // If getColorFromData yields null for bgColor, the fixed color resource is used
            // instead.
            setBackgroundColor(context.getColorFromData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_blue_050))
            (findCachedView(R.id.title) as ZTextView?)?.setMarkdownOrTextData(ZTextData.Companion.create(type = 45, data = data.headerData?.titleData, color = R.color.sushi_grey_900))
            (findCachedView(R.id.prefixIcon) as ZIconFontTextView?).setIconFontData(data.headerData?.prefixIcon)
            (findCachedView(R.id.suffixIcon) as ZIconFontTextView?).setIconFontData(data.headerData?.suffixIcon)
        }
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        // A stored null also reads back as null, so an id that findViewById could not find is
        // searched again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }
}
