/*
 * Click listener for the body of a type 6 card. It stops the carousel and reports the click to the
 * card's ActionListener with no carousel action and with the card data's own click action. It then
 * tracks the card data.
 */
package app.ui.restaurant.v2type6

import android.view.View
import app.ui.tracking.events.trackClick as trackAction
import app.ui.json.holder.JsonHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType6

    class CardType6ClickListener(private val cardView: ZV2RestaurantCardType6): View.OnClickListener{

        override fun onClick(view: View?) {
            with(cardView){
                // The interaction must be set and must be an ActionListener; otherwise the
                // non-null assertion or the cast throws during the click.
                stopCarousel()
                (interaction!! as ZV2RestaurantCardType6.ActionListener).onZV2ResCardType6Clicked(
                    cardData,
                    null,
                    cardData?.clickAction
                )
            }
            JsonHolder.helper?.getTracker()?.let {
                it.trackAction(
                    cardView.cardData
                )
            }

        }
    }
