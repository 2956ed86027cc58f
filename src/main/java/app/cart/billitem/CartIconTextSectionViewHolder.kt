/*
 * Sets up a tappable row for an icon-and-text cart section and reports taps to an
 * IconTextSectionClickListener. The click handler reads sectionData when the tap happens, so
 * whoever binds the row must assign sectionData; the holder never sets it itself. A white ripple
 * is added once at construction, as the foreground on Android M and later and as the background
 * before that.
 */
package app.cart.billitem

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class CartIconTextSectionViewHolder
    (itemView: View, onClickListener: IconTextSectionClickListener): RecyclerView.ViewHolder(itemView) {

    val addMoreView: ZTextView = itemView.findViewById(R.id.tv_add_more)
    val iconView: ZIconFontTextView = itemView.findViewById(R.id.icon)
    // Null until assigned. While it is null, or while its clickAction is null, taps are ignored.
    var sectionData: CarIconTextSectionData? = null

    init {
        itemView.setOnClickListener {
            sectionData?.run {
                if (clickAction != null) {
                    onClickListener.onSectionClicked(this)
                }
            }
        }
        itemView.apply {
            val sushiWhite = R.color.sushi_white
            // Ripple as foreground where supported, otherwise as background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = ViewUtils.getRippleForegroundDrawable(ResourceUtils.getColor(sushiWhite), null)
            } else {
                background = ViewUtils.getRippleBackgroundDrawable(ResourceUtils.getColor(sushiWhite), null, 0f)
            }
        }
    }

    interface IconTextSectionClickListener {
        fun onSectionClicked(data: CarIconTextSectionData)
    }
}
