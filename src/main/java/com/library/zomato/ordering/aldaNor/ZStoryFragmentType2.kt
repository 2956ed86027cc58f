/*
 * Shows one page of a multi-page story: it builds a row of progress bars with one segment per
 * page, animates the current segment, and renders that page's gradient, Lottie background, images,
 * texts and bottom button. setUpView loads the index to resume from via the parent fragment on the
 * IO dispatcher, then switches to Main to build the bars and call showStory. When a segment's
 * animator ends, its listener reads wasPaused, autoAdvance and isRewinding to move currentIndex
 * forward or back. It saves the new index through the parent and calls showStory again; once there
 * is no next page, it marks the story as watched. A long press pauses the animator and lifting the
 * finger resumes it, while the parent's page callbacks pause, cancel or restart it. Every
 * coroutine runs in scope, which stops when storyJob is cancelled in onDestroy.
 */
package com.library.zomato.ordering.aldaNor

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.tracking.analytics.AnalyticsTracker
import app.tracking.analytics.trackStoryImpression
import app.ui.utils.AppUiHelpers
import app.aldanor.Type2AnimationStarter
import app.aldanor.Type2ClickListener
import app.aldanor.ZStoryDataSource
import app.aldanor.ZStoryPageCallbacks

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setTextData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.StoryPauseClickListener

/**
 * The parent fragment, cast to ZStoryDataSource, provides and stores the resume index and the
 * watched status. Each such call is skipped when the parent is not that type.
 */
class ZStoryFragmentType2 : BaseFragment(), ZStoryPageCallbacks {
    /**
     * Set by onStoryChanged just before it cancels the animator. onAnimationCancel then empties
     * the bar, and onAnimationEnd clears the flag and returns without moving, unless autoAdvance
     * and isRewinding are both true.
     */
    var wasPaused: Boolean = false
    /**
     * When false, showStory still builds the animator but does not post the starter; no shown code
     * sets it to false.
     */
    var isReadyToStart: Boolean = true
    /**
     * Set by the long-click listener. It is read on ACTION_UP to decide whether to resume, and
     * cleared by that path or by onPageSettled.
     */
    var isLongPressed: Boolean = false
    /**
     * -1 until onActivityCreated reads the "position" argument; setUpView then replaces it with
     * the loaded index. onAnimationEnd treats -1 as having no page to step from.
     */
    var currentIndex: Int = -1
    /**
     * At most one animator is kept; showStory cancels the old one before assigning a new one.
     */
    var progressAnimator: ObjectAnimator? = null
    /**
     * Holds the page list and parentStoryId. parentStoryId is dereferenced with !! in several
     * places, so it must be non-null whenever a page is set up, finishes or is saved.
     */
    var piggybackData: ZStoryTypePiggybackData? = null
    var storyData: ZStoryType2Data? = null
    /**
     * When true, a finished segment steps forward; together with isRewinding it also lets a
     * wasPaused end go on into the forward branch.
     */
    var autoAdvance: Boolean = false
    /**
     * Chooses the backward branch in onAnimationEnd when autoAdvance is false, and is cleared
     * there; while set, a cancel empties the bar instead of filling it.
     */
    var isRewinding: Boolean = false

    /**
     * A SupervisorJob, so a failing child coroutine does not cancel its siblings; onDestroy
     * cancels the job and with it every launch below.
     */
    val storyJob: Job = SupervisorJob()

    val scope = CoroutineScope(Dispatchers.Main + storyJob)

    /**
     * Resumes only an animator that is currently paused, for example one held by a long press, and
     * clears the long-press flag in that case.
     */
    override fun onPageSettled() {
        if (progressAnimator != null) {
            if (progressAnimator?.isPaused == true) {
                progressAnimator?.resume()
                isLongPressed = false
            }
        }
    }

    /**
     * Null data does nothing. Otherwise the data is stored and all loading and view building
     * happens in a coroutine, so this returns before the bars exist.
     */
    fun setUpView(data: ZStoryTypePiggybackData?) {
        data?.let { piggyback ->
            piggybackData = piggyback
            scope.launch(Dispatchers.IO) {
                val parentDataSource = parentFragment as? ZStoryDataSource
                // Runs on the IO dispatcher because loadStoryType is a parent lookup that may
                // block.
                val storyEntityItem = parentDataSource?.loadStoryType(piggybackData?.parentStoryId!!)
                // An unwatched entry with currentStoryIndex 2 resumes at page 2; a watched entry
                // or no entry starts again at page 0.
                val loadedIndex = if (storyEntityItem != null && !storyEntityItem.isWatched)
                    storyEntityItem.currentStoryIndex
                else
                    0
                // currentIndex is written on Main before the bars are built, because the loop
                // below reads it to pre-fill earlier segments.
                withContext(Dispatchers.Main) { currentIndex = loadedIndex }

                // If the index is out of range or that page is not ZStoryType2Data, getOrNull or
                // the cast gives null and no bars are built and nothing is shown.
                val typeNGData = piggyback.stories?.getOrNull(loadedIndex)?.storyPageData as? ZStoryType2Data
                typeNGData?.let {
                    withContext(Dispatchers.Main) {
                        AnalyticsTracker.instance.trackStoryImpression(typeNGData)
                        storyData = typeNGData

                        // Clears earlier bars so that a repeated call, such as from
                        // onVisibilityChanged, does not add a second set.
                        requireView().findViewById<LinearLayout>(R.id.progressContainer)?.removeAllViews()
                        // One bar is inflated per page, whatever the type of each page.
                        piggyback.stories!!.forEachIndexed { i, _ ->
                            val textBar = layoutInflater.inflate(R.layout.zstory_progress_view, requireView().findViewById(R.id.progressContainer), false) as? ProgressBar
                            (textBar?.progressDrawable as? LayerDrawable)?.getDrawable(1)
                                    ?.setColorFilter(ResourceUtils.getColor(R.color.color_white_trans_eighty), PorterDuff.Mode.SRC_IN)

                            // Width 0 with weight 1 makes all bars share the row equally. Every
                            // bar but the last gets a nano right margin, so 4 pages give 3 gaps.
                            textBar?.layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_6),
                                    1f).also { param ->
                                if (i < piggyback.stories!!.size - 1) {
                                    param.setMargins(0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), 0)
                                } else {
                                    param.setMargins(0, 0, 0, 0)
                                }
                            }
                            // Bars before the current page are set to 1000000, the animator's end
                            // value, so resuming at index 2 shows bars 0 and 1 as full.
                            if (i < currentIndex)
                                textBar?.progress = 1000000
                            requireView().findViewById<LinearLayout>(R.id.progressContainer)?.addView(textBar)
                        }
                        showStory(typeNGData)
                    }
                }
            }
        }
    }

    /**
     * Adds the parent story id to a separator-joined list in prefs under key. An id already in the
     * list is not added again.
     */
    fun saveWatchedStory(separator: String, key: String) {
        // The empty default means the first save stores the id alone, with no leading separator.
        val previouslyWatched: String = PrefsHelper.getString(key, "");
        val pigsParent: String?
        if (previouslyWatched.isEmpty())
            pigsParent = piggybackData?.parentStoryId!!
        else {
            // Exact match against the split parts: with "a#b", the id "b" returns unchanged, while
            // the id "c" gives "a#b#c".
            if (previouslyWatched.split(separator).contains(piggybackData?.parentStoryId!!))
                return
            pigsParent = AppUiHelpers.createBuilderWith(previouslyWatched).append(separator)
                    .append(piggybackData?.parentStoryId!!).toString()
        }
        PrefsHelper.putString(key, pigsParent)
    }

    /**
     * Renders data into the existing view; a null page does nothing at all.
     */
    private fun showStory(data: ZStoryType2Data?) {
        if (data != null) {
            // Proceeds when there is no activity or the activity is not finishing.
            if (activity == null || activity?.isFinishing!!.not()) {
                // Reaching the last page marks the story watched as soon as that page is shown;
                // with 5 pages this happens at index 4.
                if (currentIndex == (piggybackData?.stories?.size ?: 0) - 1)
                    saveWatchedStory("#", "watched_stories_catch")
                val position = currentIndex
                // The bar at currentIndex; if bars were not built, no animator is made, but the
                // page content below is still rendered.
                val view = requireView().findViewById<LinearLayout>(R.id.progressContainer)?.getChildAt(position)
                val progressBarNG: View? = view
                if (progressBarNG != null) {
                    // Cancelling the old animator runs its own listener's cancel and end
                    // callbacks, with whatever flag values are set at that moment.
                    progressAnimator?.cancel()
                    // Animates the bar's "progress" property from 0 to 1_000_000, the same value
                    // used to fill earlier bars.
                    progressAnimator = ObjectAnimator.ofInt(progressBarNG, "progress", 0, 1_000_000)
                    // The shown page's duration is taken as seconds: 5 becomes 5000 ms. A null duration
                    // gives 0 ms, so the bar fills and onAnimationEnd runs almost at once.
                    progressAnimator?.duration = (data.duration ?: 0L).times(1000)
                    // Accelerates, so the bar fills slowly at first and faster near the end.
                    progressAnimator?.interpolator = AccelerateInterpolator()
                    progressAnimator?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {}
                        override fun onAnimationCancel(animator: Animator) {
                            // A cancel caused by a pause or a rewind empties this segment; any
                            // other cancel shows it as full.
                            if (wasPaused || isRewinding) {
                                (progressBarNG as? ProgressBar)?.progress = 0
                            } else
                                (progressBarNG as? ProgressBar)?.progress = 1000000
                        }

                        override fun onAnimationEnd(arg0: Animator) {
                            // Stops if an activity is attached and finishing, so no page change or
                            // save starts while the activity closes.
                            if (activity == null || activity?.isFinishing!!) {
                                return
                            }
                            // A wasPaused end is consumed once, and the flag is cleared, unless
                            // autoAdvance and isRewinding are both true; then it falls through.
                            if (wasPaused) {
                                if (autoAdvance && isRewinding) {

                                } else {
                                    wasPaused = false
                                    return
                                }
                            }
                            if (autoAdvance) {
                                autoAdvance = true
                                if (currentIndex != -1) {
                                    // With 3 pages, index 1 steps to 2; index 2 has no next page
                                    // and falls through to finishing the story.
                                    if (currentIndex + 1 < (piggybackData?.stories?.size ?: 0)) {
                                        currentIndex++
                                        if (context != null) {
                                            // The new index is saved through the parent on IO,
                                            // then the next page is shown on Main; the early
                                            // return skips the finishing code.
                                            scope.launch(Dispatchers.IO) {
                                                val parentDataSource = parentFragment as? ZStoryDataSource
                                                if (parentDataSource != null)
                                                    parentDataSource.updateStoryPiggyback(piggybackData?.parentStoryId!!, currentIndex)
                                                withContext(Dispatchers.Main) {
                                                    showStory(piggybackData?.stories?.getOrNull(currentIndex)?.storyPageData as? ZStoryType2Data)
                                                }
                                            }
                                        }
                                        return
                                    }
                                }
                                // Finishing: the id is saved as watched in prefs, the parent
                                // records the story as watched on IO, and the parent is asked to
                                // pause.
                                saveWatchedStory("#", "watched_stories_catch")
                                scope.launch(Dispatchers.IO) {
                                    val parentDataSource = parentFragment as? ZStoryDataSource
                                    if (parentDataSource != null)
                                        parentDataSource.updateStoryStatus(piggybackData?.parentStoryId!!, true)
                                }
                                (parentFragment as? ZStoryDataSource)?.setPaused(true)
                            } else if (isRewinding) {
                                // Cleared before stepping, so the next page's end steps forward
                                // again unless rewind is requested anew.
                                isRewinding = false
                                if (currentIndex != -1) {
                                    // Index 0 cannot go back; the flow then asks the parent to
                                    // un-pause instead of finishing.
                                    if (currentIndex - 1 >= 0) {
                                        currentIndex--
                                        if (context != null) {
                                            scope.launch(Dispatchers.IO) {
                                                val parentDataSource = parentFragment as? ZStoryDataSource
                                                if (parentDataSource != null)
                                                    parentDataSource.updateStoryPiggyback(piggybackData?.parentStoryId!!, currentIndex)
                                                withContext(Dispatchers.Main) {
                                                    showStory(piggybackData?.stories?.getOrNull(currentIndex)?.storyPageData as? ZStoryType2Data)
                                                }
                                            }
                                        }
                                        return
                                    }
                                }
                                (parentFragment as? ZStoryDataSource)?.setPaused(false)
                            } else {
                                // With neither flag set, a finished segment steps forward exactly
                                // as in the autoAdvance branch, including finishing after the last
                                // page.
                                if (currentIndex != -1) {
                                    if (currentIndex + 1 < (piggybackData?.stories?.size ?: 0)) {
                                        currentIndex++
                                        if (context != null) {
                                            scope.launch(Dispatchers.IO) {
                                                val parentDataSource = parentFragment as? ZStoryDataSource
                                                if (parentDataSource != null)
                                                    parentDataSource.updateStoryPiggyback(piggybackData?.parentStoryId!!, currentIndex)
                                                withContext(Dispatchers.Main) {
                                                    showStory(piggybackData?.stories?.getOrNull(currentIndex)?.storyPageData as? ZStoryType2Data)
                                                }
                                            }
                                        }
                                        return
                                    }
                                }
                                saveWatchedStory("#", "watched_stories_catch")
                                scope.launch(Dispatchers.IO) {
                                    val parentDataSource = parentFragment as? ZStoryDataSource
                                    if (parentDataSource != null)
                                        parentDataSource.updateStoryStatus(piggybackData?.parentStoryId!!, true)
                                }
                                (parentFragment as? ZStoryDataSource)?.setPaused(true)
                            }
                        }

                        override fun onAnimationStart(p0: Animator) {}
                    })
                    // Starting is posted to the bar's message queue, so the animation begins on a
                    // later main-thread pass and not during this call.
                    if (isReadyToStart)
                        progressBarNG.post(Type2AnimationStarter(this))
                }
                // A null gradient yields null, which clears any background left by the previous
                // page.
                requireView().findViewById<ConstraintLayout>(R.id.container).background =
                        data.gradient?.getLinearGradientColorDrawable(
                                requireView().findViewById<ConstraintLayout>(R.id.container).context)

                // background lottie animation
                (data.media?.mediaData as? ImageData)?.animationData?.takeIf { it.url.isNullOrEmpty().not() }?.let {
                    // Shown only when the page's image data has an animation with a non-empty URL;
                    // otherwise the view is hidden. A null repeatCount loops forever.
                    requireView().findViewById<LottieAnimationView>(R.id.bg_lottie_view).visibility = View.VISIBLE
                    requireView().findViewById<LottieAnimationView>(R.id.bg_lottie_view)
                        .repeatCount = it.repeatCount ?: LottieDrawable.INFINITE
                    requireView().findViewById<LottieAnimationView>(R.id.bg_lottie_view).setAnimationFromUrl(it.url)
                    requireView().findViewById<LottieAnimationView>(R.id.bg_lottie_view).playAnimation()
                } ?: run { requireView().findViewById<LottieAnimationView>(R.id.bg_lottie_view).visibility = View.GONE }

                // Hidden when the media is missing or is not ImageData.
                requireView().findViewById<ZRoundedImageView>(R.id.bgImage)
                    .setImageDataOrHide(data.media?.mediaData as? ImageData)

                context?.let {
                    requireView().findViewById<ZRoundedImageView>(R.id.image).apply {
                        // Sets the image height to one tenth of the screen height, so 2000 px
                        // gives 200.
                        ViewUtils.setViewHeight(this, (it.getScreenHeight().times(.1f)).toInt())
                    }
                }
                requireView().findViewById<ZRoundedImageView>(R.id.image).setImageDataOrHide(data.image, .95f)
                requireView().findViewById<ZRoundedImageView>(R.id.topImage)
                        .setImageDataOrHide(data.topImage, 2.6f)
                requireView().findViewById<ZTextView>(R.id.title).setTextData(
                        ZTextData.create(26, data.title, colorResId = R.color.sushi_white
                        ))
                requireView().findViewById<ZTextView>(R.id.subtitle1).setTextData(
                        ZTextData.create(25, data.subtitle1, colorResId = R.color.sushi_grey_200))
                requireView().findViewById<ZTextView>(R.id.subtitle2).bindTextData(
                        ZTextData.create(23, data.subtitle2, colorResId = R.color.sushi_grey_300))
                // Requires a title. A null icon, or an icon with a null code, still renders the
                // button, but an icon whose code is "" hides it; for example, title "Order" with
                // no icon is shown.
                val renderButton = data.bottomContainer?.title != null && (data.bottomContainer?.icon == null || data.bottomContainer?.icon?.code?.isNotEmpty() ?: true)
                if (renderButton) {
                    requireView().findViewById<ZTextView>(R.id.bottomButton).visibility = View.VISIBLE
                    requireView().findViewById<ZSeparator>(R.id.bottomSeparator).visibility = View.VISIBLE
                    requireView().findViewById<ZIconFontTextView>(R.id.bottomIcon).visibility = View.VISIBLE
                    requireView().findViewById<ZTextView>(R.id.bottomButton).setTextData(ZTextData.create(25, data.bottomContainer?.title,
                            colorResId = R.color.sushi_white))
                    if (data.bottomContainer?.icon != null) {
                        if (data.bottomContainer?.icon?.code?.isEmpty() == true)
                            requireView().findViewById<ZIconFontTextView>(R.id.bottomIcon).text = ResourceUtils.getString(R.string.icon_font_up_arrow_circle_fill)
                        else
                            requireView().findViewById<ZIconFontTextView>(R.id.bottomIcon).setIconFontData(data.bottomContainer?.icon)
                    } else {
                        // Without an icon, the up-arrow glyph from resources is used.
                        requireView().findViewById<ZIconFontTextView>(R.id.bottomIcon).text = ResourceUtils.getString(R.string.icon_font_up_arrow_circle_fill)
                    }

                    // The container gets a click listener only when the button is rendered.
                    requireView().findViewById<View>(R.id.bottomContainer).setOnClickListener(Type2ClickListener(this, data))
                } else {
                    // All three bottom views are hidden together, so no separator or icon remains
                    // without a button.
                    requireView().findViewById<ZTextView>(R.id.bottomButton).visibility = View.GONE
                    requireView().findViewById<ZSeparator>(R.id.bottomSeparator).visibility = View.GONE
                    requireView().findViewById<ZIconFontTextView>(R.id.bottomIcon).visibility = View.GONE
                }
                // Tap regions are set up for each page: the left one gets 0 and the right one gets
                // 1.
                requireView().findViewById<View>(R.id.leftTapView)?.setOnClickListener(StoryPauseClickListener(0, this))
                requireView().findViewById<View>(R.id.rightTapView)?.setOnClickListener(StoryPauseClickListener(1, this))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching it; every findViewById in this class depends on
        // the IDs in this layout.
        return inflater.inflate(R.layout.fragment_story_type2, container, false)
    }

    /**
     * Tap listeners are attached before setUpView, so long presses work as soon as the first page
     * appears.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentIndex = arguments?.getInt("position") ?: 0
        // A missing argument or one of a different type gives null, and setUpView then does
        // nothing.
        val data = arguments?.getSerializable("zstory_type_2_data") as? ZStoryTypePiggybackData

        requireView().findViewById<View>(R.id.leftTapView).setOnLongClickListener(longClickListener)
        requireView().findViewById<View>(R.id.leftTapView).setOnTouchListener(touchListener)
        requireView().findViewById<View>(R.id.rightTapView).setOnLongClickListener(longClickListener);
        requireView().findViewById<View>(R.id.rightTapView).setOnTouchListener(touchListener)
        setUpView(data)
    }

    /**
     * Returning true consumes the long click, so the tap's click listener does not also fire.
     */
    var longClickListener = View.OnLongClickListener {
        isLongPressed = true
        if (progressAnimator?.isRunning == true)
            progressAnimator?.pause()
        true
    }

    /**
     * The event is first forwarded to the view so that its click and long-click detection still
     * run. ACTION_UP without a long press returns true; after a long press it resumes the paused
     * animator and returns false.
     */
    var touchListener = View.OnTouchListener { view, motionEvent ->
        view?.onTouchEvent(motionEvent)
        when (motionEvent?.action) {
            MotionEvent.ACTION_UP -> {
                if (!isLongPressed)
                    return@OnTouchListener true
                if (progressAnimator?.isPaused == true) {
                    progressAnimator?.resume()
                }
                isLongPressed = false
            }
        }
        return@OnTouchListener false
    }

    /**
     * Pauses only a running animator; it is resumed later by onPageSettled or by a long-press
     * release.
     */
    override fun onStoryPaused() {
        if (progressAnimator?.isRunning == true)
            progressAnimator?.pause()
    }

    /**
     * Setting wasPaused before cancel makes the listener empty this bar and skip moving to another
     * page.
     */
    override fun onStoryChanged() {
        if (progressAnimator?.isRunning == true) {
            wasPaused = true
            progressAnimator?.cancel()
        }
    }

    /**
     * Coming on screen reruns setUpView, which reloads the saved index and rebuilds the bars;
     * going off screen cancels the running segment.
     */
    override fun onVisibilityChanged(onScreen: Boolean) {
        if (onScreen)
            setUpView(piggybackData)
        else
            onStoryChanged()
    }

    /**
     * Cancelling storyJob stops pending coroutines, so their Main-thread steps do not call
     * requireView after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        storyJob.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
