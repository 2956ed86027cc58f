/*
 * A FrameLayout restaurant card that rounds the bottom of its image and clips its view switcher to
 * a rounded outline. It then hands binding to a ZResCardBaseHelper. setData fixes the rating size
 * before passing the data and its secondary click action to the helper. The helper's card data and
 * presenter are exposed as an animation listener and a lifecycle-aware object, so a caller can
 * pause animations and react to window changes.
 */
package app.ui.restaurant.v2type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import app.snippet.callbacks.BaseCallback
import app.alert.ui.RoundedOutlineProvider
import app.ui.snippets.SnippetConstants
import app.ui.rv.DataSettable
import app.ui.lifecycle.LifecycleAware
import app.ui.tippill.AnimationEventListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1

class V2RestaurantCardType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle), DataSettable<V2RestaurantCardDataType1?> {

    val helper: ZResCardBaseHelper

    init {
        View.inflate(context, R.layout.layout_v2_res_cart_type_1, this)
        val image = findViewById<ZRoundedImageView>(R.id.image)
        // The image outline is extended downward by the macro spacing, and the switcher below is
        // rounded with the same radius.
        image.extendOutlineBottom(context.getPixelOffset(R.dimen.sushi_spacing_macro).toFloat())
        val viewSwitcher = findViewById<ViewSwitcher>(R.id.view_switcher)
        viewSwitcher.outlineProvider = RoundedOutlineProvider(context.getPixelOffset(R.dimen.sushi_spacing_macro).toFloat())
        // Clipping to the outline is what makes the rounded provider actually cut the switcher's
        // corners.
        viewSwitcher.clipToOutline = true
        helper = ZResCardBaseHelper(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

    }

    /**
     * Returns the helper's current card data as the listener, so it is null until data has been
     * set.
     */
    fun getAnimationPauserListener() : AnimationEventListener? = helper.cardSnippetData


    fun getWindowAwareVHImpl() : LifecycleAware? = helper.resCardPresenter

    fun setInteraction(restaurantInteraction: BaseCallback) {
        helper.setActionListener(restaurantInteraction)
    }
    override fun setData(type: V2RestaurantCardDataType1?) {
        // The rating size is written into the data object itself before binding, so every bind
        // uses the fixed size.
        type?.ratingSize = SnippetConstants.RES_CARD_RATING_SIZE
        helper.setData(
            t = type,
            data = type?.secondaryClickAction,
        )
    }
}
