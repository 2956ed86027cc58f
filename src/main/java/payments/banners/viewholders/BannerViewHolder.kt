/*
 * Holds the lazily bound title, subtitle, container and image views of one banner row, plus the
 * callback interface that BannerClickHandler uses to report which banner was tapped.
 */
package payments.banners.viewholders

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.ui.view.utils.bindView

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView: Lazy<View?> = view.bindView(R.id.title)

    val subtitleView: Lazy<View?> = view.bindView(R.id.subtitle)

    val containerView: Lazy<View?> = view.bindView(R.id.container)

    private val imageLazy: Lazy<View?> = view.bindView(R.id.image)

    /**
     * Casts on every read, so the view with the image id must be an ImageView or this throws.
     */
    val imageView: ImageView
        get() = imageLazy.value as ImageView

    interface OnBannerClickListener {
        fun onBannerClicked(bannerData: BannerData)
    }

    companion object {}
}
