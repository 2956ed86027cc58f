/*
 * Renders an action card in a RecyclerView. createViewHolder inflates the card layout with a
 * pressed-state animator, and bindView fills the card from ActionCardItemRendererData. Binding
 * uses two sources: the generic actionCardData fields (texts, colors, tag, button, icons, count,
 * bottom tags) and its additionalData, which is used only when it is a
 * BaseAdditionalActionCardData. That additional data supplies the Lottie animation, the icon image
 * and the card's click data. Holders are reused, so most optional parts are either filled or
 * hidden on every bind. Clicks on the card and on the secondary button both go to
 * ActionCardClickListener instances built from the holder and the data.
 */
package app.restaurant.adapter

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Space
import androidx.cardview.widget.CardView
import app.resources3.ResourceUtils
import app.restaurant.callbacks.RestaurantAllCallbacks
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setupTextView
import com.zomato.ui.lib.organisms.snippets.tagViews.ZUniversalTagView
import com.zomato.zimageloader.setImage
import f.b.a.b.a.a.r.bind.RvRenderer
import unnamed.ActionCardClickListener

/**
 * The interaction callbacks are only passed on to each ActionCardViewHolder this renderer creates;
 * bindView does not read them.
 */
class ActionCardItemRenderer(val restaurantAdapterInteraction: RestaurantAllCallbacks) :
    RvRenderer<ActionCardItemRendererData, ActionCardViewHolder>(ActionCardItemRendererData::class.java) {

    override fun bindView(
        rendererData: ActionCardItemRendererData,
        viewHolder: ActionCardViewHolder?
    ) {
        // The base renderer binds first. Everything below runs only when the holder is non-null.
        super.bindView(rendererData, viewHolder)
        viewHolder?.apply {
            item = rendererData
            val additionalData = rendererData.actionCardData?.additionalData
            // This is null unless additionalData is a BaseAdditionalActionCardData. When it is
            // null, the Lottie view is hidden, the icon image gets a null url and the card
            // listener receives null data.
            val actionCardData = additionalData as? BaseAdditionalActionCardData
            itemView.findViewById<ZTextView>(R.id.titleTextView).setupTextView(
                ZTextData.Companion.newData(25, rendererData.actionCardData?.title, textColor = 2131100442)
            )

            itemView.findViewById<ZTextView>(R.id.subtitleTextView).setupTextView(
                ZTextData.Companion.newData(13, rendererData.actionCardData?.subtitle, textColor = 2131100438)
            )

            // When the data gives no usable color, this falls back to a fixed color resource, so
            // every bind sets some background.
            val bgColor =
                itemView.context.getColorFromData(rendererData.actionCardData?.bgColor) ?: ResourceUtils.getColor(2131100521)

            // CardView draws its own rounded background, so its color goes through
            // setCardBackgroundColor; any other root view gets setBackgroundColor.
            val cardView = itemView as? CardView
            if (cardView != null) {
                cardView.setCardBackgroundColor(bgColor)
            } else {
                itemView.setBackgroundColor(bgColor)
            }

            // The tag and the Space beside it are shown or hidden together. They are shown only
            // when the tag text is a non-blank string, so a tag object with empty text is hidden.
            if (rendererData.actionCardData?.tag?.tagText?.text.isNullOrBlank().not()) {
                itemView.findViewById<ZTag>(R.id.cardTag).apply {
                    setZTagData(
                        ZTagData.assemble(
                            rendererData.actionCardData?.tag
                        )
                    )
                    visibility = View.VISIBLE
                }

                itemView.findViewById<Space>(R.id.space).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ZTag>(R.id.cardTag).visibility = View.GONE
                itemView.findViewById<Space>(R.id.space).visibility = View.GONE
            }

            val lottieData = actionCardData?.imageData?.animationData

            if (lottieData != null) {

                val lottieAnimationView = itemView.findViewById<ZLottieAnimationView>(R.id.lottieAnimationView)
                // resetLottie runs on every bind, in both branches, before this card's animation
                // settings are applied.
                resetLottie()

                lottieAnimationView.layoutParams.apply {
                    // Width and height arrive as strings. For example, "120" gives 120 px, while
                    // null or a non-numeric value such as "120dp" falls back to the same dimension
                    // resource.
                    width = lottieData.width?.toIntOrNull()
                        ?: lottieAnimationView.resources.getDimensionPixelOffset(2131166761)

                    height = lottieData.height?.toIntOrNull()
                        ?: lottieAnimationView.resources.getDimensionPixelOffset(2131166761)

                    // Reassigning layoutParams makes the view request a new layout at the changed
                    // size.
                    lottieAnimationView.layoutParams = this
                }

                // Only an explicit repeat of false plays the animation a single time
                lottieAnimationView.repeatCount =
                    if (lottieData.repeat != false) lottieData.repeatCount
                        ?: ValueAnimator.INFINITE else 0
                // RESTART replays each repeat from the start. Under the rule above, repeat null
                // with repeatCount 2 gives 2 repeats, and repeat null with no count gives
                // INFINITE. Repeat false gives 0 whatever repeatCount says.
                lottieAnimationView.repeatMode = ValueAnimator.RESTART

                when {
                    // imageName takes priority over url. When both are null, no new animation
                    // source is set.
                    lottieData.imageName != null -> lottieAnimationView.setAnimation(lottieData.imageName)
                    lottieData.url != null -> lottieAnimationView.setAnimationFromUrl(lottieData.url)
                }

                // Only animate == false stops playback. In that case the view is set to the
                // holder's lottieProgress instead of playing.
                if (lottieData.animate != false) {
                    playLottie()
                } else {
                    lottieAnimationView.progress = lottieProgress
                }

                lottieAnimationView.visibility = View.VISIBLE
            } else {
                itemView.findViewById<ZLottieAnimationView>(R.id.lottieAnimationView).visibility = View.GONE
                resetLottie()
            }

            itemView.findViewById<ZRoundedImageView>(R.id.iconImageView).setImage(url = actionCardData?.imageData?.url)

            // The whole card gets a new listener on every bind. It is built from the cast
            // additional data, which may be null, and from the renderer data.
            itemView.setOnClickListener(
                ActionCardClickListener(1, viewHolder, actionCardData, rendererData)
            )

            // The button is reset first so a reused holder never keeps an earlier card's button or
            // listener. The block below shows it again only when bottomButton exists.
            itemView.findViewById<ZButton>(R.id.secondaryButton).apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
            rendererData.actionCardData?.apply {
                bottomButton?.let { buttonData ->
                    itemView.findViewById<ZButton>(R.id.secondaryButton).let { button ->
                        button.visibility = View.VISIBLE
                        button.setup(buttonData)
                        button.setOnClickListener(
                            ActionCardClickListener(0, buttonData, viewHolder, rendererData)
                        )
                    }
                }
            }

            // Without rightIcon, the icon falls back to a string resource and a color resource, so
            // both branches set both text and color.
            rendererData.actionCardData?.rightIcon?.let { iconData ->
                itemView.findViewById<ZIconFontTextView>(R.id.rightArrowIcon).apply {
                    text = iconData.code
                    setTextColor(itemView.context.getColorFromData(iconData.color) ?: ResourceUtils.getColor(2131100352))
                }
            } ?: run {
                itemView.findViewById<ZIconFontTextView>(R.id.rightArrowIcon).apply {
                    text = ResourceUtils.getString(2131821886)
                    setTextColor(ResourceUtils.getColor(2131100352))
                }
            }

            // The ?. lets the bind continue when no topImage view is found in the layout.
            itemView.findViewById<ZRoundedImageView>(R.id.topImage)?.run {
                setImageData(rendererData.actionCardData?.topImage)
            }

            // For example, itemCount 3 shows the icon and the text "3", while 0 or a negative
            // count hides both. When itemCount is null, the two views are left as they were.
            rendererData.actionCardData?.itemCount?.toInt()?.let {
                val hasItemCount = it > 0
                val visibility = if (hasItemCount) View.VISIBLE else View.GONE
                itemView.findViewById<ZIconFontTextView>(R.id.icon).apply { this.visibility = visibility }
                itemView.findViewById<ZTextView>(R.id.itemCount).run {
                    this.visibility = visibility
                    text = it.toString()
                }
            }

            // An empty list is turned into null, so empty and missing tag lists both reach the
            // hide branch below.
            rendererData.actionCardData?.bottomTags?.let { bottomTags ->
                if (bottomTags.isNotEmpty()) {
                    bottomTags
                } else {
                    null
                }
            }?.let { bottomTags ->
                itemView.findViewById<HorizontalScrollView>(R.id.tagContainer)?.visibility = View.VISIBLE
                val tagContainer = itemView.findViewById<HorizontalScrollView>(R.id.tagContainer).findViewById<LinearLayout>(R.id.zUniversalTagsHolder)

                // The holder is cleared first because it may still hold tags from an earlier bind
                // of a reused holder.
                tagContainer.removeAllViews()

                bottomTags.forEach {
                    val tagView = ZUniversalTagView(itemView.context)
                    tagView.bindTagData(it)
                    // Pill padding and each tag's end margin come from dimension resources, and
                    // each tag wraps its content inside the horizontally scrolling holder.
                    tagView.findViewById<LinearLayout>(R.id.zpill_container)?.setPadding(ResourceUtils.getDimensionPixelSize(2131166949), ResourceUtils.getDimensionPixelSize(2131166953), ResourceUtils.getDimensionPixelSize(2131166949), ResourceUtils.getDimensionPixelSize(2131166953))
                    val margins = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    margins.marginEnd = ResourceUtils.getDimensionPixelSize(2131166947)
                    tagView.layoutParams = margins
                    tagContainer.addView(tagView)
                }
            } ?: run {
                itemView.findViewById<HorizontalScrollView>(R.id.tagContainer)?.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ActionCardViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(2131559995, parent, false)

        // State list animator for the card's pressed state
        val animator = AnimatorInflater.loadStateListAnimator(parent.context, 2130837525)
        view.stateListAnimator = animator

        return ActionCardViewHolder(view, restaurantAdapterInteraction)
    }
}
