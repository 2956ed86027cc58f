/*
 * Click listener that hands its bound banner data to an optional banner listener, and does nothing
 * when none is given.
 */
package payments.banners.viewholders

import android.view.View

import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData

class BannerClickHandler(
    private val listener: BannerViewHolder.OnBannerClickListener?,
    private val bannerData: BannerData
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener?.onBannerClicked(bannerData)
    }
}
