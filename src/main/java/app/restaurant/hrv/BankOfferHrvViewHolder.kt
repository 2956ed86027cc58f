/*
 * Binds a BankOffer to the horizontal-list card, fixing its look through overrides and routing
 * taps and tracking. The constructor keeps the listener only if it implements
 * BankOfferClickListener, so clicks from any other provider do nothing. Analytics send the offer's
 * tapEname.
 */
package app.restaurant.hrv

import android.widget.ImageView
import app.cache.LoginUtils
import app.resources3.ResourceUtils
import app.tracking.AnalyticsUtils
import app.ui.hrv.interaction.BaseOfferInterActionProvider
import app.ui.hrv.viewholder.BaseHrvViewHolder
import app.ui.utils.AppUiHelpers
import com.application.zomato.nitro.home.data.BankOffer

class BankOfferHrvViewHolder(listener: BaseOfferInterActionProvider?) : BaseHrvViewHolder<BankOffer?>() {
    var clickListener: BankOfferClickListener? = null
    init {
        clickListener = listener as? BankOfferClickListener
    }
    override fun getBgColor(): Int {
        // A parsed colour of 0 is the trigger for the resource colour, e.g. a missing bgColor.
        val color = LoginUtils.parseColor(hrvData?.innerData?.bgColor)
        // fall back to the default background colour when the offer has none
        return if (color == 0) ResourceUtils.getColor(2131100626) else color
    }
    /**
     * Fixed card settings: image position 0, FIT_CENTER images, two description lines and span
     * count 0.
     */
    override fun getImagePosition(): Int = 0
    override fun onItemClick() {
        clickListener?.onBankOfferClick(hrvData?.innerData)
    }
    override fun getScaleType(): ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    override fun getImageHeight(): Int = ResourceUtils.getDimensionPixelOffset(2131165306)
    override fun getDescriptionMaxLines(): Int = 2
    override fun getSpanCount(): Int = 0
    /**
     * The corner radius is derived from the current card width, so it scales with the card.
     */
    override fun getCornerRadius(): Int = AppUiHelpers.computeOffsetFromInt(2131166012, 2, getCardWidth())
    override fun onTrackClick() = AnalyticsUtils.track(hrvData?.innerData?.tapEname)

    interface BankOfferClickListener {
        fun onBankOfferClick(bankOffer: BankOffer?)
    }
}
