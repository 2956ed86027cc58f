/*
 * Binds restaurant post data into a recycler row. createViewHolder inflates
 * rv_item_restaurant_post into a RestaurantPostViewHolder. bindView runs the base bind, then sets
 * the title, the date and a single tag from restaurantPostItemData. When the holder or the post
 * data is null, the views keep whatever they showed before, so a recycled row can still display an
 * earlier post.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.restaurant.adapter.RestaurantPostViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemRendererData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData

class RestaurantPostItemRenderer :
    RvRenderer<RestaurantPostItemRendererData, RestaurantPostViewHolder>(RestaurantPostItemRendererData::class.java) {
    override fun bindView(item: RestaurantPostItemRendererData, view: RestaurantPostViewHolder?) {
        super.bindView(item, view)
        view?.let { holder ->
            item.restaurantPostItemData?.let {
                // The colors are theme attributes, so the title and date follow the current
                // theme's primary and secondary text colors.
                holder.titleView.bindTextData(
                    ZTextData.Companion.create(
                        13,
                        it.title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        android.R.attr.textColorPrimary
                    )
                )
                holder.dateView.bindTextData(
                    ZTextData.Companion.create(
                        12,
                        it.date,
                        null,
                        null,
                        null,
                        null,
                        null,
                        android.R.attr.textColorSecondary
                    )
                )
                // Only the first tag of the post is shown
                holder.tagView.setTagData(it.tags?.firstOrNull())
            }
        }
    }

    /**
     * The parent is passed for layout params, and attachToRoot is false so that the list attaches
     * the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RestaurantPostViewHolder {
        return RestaurantPostViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rv_item_restaurant_post,
                parent,
                false
            )
        )
    }
}
