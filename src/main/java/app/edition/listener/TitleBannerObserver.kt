/*
 * Paints the pay-bill banner from a posted EditionTitleBGModel, taking the background colour from
 * the model, falling back to transparent, and the title as text. A value of any other type is
 * treated as null, so the banner is reset to transparent with a null title rather than left as it
 * was.
 */
package app.edition.listener

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setZTextData

class TitleBannerObserver(val fragment: EditionPayBillFragment): Observer<Any?> {

    override fun onChanged(it: Any?) {
        val bannerData = (it as? EditionTitleBGModel)
        fragment.takeIf { it.isAdded }?.activity?.let {
            // Because let is inline, this return leaves onChanged itself.
            if (it.isFinishing || it.isDestroyed) return
            fragment.bannerTextView?.let { view ->
                view.setBackgroundColor(getColorFromData(it, bannerData?.bgColor) ?: ContextCompat.getColor(it, R.color.color_transparent))
            }
            fragment.bannerTextView?.setZTextData(ZTextData.create(23, bannerData?.title))
        }
    }
}
