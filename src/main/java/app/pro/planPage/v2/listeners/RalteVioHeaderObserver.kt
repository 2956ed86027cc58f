/*
 * Binds the header's foreground and background images from each emitted RalteVioHeaderData,
 * passing null image data when the data or its top container is null.
 */
package app.pro.planPage.v2.listeners

import com.application.zomato.R
import com.application.zomato.pro.planPage.v1.data.RalteVioHeaderData
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import androidx.lifecycle.Observer

class RalteVioHeaderObserver(val fragment: RalteVioV2Fragment): Observer<RalteVioHeaderData?> {
    override fun onChanged(data: RalteVioHeaderData?) {
        // With no view, the safe call yields null, so setImageDataOrHide is called on a null
        // receiver rather than being skipped.
        fragment.view?.findViewById<ZRoundedImageView>(R.id.headerImageView).setImageDataOrHide(
            data?.topContainer?.image1
        )

        fragment.view?.findViewById<ZRoundedImageView>(R.id.headerBgImageView).setImageDataOrHide(
            data?.topContainer?.bgImage
        )
    }
}
