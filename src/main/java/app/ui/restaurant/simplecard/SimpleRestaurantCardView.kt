/*
 * A ConstraintLayout restaurant card that inflates its layout once and hands binding and click
 * wiring to a ZResCardBaseHelper. setInteraction passes a callback to the helper, and setData
 * passes the card data, its secondary click action and a large corner radius. A state-list
 * animator scales the card as its state changes.
 */
package app.ui.restaurant.simplecard

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.snippet.callbacks.BaseCallback
import app.ui.rv.DataSettable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1

class SimpleRestaurantCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), DataSettable<SimpleRestaurantCardType1?> {

    val helper: ZResCardBaseHelper

    init {
        // The layout has to be inflated into this view before the helper is built from it.
        View.inflate(context, R.layout.layout_res_card_type_1, this)
        helper = ZResCardBaseHelper(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }
    fun setInteraction(restaurantInteraction: BaseCallback) {
        helper.setActionListener(restaurantInteraction)
    }
    /**
     * A null type is passed on as is, and in that case the secondary action is null as well.
     */
    override fun setData(type: SimpleRestaurantCardType1?) {
        helper.setData(
            t = type,
            data = type?.secondaryClickAction,
            cornerRadius = R.dimen.sushi_corner_radius_large
        )
    }
}
