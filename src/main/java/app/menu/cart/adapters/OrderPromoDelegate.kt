/*
 * Binds OrderPromo rows into the promo header layout held by a PromoViewHolder2. createViewHolder
 * inflates that layout and gives each holder the PromoListener. bindView stores the promo on the
 * holder first, because every later read goes through holder.orderPromo. Most views get an
 * explicit state on both sides of their condition, since a recycled holder keeps whatever an
 * earlier row set. Clicks go to PromoCodeClickListener objects, each built with the holder and its
 * own index.
 */
package app.menu.cart.adapters

import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.filter.PromoViewHolder2
import app.resources3.ResourceUtils
import app.ui.checkbox.view.IconTextView
import app.ui.color.getColorOrDefault
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderPromo
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.createImageLoadListener
import com.zomato.ui.atomiclib.utils.getPrimaryTextColor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zimageloader.ZImageLoader
import unnamed.PromoCodeClickListener

/**
 * The same communicator instance is handed to every holder this renderer creates.
 */
class OrderPromoDelegate(val communicator: PromoViewHolder2.PromoListener) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(OrderPromo::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_promo_header, parent, false)
        return PromoViewHolder2(v, communicator)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // This is an unchecked cast, so a row of any other type throws ClassCastException here.
        val orderPromo = data as OrderPromo
        val promoViewHolder2: PromoViewHolder2? = holder as PromoViewHolder2?
        super.bindView(orderPromo, holder)
        // A null holder returns right after the base binding, so none of the view work below runs.
        if (promoViewHolder2 == null) return
        // It must be assigned before the reads below, which all go through holder.orderPromo, and
        // the click listeners receive the holder rather than the promo.
        promoViewHolder2?.orderPromo = orderPromo

        // Image
        if (TextUtils.isEmpty(orderPromo?.image)) {
            promoViewHolder2?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.visibility = View.GONE
        } else {
            ZImageLoader.loadImage(promoViewHolder2?.itemView?.findViewById<ZRoundedImageView>(R.id.image), promoViewHolder2?.orderPromo?.image)
            promoViewHolder2?.itemView?.findViewById<ZRoundedImageView>(R.id.image)?.visibility = View.VISIBLE
        }
        promoViewHolder2?.itemView?.findViewById<ZTextView>(R.id.promo_title)?.text = promoViewHolder2.orderPromo?.title
        promoViewHolder2?.itemView?.findViewById<ZTextView>(R.id.promo_subtitle)?.text = promoViewHolder2.orderPromo?.subtitle
        promoViewHolder2?.itemView?.findViewById<ZTextView>(R.id.promo_code)?.text = promoViewHolder2.orderPromo?.buttonTitle?.text
        // The colour comes from getColorOrDefault on the button title colour, with the theme's
        // primary text colour as the default.
        promoViewHolder2?.itemView?.findViewById<TextView>(R.id.promo_code)?.setTextColor(promoViewHolder2.orderPromo?.buttonTitle?.color.getColorOrDefault(promoViewHolder2.itemView.context.getPrimaryTextColor()))
        // When promoImage is null, the expression is null rather than true, so it takes the hide
        // branch just as an empty string does.
        if (promoViewHolder2?.orderPromo?.promoImage?.isNotEmpty() == true) {
            promoViewHolder2.itemView.findViewById<ZRoundedImageView>(R.id.promo_image).visibility = View.VISIBLE
            ZImageLoader.loadImage(
                    promoViewHolder2.itemView.findViewById<ZRoundedImageView>(R.id.promo_image),
                    null,
                    promoViewHolder2.orderPromo!!.promoImage,
                    0,
                    createImageLoadListener(null, promoViewHolder2.itemView.findViewById<ZRoundedImageView>(R.id.promo_image)))
        } else {
            promoViewHolder2.itemView.findViewById<ZRoundedImageView>(R.id.promo_image).visibility = View.GONE
        }

        // The promo code is styled as a button when a code is available or a button title is set
        if (promoViewHolder2?.orderPromo?.codeAvailable == true ||
            promoViewHolder2?.orderPromo?.buttonTitle?.text.isNullOrEmpty().not()) {

            promoViewHolder2?.itemView?.findViewById<ZTextView>(R.id.promo_code)?.setTextViewType(34)
            promoViewHolder2?.itemView?.findViewById<TextView>(R.id.promo_code)?.isAllCaps = true
            // If the promo supplies no colours, the background defaults to blue 050 and the border
            // to blue 400.
            val backgroundColor: Int = promoViewHolder2.orderPromo?.buttonBgColor.getColorOrDefault(ResourceUtils.getColor(R.color.sushi_blue_050))
            val borderColor: Int = promoViewHolder2.orderPromo?.buttonBorderColor.getColorOrDefault(ResourceUtils.getColor(R.color.sushi_blue_400))

            promoViewHolder2?.itemView?.findViewById<ZTextView>(R.id.promo_code)?.let {
                ViewUtils.setRoundedRectangleBackground(
                        it,
                        backgroundColor,
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_pico),
                        borderColor
                )
            }

            promoViewHolder2.itemView.findViewById<ZButton>(R.id.promo_action)?.setButtonData(promoViewHolder2.orderPromo?.promoActionButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            // The button is disabled only when an action button exists and its isActionDisabled
            // equals 1. A missing button, or any other value, leaves it enabled.
            promoViewHolder2.itemView.findViewById<ZButton>(R.id.promo_action)?.isEnabled = !(promoViewHolder2.orderPromo?.promoActionButton != null &&
                    promoViewHolder2.orderPromo?.promoActionButton?.isActionDisabled == 1)

            promoViewHolder2.itemView.findViewById<ZButton>(R.id.promo_action)?.gravity = Gravity.END
            promoViewHolder2.itemView.findViewById<ZButton>(R.id.promo_action)?.visibility = View.VISIBLE
            promoViewHolder2.itemView.findViewById<ViewGroup>(R.id.promoCodeLayout)?.visibility = View.VISIBLE
            promoViewHolder2.itemView.findViewById<View>(R.id.promo_code_top_separator)?.visibility = View.VISIBLE
        } else {
            // This undoes the caps, text type and background set by the other branch, which a
            // recycled holder may still carry.
            promoViewHolder2?.itemView?.findViewById<TextView>(R.id.promo_code)?.isAllCaps = false
            promoViewHolder2?.itemView?.findViewById<ZTextView>(R.id.promo_code)?.setTextViewType(12)

            promoViewHolder2?.itemView?.findViewById<TextView>(R.id.promo_code)
                ?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))

            promoViewHolder2?.itemView?.findViewById<Button>(R.id.promo_action)?.visibility = View.GONE
            promoViewHolder2?.itemView?.findViewById<ViewGroup>(R.id.promoCodeLayout)?.visibility = View.GONE

            // INVISIBLE keeps the separator's space in the layout, while the action button and
            // code layout above are fully removed with GONE.
            promoViewHolder2?.itemView?.findViewById<View>(R.id.promo_code_top_separator)?.visibility = View.INVISIBLE
        }

        // This runs after the branch above, so when title and subtitle are both null or empty it
        // overrides either visibility with GONE.
        if (promoViewHolder2?.orderPromo?.title.isNullOrEmpty() && promoViewHolder2?.orderPromo?.subtitle.isNullOrEmpty()) {
            promoViewHolder2?.itemView?.findViewById<NitroZSeparator>(R.id.promo_code_top_separator)?.visibility = View.GONE
        }

        // Vertical subtitles are bound in every case, whichever code style was chosen.
        IconTextView.bindItems(promoViewHolder2.itemView.findViewById<LinearLayout>(R.id.promo_vertical_subtitles), promoViewHolder2?.orderPromo?.verticalSubTitles)

        // Ripple and click handling only when the action button has an action
        if (promoViewHolder2?.orderPromo?.promoActionButton?.clickAction?.actionType != null) {
            // The foreground setter only applies from API 23, so older versions get the ripple as
            // a background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                promoViewHolder2?.itemView?.findViewById<ZTextView>(R.id.promo_code)?.foreground = ViewUtils.getRippleForegroundDrawable(ResourceUtils.getColor(R.color.sushi_blue_050), null)
            } else {
                promoViewHolder2?.itemView?.findViewById<ZTextView>(R.id.promo_code)?.background = ViewUtils.getRippleBackgroundDrawable(ResourceUtils.getColor(R.color.sushi_blue_050), null, 0f)
            }
            // Each clickable view gets its own listener with a distinct index: 0, 1 or 2. All
            // three share the same holder.
            promoViewHolder2?.itemView?.findViewById<Button>(R.id.promo_action)?.setOnClickListener(PromoCodeClickListener(0, promoViewHolder2))
            promoViewHolder2?.itemView?.findViewById<TextView>(R.id.promo_code)?.setOnClickListener(PromoCodeClickListener(1, promoViewHolder2))
            promoViewHolder2?.itemView?.findViewById<ViewGroup>(R.id.promoCodeLayout)?.setOnClickListener(PromoCodeClickListener(2, promoViewHolder2))
        } else {
            // This clears the action and layout listeners so a recycled holder does not keep
            // handlers from an earlier promo.
            promoViewHolder2?.itemView?.findViewById<Button>(R.id.promo_action)?.setOnClickListener(null)
            promoViewHolder2?.itemView?.findViewById<ViewGroup>(R.id.promoCodeLayout)?.setOnClickListener(null)
        }
    }
}
