/*
 * Shows one scratch card full-screen over a dimmed backdrop. The card is either fetched by id
 * through the view model or taken ready-made from the launching intent. Four observers react to
 * the view model's LiveData, and each is handed the activity. Touches go through onTouchEvent:
 * outside a scratch stroke, a tap or a strong downward fling closes the page unless isBusy is set.
 * Touches inside the scratch view are shifted into its coordinates and passed on. Once the card is
 * revealed, the companion's onScratchRevealed fades the card, plays any reward animation, tracks
 * the event and runs the card's action.
 */
package com.library.zomato.ordering.referralScratchCard.view

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider
import app.actions.api.ApiCallActionHandler
import app.auth.social.ListUtils
import app.referral.scratch2.BottomContainerObserver
import app.referral.scratch2.InitModelObserver
import app.referral.scratch2.OverlayDataObserver
import app.referral.scratch2.OverlaySnippetObserver
import app.referral.scratch2.ScratchCardResponseCallback
import app.ordering.library.core.referral.view.ScratchFadeOutListener
import app.resources3.ResourceUtils
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ActivityScratchCardDetailedBinding
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.domain.DetailedScratchCardRepo
import com.library.zomato.ordering.referralScratchCard.domain.DetailedScratchCardViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import app.referral.scratch.ReferralScratchCardApi
import scratchcard.contract.DetailedScratchCardRepository
import scratchcard.contract.DetailedScratchCardViewModel2
import app.ui.base.BaseActivity
import java.io.Serializable

class DetailedScratchCardActivity : BaseActivity() {

    /**
     * Inflated in onCreate; the observers and onScratchRevealed read it, so they rely on onCreate
     * having run first.
     */
    lateinit var binding: ActivityScratchCardDetailedBinding

    /**
     * Built on first access, which is when onCreate creates the view model factory.
     */
    private val repo: DetailedScratchCardRepository by lazy {
        DetailedScratchCardRepo(RetrofitHelper.createService(ReferralScratchCardApi::class.java))
    }
    var viewModel: DetailedScratchCardViewModel2? = null
    var initModel: InitModel? = null
    var gestureDetector: GestureDetectorCompat? = null

    /**
     * While true, taps and flings never close the page and the gesture detector is skipped
     * entirely; onScratchRevealed sets it back to false.
     */
    @JvmField
    var isBusy = false
    /**
     * True from the first touch that lands on the scratch view until an ACTION_UP, so a stroke is
     * not mistaken for a tap or fling.
     */
    private var isScratching = false

    /**
     * Sent in the intent under "init_model". Being Serializable lets it travel as an extra; data,
     * when present, wins over id.
     */
    class InitModel(val id: Int?, val src: String?, val data: DetailedScratchCardData? = null) : Serializable

    /**
     * Always reports RESULT_OK, including when the card was never scratched.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out_fast)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the entry uses the fast fade.
        overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast)
        super.onCreate(savedInstanceState)

        binding = ActivityScratchCardDetailedBinding.inflate(layoutInflater)
        val factory = DetailedScratchCardViewModel.Factory(repo)
        viewModel = ViewModelProvider(this, factory)[DetailedScratchCardViewModel::class.java]
        setContentView(binding.root)
        // The safe cast yields null for a missing or foreign extra, and then nothing is loaded.
        initModel = intent.getSerializableExtra("init_model") as? InitModel

        initModel?.also {
            // With id 12 and no data, the card is fetched; with data, it is used as is; with
            // neither, no request is made.
            if (it.data == null && it.id != null) {
                viewModel?.onCardPageLoaded(it.id, it.src)
            } else if (it.data != null) {
                viewModel?.setDetailedData(it.data)
            }
        }

        viewModel?.getBottomContainerLiveData()?.observe(this, BottomContainerObserver(this))
        viewModel?.getSnippetLiveData()?.observe(this, OverlaySnippetObserver(this))
        viewModel?.getLoadingState()?.observe(this, InitModelObserver(this))
        viewModel?.getOverlayLiveData()?.observe(this, OverlayDataObserver(this))

        binding.constraintLayout.setBackgroundColor(overlayColor)

        gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            // Claiming every down makes the detector report it as handled, so such a down returns
            // from onTouchEvent before the scratch-view check.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (!isBusy) {
                    binding.closeButton.callOnClick()
                    return true
                }
                return false
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                // A fling from y=200 to y=800 gives 600 > 500 and closes the page, while upward
                // flings give negative values; a missing event counts as 0.
                if ((e2?.y ?: 0f) - (e1?.y ?: 0f) > 500) {
                    if (!isBusy) {
                        binding.closeButton.callOnClick()
                        return true
                    }
                }
                return false
            }
        })
    }

    /** Hands a touch that reached a child view to this page's own touch routing. */
    fun dispatchSuperTouch(event: MotionEvent?): Boolean = event != null && onTouchEvent(event)

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            isScratching = false
        }

        // The gesture detector only sees touches when no stroke is in progress; otherwise
        // everything falls through to the scratch-view test.
        if (!isBusy && !isScratching) {
            val gestureDetector = gestureDetector
            if (gestureDetector != null && gestureDetector.onTouchEvent(motionEvent)) {
                return true
            }
        }

        val rect = Rect()
        // This gives the view's visible bounds in window coordinates. A touch at (300, 900) with
        // left 100 and top 600 reaches the view as (200, 300).
        binding.scratchview.getGlobalVisibleRect(rect)

        if (rect.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
            // Forward the touch to the scratch view in its own coordinates
            val adjustedEvent = MotionEvent.obtain(motionEvent)
            adjustedEvent.setLocation(motionEvent.x - rect.left, motionEvent.y - rect.top)
            // When the scratch view asks for it, the event is turned into a DOWN so it begins a
            // fresh stroke.
            if (binding.scratchview.forceTouchDown) {
                adjustedEvent.action = MotionEvent.ACTION_DOWN
            }
            isScratching = motionEvent.action != MotionEvent.ACTION_UP
            binding.scratchview.onTouchEvent(adjustedEvent)
            return true
        }

        return super.onTouchEvent(motionEvent)
    }

    /**
     * Null entries are skipped. Hiding uses INVISIBLE, so the view keeps its layout space.
     * Visibility changes at once and only alpha is animated.
     */
    fun setViewsVisibility(visible: Boolean, animate: Boolean, vararg views: View?) {
        for (view in views) {
            if (visible) {
                view?.visibility = View.VISIBLE
                if (animate) {
                    view?.animate()?.alpha(1f)
                } else {
                    view?.alpha = 1f
                }
            } else {
                view?.visibility = View.INVISIBLE
                if (animate) {
                    view?.animate()?.alpha(0f)
                } else {
                    view?.alpha = 0f
                }
            }
        }
    }

    companion object {
        @JvmField
        val overlayColor = ResourceUtils.getColor2(R.color.color_black_alpha_eighty)
        @JvmField
        val darkPurpleColor = Color.parseColor("#3A2777")

        @JvmStatic
        fun onScratchRevealed(activity: DetailedScratchCardActivity, actionItemData: ActionItemData?) {
            activity.isBusy = false
            activity.binding.scratchview.animate()
                .setDuration(300L)
                .alpha(0f)
                .setListener(ScratchFadeOutListener(activity))
                .start()

            // The animation plays only for a non-empty url; with no animationData at all, the
            // animation view is left as it was.
            activity.viewModel?.overlayImage?.animationData?.let { animationData ->
                val url = animationData.url
                if (url != null && url.isNotEmpty()) {
                    activity.binding.lottieAnimationView.setAnimationFromUrl(url)
                    activity.binding.lottieAnimationView.visibility = View.VISIBLE
                    activity.binding.lottieAnimationView.playAnimation()
                } else {
                    activity.binding.lottieAnimationView.visibility = View.GONE
                }
            }

            activity.viewModel?.tracker?.let {
                ListUtils.trackTrackingData(AnalyticsTracker, it, "scratch")
            }

            // An API-call action is sent with a callback tied to this activity. Any other action,
            // null included, goes to the generic action handler.
            val actionData = (actionItemData as? ActionItemData)?.actionData
            if (actionData is ApiCallActionData) {
                val action = actionData as ApiCallActionData
                ApiCallActionHandler.callApi(action, ScratchCardResponseCallback(activity, action))
            } else {
                app.utils.AndroidUtils.handleActionItemData(actionItemData, activity)
            }

            // Dropping the listener keeps later scratching from triggering the reveal again.
            activity.binding.scratchview.setRevealListener(null)
        }
    }
}
