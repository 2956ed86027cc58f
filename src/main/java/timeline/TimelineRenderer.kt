/*
 * Binds a timeline model onto an already inflated ConstraintLayout row, finding its views by fixed
 * ids: a content container, an icon container holding a Lottie view and a rounded image, and top
 * and bottom connecting-link views. bindTimeline rebuilds the container's children from the
 * timeline items and sizes the icon container. It passes the icon to bindImageData, then styles
 * and shows or hides the two links through styleConnectingLink. applyConstraints rewires the row
 * so the content lines up with the icon and the icon sits below the top link. The object keeps no
 * state, so every rebind must pass the full timeline again.
 */
package timeline

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setOvalBackground
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.type1.ConnectingLink
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline
import app.auth.social.getSafely
import app.utils.toNonNullString
import timeline.accordion.listener.TimelineActionListener

object TimelineRenderer {

    /**
     * Only edits existing layout params in place. A missing view or non-ConstraintLayout params
     * skips that step, except container, which is assigned to a non-null type and throws if
     * absent.
     */
    fun applyConstraints(context: Context, inflated: ConstraintLayout) {
        // Aligns the content vertically with the icon and places the icon below the top link
        val lastChildViewLayout: LinearLayout = inflated.findViewById(R.id.container)
        // The cast yields null for params of another type, and then the container keeps its
        // inflated constraints.
        val lp = lastChildViewLayout.layoutParams as? ConstraintLayout.LayoutParams
        lp?.apply {
            // With top and bottom both tied to the icon container, the content is centred on the
            // icon's vertical span rather than on the row's.
            topToTop = inflated.findViewById<FrameLayout>(R.id.icon_container).id
            bottomToBottom = inflated.findViewById<FrameLayout>(R.id.icon_container).id
        }
        (inflated.findViewById<FrameLayout>(R.id.icon_container)?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // -1 is ConstraintLayout's UNSET value; clearing topToTop lets the topToBottom rule
            // below place the icon under the top link without a competing top constraint.
            topToTop = -1
            topToBottom = inflated.findViewById<View>(R.id.top_connecting_link).id
        }
        (inflated.findViewById<View>(R.id.bottom_connecting_link)?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // This height does not survive if bindTimeline later shows the bottom link, because
            // styleConnectingLink then sets the height to 0.
            height = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        }
    }

    /**
     * Used for both links, and bindTimeline passes the same drawable instance to each.
     */
    fun styleConnectingLink(context: Context, view: View, drawable: Drawable?, link: ConnectingLink) {
        view.background = drawable
        view.layoutParams.apply {
            // link.width is in dp and goes through dpToPxInt; without it the width falls back to
            // sushi_spacing_mini.
            width = link.width?.dpToPxInt() ?: context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            // 0 in a ConstraintLayout child means match constraints, so the link's length comes
            // from its vertical constraints.
            height = 0
        }
    }

    /**
     * position matters only for hiding the top link on the first row, and hideBottomLink only when
     * the timeline has a connecting link. defaultIconWidth is both the icon column width fallback
     * and the animation size given to bindImageData.
     */
    fun bindTimeline(
        context: Context,
        timeline: Timeline?,
        inflated: ConstraintLayout,
        position: Int,
        hideBottomLink: Boolean,
        listener: TimelineActionListener?,
        defaultIconWidth: Int,
        defaultImageSize: Int
    ) {
        val items = timeline?.items
        // timeline is checked alongside items so the branches below can read timeline without null
        // checks.
        if (timeline != null && !items.isNullOrEmpty()) {
            inflated.findViewById<LinearLayout>(R.id.container).apply {
                visibility = View.VISIBLE
                // Clearing first lets a recycled row be rebound without keeping children from the
                // previous timeline.
                removeAllViews()
            }

            // Views are added in item order, and an item whose data is none of the three handled
            // types adds nothing.
            items.forEachIndexed { pos, item ->
                when (val itemData = item.item) {
                    is TagData -> {
                        val container: LinearLayout = inflated.findViewById(R.id.container)

                        container.addView(
                            ZTextView(context).apply {
                                visibility = View.VISIBLE
                                // The micro spacing serves as both corner radius and vertical
                                // padding, so the pill's height grows with the radius.
                                val radius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
                                val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                                // Fill falls back to white and border to green_500 when the tag
                                // colors resolve to null.
                                setRoundedStrokeBackground(
                                    context.getColorFromData(itemData.tagColorData) ?: resources.getColor(R.color.sushi_white),
                                    radius,
                                    context.getColorFromData(itemData.borderColor) ?: resources.getColor(R.color.sushi_green_500),
                                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                                )
                                setZTextData(
                                    ZTextData.Companion.create(35, itemData.tagText)
                                )
                                setPadding(horizontalPadding, radius.toInt(), horizontalPadding, radius.toInt())
                                gravity = Gravity.TOP
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // End and bottom margins keep consecutive tags apart inside
                                    // the container.
                                    marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                    bottomMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                                }
                            }
                        )
                    }
                    is TextData -> {
                        val container: LinearLayout = inflated.findViewById(R.id.container)

                        // Comparing with true treats a null collapsed flag as expanded.
                        val isCollapsedState = timeline.isCollapsedState == true
                        val isFirst = pos == 0
                        // For 3 items only pos 2 is last; for a single item pos 0 is both first
                        // and last.
                        val isLast = pos == timeline.items?.size?.minus(1)
                        val haveConnectingLink = timeline.connectingLink != null

                        container.addView(
                            ZTextView(context).apply {
                                val verticalPadding = when {
                                    // Only the last of several items, in an expanded timeline with
                                    // a link, gets loose bottom padding, e.g. pos 2 of 3. A single
                                    // item, a collapsed timeline or one without a link gets nano.
                                    isLast && isFirst.not() && haveConnectingLink && isCollapsedState.not() -> {
                                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                                    }
                                    else -> resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                                }
                                setPadding(0, 0, 0, verticalPadding)

                                gravity = Gravity.TOP
                                // With a prefix or suffix icon the view is still added, but no
                                // text data is set on it here.
                                if (itemData.prefixIcon == null && itemData.suffixIcon == null) {
                                    setZTextData(
                                        ZTextData.Companion.create(14, itemData, colorResId = R.color.sushi_black)
                                    )
                                }
                            }
                        )
                    }
                    is ButtonData -> {
                        val container: LinearLayout = inflated.findViewById(R.id.container)
                        val button = ZButton(context)
                        // Adding first matters: before this, layoutParams can be null. addView
                        // gives the button the container's default LinearLayout params, which are
                        // MarginLayoutParams, so the margin cast below succeeds.
                        container.addView(button)
                        button.layoutParams.apply {
                            width = LinearLayout.LayoutParams.WRAP_CONTENT
                            height = LinearLayout.LayoutParams.WRAP_CONTENT

                            (this as? ViewGroup.MarginLayoutParams)?.apply {
                                topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            }
                        }
                        button.setButtonData(itemData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                        // With a null listener the click does nothing.
                        button.setOnClickListener { listener?.onButtonClick(itemData) }
                    }
                }
            }
        } else {
            // A null timeline or empty item list hides the container, while its old children stay
            // attached.
            inflated.findViewById<LinearLayout>(R.id.container).visibility = View.GONE
        }

        (inflated.findViewById<FrameLayout>(R.id.icon_container).layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Applied even for a null timeline, so the icon column then uses defaultIconWidth;
            // timeline.width is in dp.
            width = timeline?.width?.dpToPxInt() ?: defaultIconWidth
        }

        // Without imageData the icon views are not touched here.
        timeline?.imageData?.apply {
            bindImageData(
                context,
                this,
                inflated.findViewById(R.id.animation_view),
                inflated.findViewById(R.id.rounded_image_view),
                defaultIconWidth,
                defaultImageSize,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            )
        }

        val connectingLink = timeline?.connectingLink
        if (timeline != null && connectingLink != null) {
            // A type starting with "dash" uses the dashed drawable; every other type gets a plain
            // rectangle.
            val linkDrawable: Drawable = if (connectingLink.type.startsWith("dash")) {
                // mutate() gives this drawable its own state, so tinting it does not recolor other
                // users of the same resource.
                context.resources.getDrawable(R.drawable.timeline_line_dashed).mutate()
            } else {
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                }
            }
            // One tinted drawable serves both links below, so they always share a color.
            linkDrawable.setTint(ZColorData.Companion.create(connectingLink.color).getColor(context))

            if (hideBottomLink.not()) {
                inflated.findViewById<View>(R.id.bottom_connecting_link).apply {
                    visibility = View.VISIBLE
                    styleConnectingLink(context, this, linkDrawable, connectingLink)
                }
            } else {
                inflated.findViewById<View>(R.id.bottom_connecting_link).visibility = View.GONE
            }

            // The top link is shown only for a collapsed or single-item timeline, and never at
            // position 0. Otherwise it is hidden.
            inflated.findViewById<View>(R.id.top_connecting_link).visibility = View.GONE
            // Example: a collapsed timeline at position 2 shows the top link. An expanded one with
            // 3 items at position 2, or any timeline at position 0, does not.
            if (timeline.isCollapsedState == true || timeline.items?.size == 1) {
                if (position != 0) {
                    inflated.findViewById<View>(R.id.top_connecting_link).apply {
                        visibility = View.VISIBLE
                        styleConnectingLink(context, this, linkDrawable, connectingLink)
                    }
                }
            }
        } else {
            // Without a timeline or link both links are hidden, so a rebound row drops links from
            // its previous data.
            inflated.findViewById<View>(R.id.bottom_connecting_link).visibility = View.GONE
            inflated.findViewById<View>(R.id.top_connecting_link).visibility = View.GONE
        }
    }

    /**
     * An animation URL takes precedence over an image URL, and with neither both views are hidden.
     * animationViewSize and imageViewSize are the pixel sizes used when imageData lacks a width or
     * height.
     */
    fun bindImageData(
        context: Context,
        imageData: ImageData?,
        animationView: ZLottieAnimationView?,
        image: ZRoundedImageView?,
        animationViewSize: Int,
        imageViewSize: Int,
        paddingFallback: Int
    ) {
        // True only for a non-null, non-empty animation URL; a null imageData falls through to the
        // last branch.
        if (imageData?.animationData?.url.isNullOrEmpty().not()) {
            animationView?.setAnimationFromUrl(imageData?.animationData?.url.toNonNullString())
            // The animation loops forever but does not start here. LottiePlayRunnable is posted on
            // the view's queue 200 ms later and starts playback then.
            animationView?.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
            animationView?.postDelayed(LottiePlayRunnable(animationView), 200)
            image?.visibility = View.GONE
            animationView?.visibility = View.VISIBLE

            animationView?.apply {
                setOvalBackground(
                    context.resources.getColor(R.color.sushi_white),
                    context.resources.getDimensionPixelOffset(R.dimen.size_40).toFloat(),
                    if (imageData?.border?.width == null) {
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    } else {
                        imageData.border?.width?.toInt()?.dpToPxInt()
                    } ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    context.getColorFromData(imageData?.border?.colors?.getSafely(0)) ?: context.resources.getColor(R.color.sushi_grey_200)
                )
            }
            (animationView?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // Each dimension falls back on its own, so a model giving only a height keeps the
                // width at animationViewSize.
                height = imageData?.height?.dpToPxInt() ?: animationViewSize
                width = imageData?.width?.dpToPxInt() ?: animationViewSize
            }
            // A fixed macro padding insets the animation inside its oval background.
            val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            animationView?.setPadding(padding, padding, padding, padding)
        } else if (imageData?.url.isNullOrEmpty().not()) {
            image?.setImageData(imageData)
            image?.apply {
                setOvalBackground(
                    context.getColorFromData(imageData?.border?.colors?.getSafely(0)) ?: context.resources.getColor(R.color.sushi_white),
                    context.resources.getDimensionPixelOffset(R.dimen.size_32).toFloat(),
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    context.getColorFromData(imageData?.border?.colors?.getSafely(0)) ?: context.resources.getColor(R.color.sushi_grey_200)
                )
                // Padding follows the border width so the filled background shows around the
                // image. Without a width it is paddingFallback, which bindTimeline passes as
                // sushi_spacing_mini.
                val padding = if (imageData?.border?.width == null) {
                    paddingFallback
                } else {
                    imageData.border?.width?.toInt()?.dpToPxInt()
                } ?: paddingFallback
                setPadding(padding, padding, padding, padding)
            }
            (image?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // Same per-dimension fallback, here to imageViewSize.
                height = imageData?.height?.dpToPxInt() ?: imageViewSize
                width = imageData?.width?.dpToPxInt() ?: imageViewSize
            }
            // In this branch only the animation view's visibility is set; the image's own
            // visibility is left as it was.
            animationView?.visibility = View.GONE
        } else {
            // Neither URL is present, so both views are hidden and a rebound row shows no earlier
            // icon.
            image?.visibility = View.GONE
            animationView?.visibility = View.GONE
        }
    }
}
