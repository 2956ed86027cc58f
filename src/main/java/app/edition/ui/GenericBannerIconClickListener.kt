/*
 * Reports an icon click with the banner itself as the view and the icon's click action from the
 * current data. It is skipped when no listener is set.
 */
package app.edition.ui

import android.view.View

class GenericBannerIconClickListener(private val banner: EditionGenericBannerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        banner.interaction?.onItemClicked(banner, banner.mData?.iconData?.clickAction)
    }
}
