/*
 * Renders promo cards. createViewHolder sizes each card through setItemWidth when itemsPerScreen
 * is 1, and otherwise as a match-parent, wrap-content frame. bindView then styles the card from
 * MenuPromoV2Data: first the margins and padding, then the tag text, icon and colours, then the
 * container background, the subtitle and the image. The tag's gradient data is changed in place
 * (corner radius, stroke width and stroke colour) before the container block builds its background
 * from it, so those writes must come first.
 */
package app.menu.cart.adapters

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.menu.filter.PromoViewHolder
import app.auth.social.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.createRoundedStrokeDrawable
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setItemWidth
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.lib.R as UiLibR

/**
 * Both parameters are passed to every PromoViewHolder, and itemsPerScreen also picks the sizing
 * branch in createViewHolder.
 */
class MenuPromoV2Adapter (val listener: PromoViewHolder.PromoListener? = null,
                          val itemsPerScreen: Int = 1) :
    RvRenderer<MenuPromoV2Data, RecyclerView.ViewHolder>(MenuPromoV2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.menu_promos_v2_view, parent, false)

        // For example, itemsPerScreen 1 calls setItemWidth with the items_per_screen_menu_promo
        // dimension and 2; any other value, including 0 or a negative number, takes the full-width
        // frame branch.
        if (itemsPerScreen == 1)
            view.setItemWidth(R.dimen.items_per_screen_menu_promo, 2)
        else
            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

        return PromoViewHolder(view, listener, itemsPerScreen)
    }

    override fun bindView(item: MenuPromoV2Data, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        (holder as? PromoViewHolder)?.let {
            // The holder keeps the bound item, and the image binding at the end reads it back
            // through it.promo.
            it.promo = item
            val startTagData = item.tagData

            // Margins and padding are resource references from layoutConfigData; setPadding needs
            // pixels, so each padding value is resolved through getPixelOffset against the card's
            // context.
            it.itemView.setMarginsFromResources(
                item.layoutConfigData.marginStart,
                item.layoutConfigData.marginTop,
                item.layoutConfigData.marginEnd,
                item.layoutConfigData.marginBottom
            )
            it.itemView.setPadding(
                it.itemView.context.getPixelOffset(item.layoutConfigData.paddingStart),
                it.itemView.context.getPixelOffset(item.layoutConfigData.paddingTop),
                it.itemView.context.getPixelOffset(item.layoutConfigData.paddingEnd),
                it.itemView.context.getPixelOffset(item.layoutConfigData.paddingBottom)
            )

            // If the tag has no colour that resolves, the text falls back to grey 800, while the
            // icon below falls back to white.
            it.tagTextView?.setTextColor(it.itemView.context.getColorFromData(startTagData?.tagText?.color)
                ?: ContextCompat.getColor(it.itemView.context, UiLibR.color.sushi_grey_800))
            // A missing tag sets the text to null rather than keeping the text left by a recycled
            // view.
            it.tagTextView?.text = startTagData?.tagText?.text
            it.tagTextView?.setTextViewType(32)

            // The icon is shown only for a non-empty prefix icon code; a null or empty code sets
            // it to GONE, which also clears any visibility left by a previous bind.
            startTagData?.tagText?.prefixIcon?.code?.takeIf { code -> code.isNotEmpty() }?.let { code ->
                it.tagIconView?.visibility = View.VISIBLE
                it.tagIconView?.text = code
                it.tagIconView?.setTextColor(it.itemView.context.getColorFromData(startTagData.tagText?.color)
                    ?: ContextCompat.getColor(it.itemView.context, UiLibR.color.sushi_white))
            } ?: run {
                it.tagIconView?.visibility = View.GONE
            }
            // Smaller tag icon on screens up to 400 dpi
            val metrics = it.itemView.context.resources.displayMetrics
            if ( metrics.densityDpi <= 400)
                it.tagIconView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    it.itemView.context.resources.getDimension(UiLibR.dimen.dimen_11))

            val startGradientColorData = startTagData?.gradientColorData
            // These assignments change the item's own gradient data object, so the values stay on
            // the item across later binds.
            startGradientColorData?.cornerRadius = it.itemView.context.getPixelOffset(UiLibR.dimen.sushi_spacing_macro).toFloat()
            startGradientColorData?.strokeWidth = it.itemView.context.getPixelOffset(UiLibR.dimen.sushi_spacing_pico)
            // The stroke colour comes from the tag's border colour; when it is read below, the
            // fill colour is used as the fallback.
            startGradientColorData?.strokeColor = ZColorData.create(startTagData?.borderColor)

            // This block runs only when the holder has a container view and the tag has gradient
            // data; otherwise the container keeps its previous background.
            it.containerView?.run {
                val radius = context.getPixelOffset(UiLibR.dimen.sushi_spacing_macro).toFloat()
                val defColor = ContextCompat.getColor(context, R.color.sushi_white)
                val orientation = GradientDrawable.Orientation.TOP_BOTTOM
                startGradientColorData?.run {
                    // Fewer than two colours (a null list counts as zero) give a flat rounded
                    // drawable with a stroke; two or more give a top-to-bottom linear gradient.
                    // For example, one colour becomes the fill, and zero colours give a white
                    // fill.
                    if ((colors?.size ?: 0) < 2) {
                        val startColor =
                            if (colors?.let { list -> ListUtils.getItemAt(list, 0) } != null)
                                context.getColorFromData(colors?.let { list -> ListUtils.getItemAt(list, 0) })
                                    ?: defColor
                            else
                                defColor
                        // If unset, the stroke colour falls back to the fill colour and the stroke
                        // width falls back to the dimen_0 resource.
                        background = createRoundedStrokeDrawable(
                            startColor, radius, strokeColor?.getColor(context, startColor)
                                ?: startColor, strokeWidth ?: context.getPixelOffset(AtomicR.dimen.dimen_0)
                        )
                    } else
                        background = getLinearGradientColorDrawable(context, orientation = orientation)
                }
            }
            it.subtitleView?.bindTextData(ZTextData.create(
                11, startTagData?.subtitle,
                colorRes = UiLibR.color.sushi_grey_800
            ), android.view.View.GONE, null)

            // Plain let is used here rather than ?.let, so setImageData is called even when the
            // image data is null.
            it.promo?.promo?.imageData.let { imgParams -> it.imageView?.setImageData(imgParams) }
        }
    }
}
