package app.order.lib.common.gifting

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.gifting.GiftingFragment
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.setImageData

/** Shows the gifting page's header banner above the list; hidden when the page has none. */
class AddressViewActions(private val fragment: GiftingFragment) : Observer<ImageData?> {
    override fun onChanged(value: ImageData?) {
        val banner = fragment.view?.findViewById<ImageView>(R.id.header_image) ?: return
        banner.visibility = if (value == null) View.GONE else View.VISIBLE
        banner.setImageData(value)
    }
}
