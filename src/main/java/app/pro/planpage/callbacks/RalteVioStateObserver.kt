/*
 * Renders each RalteVioModel emitted by the view model into the plan page fragment, reading and
 * writing many of its views and fields. Header data lays out and loads the header images, colours
 * or images the app bar, rebuilds the benefit rows and binds the title and buttons. List data
 * replaces, clears or extends the adapter, and pill data binds a new pill view holder and
 * schedules its animation. Several steps are queued on views with post, so they run later on the
 * UI thread after this pass.
 */
package app.pro.planpage.callbacks

import android.view.View
import android.widget.LinearLayout
import app.evrilor.pill.EvriLorPillViewHolder
import app.main.core.pro.common.snippets.benefit.BenefitItemView
import app.proplan.model.RalteVioModel
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.zimageloader.ZImageLoader
import androidx.lifecycle.Observer

/**
 * Applies a RalteVioModel to the fragment. Each should* flag gates its own section, so a
 * section whose flag is false keeps what it last showed.
 */
class RalteVioStateObserver<T>(private val fragment: RalteVioFragment) : Observer<T> {

    @Override
    override fun onChanged(planPageModel: T) {
        fragment.apply {
            val model = planPageModel as RalteVioModel
            if (model.shouldAlwaysApplyTip) {
                val tipData = model.overlayData
                overlay?.setItem(tipData)
            }
            if (model.shouldShowHeader) {
                val headerData = model.headerData
                val topContainer = headerData?.topContainer
                val aspectRatio = topContainer?.bgImage?.aspectRatio
                // Header image layout is redone only when the background image carries an aspect
                // ratio; the three images below load either way.
                if (aspectRatio != null) {
                    layoutHeaderImages(aspectRatio)
                }
                topImage?.loadImageData(topContainer?.bgImage)
                leftImage?.loadImageData(topContainer?.image1)
                rightImage?.loadImageData(topContainer?.image2)

                val middleContainer = headerData?.middleContainer
                val bottomContainer = headerData?.bottomContainer
                bottomContainer?.bgColor?.let { bgColor ->
                    if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        context?.let { ctx ->
                            appBarLayout?.setBackgroundColor(
                                ZColorData.create(bgColor).getColor(ctx)
                            )
                        }
                    }
                }
                if (middleContainer == null) {
                    // With no middle container the benefit rows are hidden, but the old rows stay
                    // inside the layout.
                    bottomLayout?.visibility = View.GONE
                } else {
                    bottomLayout?.visibility = View.VISIBLE
                    bottomLayout?.run {
                        // Old rows are removed first so a repeated header state does not stack
                        // duplicate benefit rows; each item gets its own full-width
                        // BenefitItemView.
                        removeAllViews()
                        middleContainer.items?.forEach { data ->
                            addView(
                                BenefitItemView(
                                    context
                                ).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    setData(data)
                                }
                            )
                        }
                    }
                    if (bottomContainer?.bgColor == null) {
                        // The image loads asynchronously; RalteVioImageListener applies the bitmap
                        // later, and only if the fragment is still alive then.
                        ZImageLoader.loadImage(
                            appBarLayout?.context,
                            middleContainer?.bgImage?.url,
                            RalteVioImageListener(fragment)
                        )
                    }
                    if (initModel?.useSmallDesign == true) {
                        // In the small design, touches on the recycler container are consumed by
                        // ConsumeTouchListener, and PlanPageLayoutTask is queued on the bottom
                        // layout.
                        recyclerContainer?.setOnTouchListener(ConsumeTouchListener)
                        bottomLayout?.post(PlanPageLayoutTask(this))
                    }
                }

                val bottomSpacingTask =
                    BottomSpacingTask(this, topContainer?.bgImage?.aspectRatio)
                bottomLayout?.post(bottomSpacingTask)
                titleText?.setTextData(
                    bottomContainer?.title
                )
                titleText?.gravity =
                    getAlignmentGravity(bottomContainer?.title?.alignment ?: "")
                // The small design binds optionTwoLayout and ctaButton and hides primaryButton;
                // the other design binds optionOneLayout and primaryButton and hides ctaButton.
                if (initModel?.useSmallDesign == true) {
                    q8.b0.a.showButtonData(
                        optionTwoLayout,
                        bottomContainer?.button
                    )
                    ctaButton?.setButtonData(
                        bottomContainer?.button2,
                        R.dimen.dimen_0
                    )
                    primaryButton?.visibility = View.GONE
                } else {
                    q8.b0.a.showButtonData(
                        optionOneLayout,
                        bottomContainer?.button
                    )
                    primaryButton?.setButtonData(
                        bottomContainer?.button2,
                        R.dimen.dimen_0
                    )
                    ctaButton?.visibility = View.GONE
                }
                // dimension resource id for the underline stroke
                bottomContainer?.button2?.underlineData?.strokeSize = R.dimen.sushi_spacing_nano
                // fixAppBarLayoutHeight() is evaluated now, and its result is handed to
                // runWhenLaidOut.
                appBarLayout?.runWhenLaidOut(fixAppBarLayoutHeight())
            }
            if (model.shouldUpdateItems) {
                // A non-empty list replaces the items; a null or empty list clears the adapter.
                if (model.universalItems.isNullOrEmpty().not()) {
                    adapter?.setItems(model.universalItems!!)
                } else {
                    adapter?.clearItems()
                }
            }
            if (model.shouldUpdateLoadMore) {
                val loadMoreState = model.loadMoreState
                if (loadMoreState != null) {
                    // Ordinals 0 and 1 only update the load-more state; ordinal 2 also appends
                    // loadMoreItems, or an empty list when they are null; any other ordinal is
                    // ignored.
                    when (loadMoreState.ordinal) {
                        0, 1 -> {
                            adapter?.setLoadMoreState(loadMoreState)
                        }
                        2 -> {
                            adapter?.setLoadMoreState(loadMoreState)
                            adapter?.addItems(model.loadMoreItems ?: listOf())
                        }
                    }
                }
            }

            if (model.shouldShowEvriLor) {
                val payload = model.evriLorData
                // A null shouldShow counts as show; only an explicit false skips the pill.
                if (payload != null && payload.shouldShow != false) {
                    footer?.post(PillPositionTask(this@RalteVioStateObserver.fragment))
                    footer?.let {
                        // Each such state builds a new EvriLorPillViewHolder on the footer,
                        // replacing the previous animationController, and resets timerExpired and
                        // delayMillis before scheduleAnimation is called.
                        animationController = EvriLorPillViewHolder(it)
                        animationController?.bindData(payload)
                        animationController?.updateVisibility()
                        timerExpired = false
                        delayMillis = payload.animationStartTime
                        scheduleAnimation()
                    }
                }
            }
        }
    }
}
