/*
 * Builds a CarouselGalleryView holder for ZCarouselGalleryRvData and applies partial updates sent
 * as payloads. createViewHolder sets the gallery's height from the screen width. rebindView runs
 * the base rebind first and then handles each payload in list order. A CarouselItem payload
 * re-applies the bookmark toggle to the right-action button of one pager child. A Lifecycle.State
 * payload resumes or pauses video and auto scroll. The interaction reaches the view only through a
 * WeakReference, so the toggle callback can be absent.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import ui.snippet.carousel.CarouselItem
import app.recycler.decor.ToggleHelper
import app.snippet.callbacks.ToggleCallback
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import java.lang.ref.WeakReference

class CarouselGalleryDelegate(val interaction: CarouselGalleryView.CarouselGalleryInteraction? = null)
    : BaseItemViewType<ZCarouselGalleryRvData>(ZCarouselGalleryRvData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CarouselGalleryView(parent.context, interaction = WeakReference(interaction))
        // The height keeps a fixed aspect ratio. On a 1080 px wide screen, 1080 / 1.75 = 617.14,
        // which is truncated to 617 px.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (parent.context.getScreenWidth() / DefaultsHolder.WIDTH_TO_HEIGHT_RATIO).toInt()
        )
        return BaseViewHolder(view, view)
    }

    override fun rebindView(
        data: ZCarouselGalleryRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // The cast is null-safe, so for a holder of another type every payload branch below does
        // nothing.
        val view = holder?.itemView as? CarouselGalleryView
        payloads.forEach { payload ->
            when (payload) {
                is CarouselItem -> {
                    payload.bookmarkActionData?.let { bookmarkActionData ->
                        view
                            ?.let {
                                // The index selects among the pager's current child views. The
                                // button is found only when that child exists and contains a
                                // rightAction view, and otherwise nothing changes.
                                val position = payload.index
                                val child = it.viewPager?.getChildAt(position)?.findViewById<ZButton>(
                                    R.id.rightAction)
                                child?.let {
                                    // The interaction is read from the weak reference and cast. If
                                    // it has been cleared or is not a ToggleCallback, null is
                                    // passed.
                                    ToggleHelper.setupToggle(
                                        it,
                                        bookmarkActionData,
                                        view.interaction?.get() as? ToggleCallback,
                                    )
                                }
                            }
                    }
                }
                is Lifecycle.State -> {
                    // video playback and auto scroll follow the host's lifecycle state
                    if (view != null) {
                        // RESUMED is tested first because a RESUMED state also satisfies
                        // isAtLeast(STARTED). Only STARTED itself reaches the pause branch, and
                        // states below STARTED do nothing.
                        if (payload.isAtLeast(Lifecycle.State.RESUMED)) {
                            // Plays the item at the pager's current page, or page 0 when the pager
                            // is null. Missing gallery data passes null.
                            view.updateVideoPlayback(
                                view.galleryData?.data?.get(view.viewPager?.currentItem ?: 0)?.data,
                                false
                            )
                            if (view.galleryData?.shouldAutoScroll == true) {
                                view.startAutoScroll()
                                view.pageIndicator.activeIndicator.startAnimation()
                            }
                        } else if (payload.isAtLeast(Lifecycle.State.STARTED)) {
                            // Each child that is a MediaSnippetType1VideoView has its videoVM
                            // paused. Other children fail the safe cast and are skipped.
                            val childCount = view.viewPager?.childCount ?: 0
                            for (i in 0..childCount) {
                                (view.viewPager?.getChildAt(i) as? MediaSnippetType1VideoView)?.videoVM?.pause()
                            }
                            if (view.galleryData?.shouldAutoScroll == true) {
                                // userTouched is cleared along with stopping the indicator
                                // animation and cancelling auto scroll, which reverses the resume
                                // branch.
                                view.userTouched = false
                                view.pageIndicator.activeIndicator.stopAnimation()
                                view.cancelAutoScroll()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object DefaultsHolder {
        /**
         * The item height is the screen width divided by this ratio.
         */
        const val WIDTH_TO_HEIGHT_RATIO = 1.75f
    }
}
