package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.events.Event
import app.location.LocationCacheManager
import app.resources3.ResourceUtils
import bb.FullScreenVideoHolder
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.home.data.MediaOverlay
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import q8.p.a.a.b
import q8.r.t

class HomeActivity : ZBaseActivity() {

    private val handler by lazy(com.application.zomato.tabbed.home.HomeActivity.HandlerFactory)
    private val goldFabTour by lazy(com.application.zomato.tabbed.home.HomeActivity.GoldFabTourFactory)

    /**
     * One observer class serves four streams: expectedCode, fixed at construction, picks the
     * branch, and each branch casts the value to Event, so any other value type fails with a
     * ClassCastException.
     */
    class StateObserver<T>(private val expectedCode: Int, private val activity: HomeActivity) :
        t<T> {
        override fun Jm(value: T) {
            when (expectedCode) {
                0 -> {
                    val event = (value as Event)
                    val state = event.data as? Boolean
                    // Only an explicit true shows the pip; false, null or a non-Boolean payload
                    // dismisses it. isFullPip decides which of the two containers is used in
                    // either case.
                    if (state == true && activity.shouldShowFloatingVideo()) {
                        if (activity.isFullPip) {
                            activity.runPipTransition(activity.binding.floatingPipContainerFull.root, true, null)
                        } else {
                            activity.runPipTransition(activity.binding.floatingPipContainer.root, true, null)
                        }
                    } else {
                        if (activity.isFullPip) {
                            activity.dismissPipView(
                                view = activity.binding.floatingPipContainerFull.root,
                                statliticDismissStatus = PIPDismissStatus.AUTO
                            )
                        } else {
                            activity.dismissPipView(
                                view = activity.binding.floatingPipContainer.root,
                                statliticDismissStatus = PIPDismissStatus.AUTO
                            )
                        }
                    }
                }
                1 -> {
                    val event = (value as Event)
                    val pair = event.data as? Pair<String?, String?>
                    val id = pair?.first
                    val subtext = pair?.second
                    // This is null when the tab list has not loaded. indexOfFirst gives -1 when no
                    // tab matches the id, and the range check below rejects that, as well as an
                    // index past the views actually attached.
                    val index = activity.viewModel.tabsLiveData.value?.data?.indexOfFirst { it.id == id }
                    if (index != null) {
                        val tabContainer = activity.binding.tabContainer
                        val tabView = if (index > -1 && index < tabContainer.childCount) {
                            tabContainer.getChildAt(index) as? BottomNavigationBar.TabView
                        } else {
                            null
                        }
                        if (tabView != null) {
                            // A non-empty subtext overrides the tab's own text
                            val badgeText = subtext?.takeIf { it.isNotEmpty() }
                            if (badgeText != null) {
                                tabView.textView.visibility = View.VISIBLE
                                tabView.textView.text = badgeText
                                // Returning here keeps the subtext in place; the tab's own text is
                                // restored only by a later event with an empty or null subtext.
                                return
                            }
                            if (tabView.tabData.text.takeIf { it.isNotEmpty() } != null) {
                                tabView.textView.visibility = View.VISIBLE
                                tabView.textView.text = tabView.tabData.text
                            } else {
                                // A tab with empty text shows no label at all.
                                tabView.textView.visibility = View.GONE
                            }
                        }
                    }
                }
                2 -> {
                    val event = (value as Event)
                    val data = event.data as? TabFloatingViewData
                    // Only the first non-null payload is applied; the flag is set before the
                    // transition, so later events are ignored even if the pip is not shown.
                    if (activity.floatingDataHandled.not() && data != null) {
                        activity.tabFloatingViewData = data
                        val mediaOverlay = data.floatingViewData as? MediaOverlay
                        activity.floatingDataHandled = true
                        if (activity.shouldShowFloatingVideo()) {
                            activity.runPipTransition(activity.pipView, true, null)
                        }
                    }
                }
                3 -> {
                    val event = (value as Event)
                    val shouldShowContainer = event.data as? Boolean
                    activity.setVideoControlsVisible(shouldShowContainer)
                }
                else -> {
                    // Any code outside 0 to 3 throws, so every observer must be built with one of
                    // the handled codes.
                    throw NullPointerException()
                }
            }
        }

    }

    class EventObserver<T>(private val expectedCode: Int, private val activity: HomeActivity) :
        t<T> {
        override fun Jm(value: T) {
            when (expectedCode) {
                0 -> {
                    val e = (value as Event)
                    activity.detectLocationWithDefaults()
                }
                1 -> {
                    val e = (value as Event)
                    val tabEnum = TabEnum.TAB_TYPE_ZOMATO_MONEY
                    // The page type is sent only while the money tab is the selected tab.
                    if (activity.isTabSelected(tabEnum)) {
                        activity.viewModel.fetchZomatoMoneyTags(pageType = activity.pageType?.pageType)
                    } else {
                        activity.viewModel.fetchZomatoMoneyTags()
                    }
                }
                2 -> {
                    val e = (value as Event)
                    if (activity.viewModel != null) {
                        activity.viewModel?.let {
                            it.cartRepository.temporarilyFetchCart(
                                LocationCacheManager.getCityId()
                            )
                        }
                    }
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }

    }

    // Slides the pip container in from the left while fading it in
    class PipTransitionRunnable(
        private val activity: HomeActivity,
        private val containerView: View,
        private val onTransitionEnd: (() -> Unit)?,
        private val shouldResumeVideo: Boolean
    ) : Runnable {
        override fun run() {
            // Cleared before the animation starts so the pip counts as shown for the whole
            // slide-in.
            activity.isPipDismissed = false
            containerView.alpha = 0f
            containerView.visibility = View.VISIBLE
            // Before layout the measured width is 0, so the layout-param width is used instead. If
            // neither is positive (for example MATCH_PARENT or WRAP_CONTENT), the slide starts at
            // x = 0. With a width of 300 px, x runs from -300 to the dimension offset.
            val width = containerView.width.takeIf { it > 0 }
                ?: containerView.layoutParams.width.takeIf { it > 0 }
            val slideAnimator = ValueAnimator.ofInt(
                -(width ?: 0),
                ResourceUtils.getDimensionPixelOffset(2131166955)
            )
            val fadeAnimator = ObjectAnimator.ofFloat(containerView, "alpha", 0f, 1f)
            // Both animations last 500 ms, so the end listener on the fade also marks the end of
            // the slide.
            slideAnimator.duration = 500L
            fadeAnimator.duration = 500L
            slideAnimator.addUpdateListener { animation ->
                val root = activity.binding.floatingPipContainer.root
                root.x = (animation.animatedValue as Int).toFloat()
                activity.binding.floatingPipContainer.root.requestLayout()
            }
            fadeAnimator.addUpdateListener { animation ->
                val root = activity.binding.floatingPipContainer.root
                root.alpha = animation.animatedValue as Float
                activity.binding.floatingPipContainer.root.requestLayout()
            }
            fadeAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // A supplied callback replaces the video resume. Playback resumes only when
                    // resuming was requested, pip video data exists and the player reports state
                    // 3.
                    val callback = onTransitionEnd
                    if (callback != null) {
                        callback.invoke()
                    } else if (shouldResumeVideo && activity.pipVideoData != null) {
                        val playerViewModel = FullScreenVideoHolder.videoPlayerVM
                        if (playerViewModel != null && playerViewModel.playerState == 3) {
                            playerViewModel.play()
                        }
                    }
                }
            })
            slideAnimator.start()
            fadeAnimator.start()
        }
    }

    // Slides the bottom bar down out of view, then hides its container
    class HideBottomBarRunnable(
        private val bottomBar: ConstraintLayout,
        private val activity: HomeActivity
    ) : Runnable {
        override fun run() {
            bottomBar.animate()
                .setInterpolator(b())
                .setDuration(150L)
                .translationY(bottomBar.height.toFloat())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // The container is hidden only on a normal end; a cancelled animation
                        // leaves it visible.
                        activity.binding.bottomNavigationBarContainer.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
        }
    }

    /**
     * Supplies the lazy handler. It is bound to the main looper, so posted runnables run on the UI
     * thread.
     */
    object HandlerFactory : () -> Handler {
        override fun invoke(): Handler = Handler(Looper.getMainLooper())
    }

    object GoldFabTourFactory : () -> HomeGoldFabTour {
        override fun invoke(): HomeGoldFabTour = HomeGoldFabTour()
    }
}
