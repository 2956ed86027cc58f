/*
 * Shows the ribbon bound to emitted RibbonData, or hides it when the value is null.
 */
package app.lornevio.cart

import android.view.View
import com.application.zomato.R
import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import app.resources3.ResourceUtils

class RibbonObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val ribbonData = t as LorneVioV3CartPageResponse.RibbonData?

        val binding = cartFragment.binding
        if (ribbonData != null) {
            binding.ribbonContainer.visibility = View.VISIBLE
            // The background and title colors come from fixed resources, not from the response, so
            // every ribbon gets the same purple styling.
            binding.ribbonContainer.setBackgroundColor(ResourceUtils.getColor2(R.color.sushi_purple_100))

            // The response's title data is rebuilt through ZTextData.create, with the
            // sushi_purple_500 color passed in.
            binding.ribbonTitle.setMarkdownOrTextData(
                ZTextData.create(
                    22,
                    ribbonData.titleData,
                    color = R.color.sushi_purple_500
                )
            )

            binding.ribbonImage.setImageData(ribbonData.imageData)
        } else {
            // A null value changes only the visibility; the previous title and image stay in the
            // hidden views.
            binding.ribbonContainer.visibility = View.GONE
        }
    }
}
