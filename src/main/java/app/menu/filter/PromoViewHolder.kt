/*
 * View holder for a menu promo card. It exposes optional tag, icon, subtitle, image and container
 * views, which are null when the layout lacks those ids. It reports clicks on and views of the
 * bound promo to an optional PromoListener. Binding code must assign promo; until then, clicks and
 * onViewed report nothing. The single click listener is attached to the whole item once and reads
 * promo at click time, so reassigning promo when the holder is reused is enough.
 */
package app.menu.filter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.LifecycleAware
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class PromoViewHolder(itemView: View, val listener: PromoListener? = null, viewType: Int = 1) :
    RecyclerView.ViewHolder(itemView), LifecycleAware {
    val tagTextView: ZTextView? = itemView.findViewById(R.id.tagViewText)
    val tagIconView: ZIconFontTextView? = itemView.findViewById(R.id.tagViewIcon)
    val containerView: ConstraintLayout? = itemView.findViewById(R.id.containerView)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val imageView: ZRoundedImageView? = itemView.findViewById(R.id.image)
    var promo: MenuPromoV2Data? = null

    private val clickListener = object : View.OnClickListener {
        override fun onClick(p0: View?) {
            promo?.let {
                listener?.onPromoClicked(it)
            }
        }
    }

    init {
        itemView.setOnClickListener(clickListener)
    }

    /**
     * Reports a view only when both promo and listener are set.
     */
    override fun onViewed() {
        promo?.let {
            listener?.onPromoViewed(it)
        }
    }

    override fun onDetached() {
    }

    interface PromoListener {
        fun onPromoClicked(promo: MenuPromoV2Data)
        fun onPromoViewed(promo: MenuPromoV2Data)
    }
}
