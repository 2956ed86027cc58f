/*
 * Passes the banner button's click action, read from the banner's current data at click time, to
 * its interaction listener if one is set.
 */
package app.edition.ui

import android.view.View

class GenericBannerButtonClickListener(private val banner: EditionGenericBannerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        banner.interaction?.onButtonClicked(banner.mData?.buttonData?.clickAction)
    }
}
