/*
 * Binds a restaurant header row in the cart to CartRatingViewHolder. Its title and subtitle text,
 * an optional rating snippet and an optional image are all read from the nested data of
 * CartRestaurantData.
 */
package app.cart.rv.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.CartRatingViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRestaurantData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.zimageloader.ZImageLoader

class CartRestaurantRenderer : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartRestaurantData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CartRatingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_restaurant_item, parent, false))
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val ratingData = data as CartRestaurantData
        val ratingDataHolder = holder as CartRatingViewHolder?
        super.bindView(ratingData, ratingDataHolder)
        // Nothing below runs for a null holder; the base bindView has already been called either
        // way.
        if (ratingDataHolder != null) {
            // Title and subtitle pass different style codes to ZTextData.create, and a null title
            // or subtitle is passed on as it is.
            ratingDataHolder.titleView.setZTextData(ZTextData.create(23, ratingData.data?.title))

            ratingDataHolder.subtitleView.setZTextData(ZTextData.create(12, ratingData.data?.subtitle))

            // Each optional view is set to VISIBLE or GONE on every bind because holders are
            // recycled, so otherwise a visibility left by an earlier item would carry over. Null
            // data or an empty list, for example ratingSnippets = [], hides the snippet.
            if (ratingData.data?.ratingSnippets?.isNotEmpty() == true) {
                ratingDataHolder.ratingSnippet?.setRatingData(ratingData.data?.ratingSnippets, null)
                ratingDataHolder.ratingSnippet?.visibility = View.VISIBLE
            } else {
                ratingDataHolder.ratingSnippet?.visibility = View.GONE
            }

            // isNotBlank also rejects whitespace, so a url of "  " hides the image instead of
            // loading it.
            if (ratingData.data?.image?.url?.isNotBlank() == true) {
                ZImageLoader.loadImage(ratingDataHolder.imageView, null, ratingData.data?.image?.url)
                ratingDataHolder.imageView?.visibility = View.VISIBLE
            } else {
                ratingDataHolder.imageView?.visibility = View.GONE
            }
        }
    }

}
