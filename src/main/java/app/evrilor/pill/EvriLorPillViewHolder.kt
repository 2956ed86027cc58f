/*
 * Drives a floating pill that rises into view, widens across the screen to show a title and
 * subtitle, and can then run a collapse set that slides its parts right and animates its colours.
 * bindData must run before startAnimation, because startAnimation reads the stored data, builds
 * the animator tree and keeps it in animatorSet. The pixel sizes and offsets computed once in init
 * are shared by every animator factory. A checksum saved in preferences when a run ends decides
 * whether the next run for the same content skips straight to the expanded state.
 */
package app.evrilor.pill

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.pro.common.snippets.evriLor.EvriLorData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import app.upload.store.Disposer
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.tracking.analytics.AnalyticsTracker
import app.tracking.events.trackImpression
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import unnamed.AnimatedColorUpdater

/**
 * Holds the view references and precomputed sizes; isCollapsed becomes true only when the collapse
 * set ends, through PillAnimatorListener.
 */
class EvriLorPillViewHolder(itemView: View) {
    val rootView: View = itemView
    var data: EvriLorData? = null
    val pillIconView = itemView.findViewById<ZIconFontTextView>(R.id.pillView1)
    val pillBackgroundView = itemView.findViewById<View>(R.id.pillView1Background)
    val pillContainer = itemView.findViewById<LinearLayout>(R.id.pillView2)
    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle1)
    /**
     * Set to the tree that startAnimation launches: the replay set, the full sequence with
     * collapse, or the expand-only sequence.
     */
    var animatorSet: AnimatorSet? = null
    var isCollapsed: Boolean = false
    val defaultColor: Int
    val strokeWidth: Int
    val pillIconSize: Int
    val pillBackgroundSize: Int
    val totalPillSize: Int
    val spacing: Int
    val marginStart: Int
    val marginEnd: Int
    val cornerRadius: Float
    val horizontalMargin: Int
    val expandedWidth: Int
    val translationOffset: Int
    val outlineProvider: ViewOutlineProvider
    /**
     * Subtracted inside translationOffset, so it shifts where the collapse animators leave the
     * icon, background and container.
     */
    val offset: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.evrilor_pill_offset)

    // Outline provider that clips the view to a rounded pill shape
    class PillOutlineProvider : ViewOutlineProvider() {
        // A radius of half the height gives fully round ends; an 80px tall view gets radius 40.
        // clipToOutline cuts the gradient background to that shape.
        override fun getOutline(view: View?, outline: Outline?) {
            view?.let {
                val radius = (view.height / 2).toFloat()
                outline?.setRoundRect(0, 0, view.width, view.height, radius)
                view.clipToOutline = true
            }
        }
    }

    init {
        defaultColor = ResourceUtils.getColor(R.color.sushi_white)
        strokeWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.evrilor_pill_stroke_width)
        pillIconSize = ResourceUtils.getDimensionPixelOffset(R.dimen.size_60)
        pillBackgroundSize = ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
        // The background view is larger than the icon by pillBackgroundSize, so its gradient
        // extends past the icon's edge.
        totalPillSize = pillIconSize + pillBackgroundSize
        spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.size_6)
        marginStart = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
        marginEnd = ResourceUtils.getDimensionPixelOffset(R.dimen.size20)
        // The container keeps pillIconSize as its height when widened, so this radius keeps its
        // ends round at every width.
        cornerRadius = pillIconSize / 2f // Calculate corner radius for round shape
        horizontalMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.evrilor_pill_horizontal_margin)
        // With a 1080px screen and a 32px margin, expandedWidth is 1080 - 64 = 1016.
        expandedWidth = ViewUtils.getScreenWidth() - (horizontalMargin * 2)
        // This reduces to horizontalMargin - offset; in the example above (1080 - 1016) / 2 = 32,
        // minus offset.
        translationOffset = (ViewUtils.getScreenWidth() - expandedWidth) / 2 - offset
        outlineProvider = PillOutlineProvider()

        // --- Setup pillIconView ---
        setSquareSize(pillIconView, pillIconSize)
        pillIconView?.setOnClickListener(BookmarksDataManager(this))
        // Clicks stay off until the collapse set ends; PillAnimatorListener then turns them on for
        // the icon only.
        pillIconView.isClickable = false



        // --- Setup pillBackgroundView with Radial Gradient ---
        setSquareSize(pillBackgroundView, totalPillSize)
        pillBackgroundView.outlineProvider = outlineProvider

        // Set radial gradient
        val startColor = ResourceUtils.getColor(R.color.color_black_alpha_twenty_five)
        val centerColor = ResourceUtils.getColor(R.color.color_transparent)
        // The first colour sits at the centre and fades to transparent at half the total size, so
        // a 160px view fades out at 80px.
        val radius = (totalPillSize / 2).toFloat()
        val colors = intArrayOf(startColor, centerColor)

        val background =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                gradientType = GradientDrawable.RADIAL_GRADIENT
                this.gradientRadius = radius
                this.colors = colors
            }

        pillBackgroundView.background = background

        pillBackgroundView.isClickable = false

        // --- Setup pillContainer ---
        setSquareSize(pillContainer, pillIconSize)
        // Posted, so it runs only after the container has gone through layout.
        pillContainer.post(BookmarksAdapterListener(pillContainer, this))
        pillContainer.setOnClickListener(BookmarksDataManager(this))
        pillContainer.isClickable = false

        rootView.setBackgroundResource(R.drawable.gradient_bottom_long)
        // The root gradient starts fully transparent; createBackgroundFadeIn later raises its
        // alpha from 0 to 255.
        rootView.background.alpha = ZERO
    }

    /**
     * Only an explicit false for shouldShow hides the pill; a null shouldShow takes the show
     * branch. Dropping the background here is harmless for animation, since startAnimation returns
     * early in the same case.
     */
    fun bindData(data: EvriLorData) {
        this.data = data
        if (data.shouldShow == false) {
            rootView.visibility = View.GONE
            rootView.background = null
        } else {
            pillIconView.setIconData(ZIconData.create(data.floatingPillWidget?.icon))
            // The icon is filled with the expanded config's first colour, or white when it is
            // missing, and gets a stroke only when a border colour is given.
            applyBorder(
                data.floatingPillWidget?.borderColor,
                pillIconView,
                ZColorData.create(data.floatingPillWidget?.expandedConfig?.bgColor1, defaultColor = defaultColor)
                    .getColor(pillIconView.context),
            )
            // The container never gets a stroke; its fill is the expanded config's second colour.
            applyBorder(
                null,
                pillContainer,
                ZColorData.create(data.floatingPillWidget?.expandedConfig?.bgColor2, defaultColor = defaultColor)
                    .getColor(pillContainer.context),
            )
            titleView.setTextData(
                ZTextData.create(34, data.floatingPillWidget?.title, colorResId = R.color.sushi_grey_900),
            )
            subtitleView.setTextData(
                ZTextData.create(23, data.floatingPillWidget?.subtitle, colorResId = R.color.sushi_grey_600),
            )
        }
    }

    fun startAnimation() {
        // Without data, or when shouldShow is false, no animator is built or started.
        if (data == null || data?.shouldShow == false || pillIconView == null || pillContainer == null || pillBackgroundView == null) return
        // Expand phase: over 500ms the icon rises by its own size and the background by half of
        // pillBackgroundSize, while both fade in.
        val animateUp = createIconMoveUpAnimator()
        val animateBack =
            createBackgroundMoveUpAnimator()
        val iconFadeIn = ObjectAnimator.ofFloat(pillIconView, "alpha", 0f, 1f)
        val backgroundFadeIn = createBackgroundFadeIn()

        val expandAnimator = AnimatorSet().apply {
            addListener(MapModel(this@EvriLorPillViewHolder, animateUp, animateBack, iconFadeIn, backgroundFadeIn))
            playTogether(animateUp, animateBack, iconFadeIn, backgroundFadeIn)
            duration = 500
            interpolator = FastOutSlowInInterpolator()
        }

        // --- Walk Right Animation Steps ---

        val iconTranslation1 = createIconSlideAnimator()
        val backgroundTranslation1 = createBackgroundSlideAnimator()

        // Width values run from the icon size to expandedWidth over the 900ms walk-right set.
        val widthAnimator = ValueAnimator.ofInt(pillIconSize, expandedWidth).apply {
            addUpdateListener(AccordionPayloads(this@EvriLorPillViewHolder))
        }
        val containerFadeInAnimator = ObjectAnimator.ofFloat(pillContainer, "alpha", 0f, 1f)

        val walkRightAnimator = AnimatorSet().apply {
            playTogether(iconTranslation1, backgroundTranslation1, widthAnimator, containerFadeInAnimator)
            duration = 900
        }

         // Fade-in duration for title and subtitle
        val titleFadeAnimator = ObjectAnimator.ofFloat(titleView, "alpha", 0f, 1f)
        val subtitleFadeAnimator = ObjectAnimator.ofFloat(subtitleView, "alpha", 0f, 1f)
        val textAnimator = AnimatorSet().apply {
            playTogether(titleFadeAnimator, subtitleFadeAnimator)
            duration = 500
        }

        val walkRightSequential = AnimatorSet().apply {
            addListener(PillPropertyAnimator(this@EvriLorPillViewHolder, walkRightAnimator, textAnimator))
            play(walkRightAnimator)
            // Text fades in from 700ms to 1200ms, so it finishes 300ms after the 900ms slide.
            play(textAnimator).after(700) // Delay between icon slide and text fade
            interpolator = AccelerateDecelerateInterpolator()
        }


        // With expandedWidth 1016 and an icon of 120, the icon moves from the slide position -448
        // to 508 - 60 + translationOffset = 448 + translationOffset, from the left end to the
        // right end.
        val finalIconTranslationX = expandedWidth / 2f - pillIconSize / 2 + translationOffset
        val iconTranslationX: ObjectAnimator =
            ObjectAnimator.ofFloat(pillIconView, "translationX", finalIconTranslationX)

        val finalBgTranslationX = expandedWidth / 2f - pillIconSize / 2 + translationOffset
        val backgroundTranslationX =
            ObjectAnimator.ofFloat(pillBackgroundView, "translationX", finalBgTranslationX)

        // In the same example the container moves by 1016 - 120 = 896 plus translationOffset, so
        // it slides out to the right while fading.
        val finalContainerTranslationX = expandedWidth.toFloat() - pillIconSize + translationOffset
        val containerTranslationX =
            ObjectAnimator.ofFloat(pillContainer, "translationX", finalContainerTranslationX)

        val containerFadeOut = ObjectAnimator.ofFloat(pillContainer, "alpha", 1f, 0f)


        // The root's gradient fades out while the pill's own radial background fades in.
        val backgroundFadeOut = ObjectAnimator.ofPropertyValuesHolder(rootView.background,
            PropertyValuesHolder.ofInt("alpha", 255,0))

        val backgroundFadeIn1 = ObjectAnimator.ofPropertyValuesHolder(
            pillBackgroundView.background,
            PropertyValuesHolder.ofInt("alpha", 0, 255)
        )


        // Start colours come from the expanded config and end colours from the collapsed config;
        // missing values fall back to white to red for the background and red to white for the
        // icon.
        val startColorInt = ZColorData.create(data?.floatingPillWidget?.expandedConfig?.bgColor1, defaultColorResId = R.color.sushi_white).getColor(Disposer.context)
        val endColorInt = ZColorData.create(data?.floatingPillWidget?.collapsedConfig?.bgColor1, defaultColorResId = R.color.sushi_red_500).getColor(Disposer.context)

        val colorAnimator = ValueAnimator.ofArgb(startColorInt, endColorInt).apply {
            addListener(BackgroundColorAnimatorListener(this@EvriLorPillViewHolder))
            addUpdateListener(AnimatedColorUpdater(0, this@EvriLorPillViewHolder))
        }


        val startColorInt1 = ZColorData.create(data?.floatingPillWidget?.icon?.color, defaultColorResId = R.color.sushi_red_500).getColor(Disposer.context)
        val endColorInt1 = ZColorData.create(data?.floatingPillWidget?.collapsedConfig?.iconColor, defaultColorResId = R.color.sushi_white).getColor(Disposer.context)

        val colorAnimator1 = ValueAnimator.ofArgb(startColorInt1, endColorInt1).apply {
            addUpdateListener(AnimatedColorUpdater(1, this@EvriLorPillViewHolder))
        }

        // All eight collapse parts run together over 400ms.
        val collapseAnimator = AnimatorSet().apply {
            addListener(PillAnimatorListener(this@EvriLorPillViewHolder, iconTranslationX,colorAnimator,colorAnimator1, backgroundTranslationX, backgroundFadeIn1, containerTranslationX, containerFadeOut, backgroundFadeOut))
            // Collapse animation occurs simultaneously
            playTogether(iconTranslationX,colorAnimator,colorAnimator1, backgroundTranslationX, backgroundFadeIn1, containerTranslationX, containerFadeOut, backgroundFadeOut)
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }

        val expandSequence = AnimatorSet().apply {
            // Play expansion and text fade in sequence
            playSequentially(expandAnimator, walkRightSequential)
        }

        val fullSequence = AnimatorSet().apply {
            // The delay is counted from the start of the set, so collapse waits for both the
            // expand sequence and the delay: 500 + max(900, 1200) + 3000 = 4700ms by default. The
            // expand sequence ends at 1700ms, so the pill holds for 3000ms.
            play(collapseAnimator).after(expandSequence)
                .after(expandAnimator.duration + maxOf(walkRightAnimator.duration, 700 + textAnimator.duration) + (data?.animationHoldTime ?: 3000))
        }

        // A match with the data's checksum means an earlier run for this content has already ended
        // and stored it.
        val oldCheckSum = PrefsHelper.getString("zpro_assisted_buying_checksum", "")
        // Same checksum as the last completed run: show the expanded pill directly
        if (oldCheckSum == data?.checksum) {
            // In the replay path the container jumps straight to full width without the width
            // animation.
            val layout = pillContainer.layoutParams
            layout.width = expandedWidth
            pillContainer.layoutParams = layout

            val animateUp = createIconMoveUpAnimator()
            val animateBack =
                createBackgroundMoveUpAnimator()
            val iconFadeIn = createIconSlideAnimator()
            val translationX1 = createBackgroundSlideAnimator()

            // Zero duration snaps the four moves to their end positions, raised and slid left,
            // before anything is shown.
            val shrinkAnimator = AnimatorSet().apply {
                 playTogether(animateUp, iconFadeIn, translationX1, animateBack)
                duration = 0
            }

            // This fades the root view's own alpha, while the factory below fades its background
            // drawable; both take 900ms.
            val backgroundFadeOut1 = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f)
            val backgroundFadeIn11 = createBackgroundFadeIn()

            val showAnimator = AnimatorSet().apply {
                addListener(BaseCartItemViewHolder(this@EvriLorPillViewHolder, backgroundFadeOut1,backgroundFadeIn11))
                playTogether(backgroundFadeOut1,backgroundFadeIn11)
                duration = 900
                interpolator = AccelerateDecelerateInterpolator()
            }

            val finalShow = AnimatorSet().apply {
                play(showAnimator).after(shrinkAnimator)
                // Collapse only runs when shouldCollapse is true; it starts 900 + 3000 = 3900ms
                // after the set starts by default, leaving a 3000ms hold after the show.
                if(data?.shouldCollapse == true){
                    play(collapseAnimator).after(showAnimator)
                        .after(showAnimator.duration + ( data?.animationHoldTime ?: 3000))
                }

            }
            animatorSet = finalShow
            finalShow.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator ) {
                    AnalyticsTracker.trackImpression(data)
                }

                // Nothing is stored here, because the saved checksum already equals this data's.
                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                    // No action needed on cancel
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // No action needed for repeat

                }
            })// Start the animation sequence
            finalShow.start()

        } else {
            // The full sequence is always built, but it is started only when shouldCollapse is
            // true; otherwise the pill stays expanded.
            if(data?.shouldCollapse == true){
                animatorSet = fullSequence
            }else{
                animatorSet = expandSequence
            }
            animatorSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator ) {
                    AnalyticsTracker.trackImpression(data)
                }

                // Saving the checksum makes the next call with the same data take the replay
                // branch; a null checksum stores nothing.
                override fun onAnimationEnd(animation: Animator) {
                    data?.checksum?.let {
                        PrefsHelper.putString("zpro_assisted_buying_checksum", it)

                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    // No action needed on cancel
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // No action needed for repeat

                }
            })// Start the animation sequence
            animatorSet?.start()

        }

    }

    /**
     * A new animator is built on each call, so the expand and replay sets each get their own
     * instance.
     */
    fun createBackgroundFadeIn(): ObjectAnimator {
        val ofPropertyValuesHolder =  ObjectAnimator.ofPropertyValuesHolder(
            rootView.background,
            PropertyValuesHolder.ofInt("alpha", 0, 255)
        )
        return ofPropertyValuesHolder
    }

    fun createIconSlideAnimator(): ObjectAnimator {
        // With expandedWidth 1016 and an icon of 120 this is -508 + 60 = -448, which puts the icon
        // at the left end of the widened container.
        val finalTranslationX = -(expandedWidth / 2f) + pillIconSize / 2
        val translationX = ObjectAnimator.ofFloat(pillIconView, "translationX", finalTranslationX)
        return translationX
    }
    fun createBackgroundSlideAnimator(): ObjectAnimator {
        // This uses the same formula as the icon slide, so the background stays aligned under the
        // icon.
        val finalTranslationX = -(expandedWidth / 2f) + pillIconSize / 2
        val translationX =
            ObjectAnimator.ofFloat(pillBackgroundView, "translationX", finalTranslationX)
        return translationX
    }
    fun createIconMoveUpAnimator(): ObjectAnimator {
        // With an icon of 120 the icon rises 120px, while the background rises only half of
        // pillBackgroundSize, for example 20px when that size is 40.
        val translationY = ObjectAnimator.ofFloat(pillIconView, "translationY", -pillIconSize.toFloat())
        return translationY
    }
    fun createBackgroundMoveUpAnimator(): ObjectAnimator{
        val translationY = ObjectAnimator.ofFloat(pillBackgroundView, "translationY", -(pillBackgroundSize / 2).toFloat())
        return translationY
    }
    /**
     * The view must already have layout params, since they are read and changed in place before
     * being set back.
     */
    fun setSquareSize(view: View?, size: Int) {
        if (view == null) return
        val layoutParams = view.layoutParams
        layoutParams.height = size
        layoutParams.width = size
        view.layoutParams = layoutParams
    }

    /**
     * A null defaultColor falls back to the white field, and a null borderColor gives a plain
     * rounded fill with no stroke.
     */
    fun applyBorder(borderColor: ColorData?, view: View?, defaultColor: Int?) {
        if (view == null) return
        if (borderColor != null) {
            view.setRoundedBackground(
                defaultColor ?: this.defaultColor,
                cornerRadius,
                strokeWidth,
                ZColorData.create(
                    borderColor
                ).getColor(Disposer.context)
            )
        } else {
            view.setRoundedBackgroundView(defaultColor ?: this.defaultColor, cornerRadius)
        }
    }

    /**
     * This runs the same test as bindData, but it only toggles visibility and does not restore a
     * background that bindData removed.
     */
    fun updateVisibility() {
        if (data == null || data?.shouldShow == false) {
            rootView.visibility = View.GONE
        } else {
            rootView.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Used as the root background's starting alpha.
         */
        const val ZERO = 0
    }
}
