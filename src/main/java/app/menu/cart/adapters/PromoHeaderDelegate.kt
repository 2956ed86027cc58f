/*
 * Binds PromoHeaderDataWrapper rows into a PromoHeaderViewHolder. createViewHolder inflates the
 * header layout and passes in the optional listener. bindView stores the wrapper on the holder,
 * then styles the title, subtitle, tag, icon, button and background from the inner
 * promoHeaderData. Any ripple is cleared first and set again only when the button has a click
 * action, so recycled holders do not keep a stale one. Button and item click listeners are
 * attached even when promoHeaderData is null.
 */
package app.menu.cart.adapters

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.menu.filter.PromoHeaderViewHolder
import app.resources3.ResourceUtils
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import unnamed.PromoHeaderClickListener

/**
 * communicator defaults to null, so this renderer can be built without a listener. It is forwarded
 * unchanged to each holder.
 */
class PromoHeaderDelegate(val communicator: PromoHeaderViewHolder.PromoHeaderListener? = null) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(PromoHeaderDataWrapper::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_promo_header_data, parent, false)
        return PromoHeaderViewHolder(v, communicator)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val promoHeaderDataWrapper = data as PromoHeaderDataWrapper
        val promoHeaderViewHolder = holder as PromoHeaderViewHolder?
        super.bindView(promoHeaderDataWrapper, promoHeaderViewHolder)
        // A null holder returns after the base binding, so no styling or listeners are applied.
        if (promoHeaderViewHolder == null) return
        promoHeaderViewHolder?.promoHeaderData = promoHeaderDataWrapper
        // When promoHeaderData is null, this whole styling block is skipped, but the click
        // listeners at the end are still set.
        promoHeaderDataWrapper.promoHeaderData?.apply {

            // This clears any ripple a previous row installed, using the same API 23 split as the
            // ripple code below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                promoHeaderViewHolder?.itemView?.foreground = null
            } else {
                promoHeaderViewHolder?.itemView?.background = null
            }
            // getColorFromData resolves bgColor. When it yields null, as for a missing bgColor,
            // the background falls back to blue 050.
            promoHeaderViewHolder?.itemView?.setBackgroundColor(promoHeaderViewHolder.itemView.context.getColorFromData(promoHeaderViewHolder.promoHeaderData?.bgColor)
                ?: ContextCompat.getColor(promoHeaderViewHolder.itemView.context, R.color.sushi_blue_050))

            promoHeaderViewHolder?.title?.apply {
                setTextData(ZTextData.create(45, title, textColorRes = R.color.sushi_grey_900))
            }

            promoHeaderViewHolder?.subtitle?.apply {
                setTextData(ZTextData.create(22, subtitle, textColorRes = R.color.sushi_grey_500))
            }

            // The tag is shown only when both the rightTag data and the tag view exist. Otherwise
            // the view is hidden so a recycled holder does not show an old tag.
            if (rightTag != null && promoHeaderViewHolder?.tag != null) {
                promoHeaderViewHolder.tag?.apply {
                    visibility = View.VISIBLE
                    setTagData(rightTag)
                    tagSize = 1
                }
            } else {
                promoHeaderViewHolder?.tag?.visibility = View.GONE
            }
            promoHeaderViewHolder?.icon?.setIconData(ZIconData.fromIconData(leftIcon), 8)
            promoHeaderViewHolder?.button?.setButtonData(button, com.zomato.ui.atomiclib.R.dimen.dimen_0)

            // Ripple on the whole header only when its button has a click action
            if (button?.clickAction != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    promoHeaderViewHolder?.itemView?.foreground =
                        ViewUtils.getRippleForegroundDrawable(ResourceUtils.getColor(R.color.sushi_blue_050), null)
                } else {
                    promoHeaderViewHolder?.itemView?.background =
                        ViewUtils.getRippleBackgroundDrawable(ResourceUtils.getColor(R.color.sushi_blue_050), null, 0f)
                }
            }

        }
        // Index 0 goes to the button and index 1 to the whole item. Both listeners receive the
        // holder and the wrapper.
        promoHeaderViewHolder?.button?.setOnClickListener(PromoHeaderClickListener(0, promoHeaderViewHolder, promoHeaderDataWrapper))
        promoHeaderViewHolder?.itemView?.setOnClickListener(PromoHeaderClickListener(1, promoHeaderViewHolder, promoHeaderDataWrapper))
    }

}
