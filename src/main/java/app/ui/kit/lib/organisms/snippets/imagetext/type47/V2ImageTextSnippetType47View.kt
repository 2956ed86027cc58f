/*
 * Binds type-47 snippet data to a card with a top container, a reusable list of restaurant card
 * views and an optional bottom button. setData stores the data in snippetData, which the separate
 * click listener classes read at click time, and attaches those listeners to each region. Child
 * views are looked up through a lazy id cache. Card views are added or hidden rather than removed,
 * so they are reused between bindings. Impressions are sent once per data object, guarded by its
 * isTracked flag.
 */
package app.ui.kit.lib.organisms.snippets.imagetext.type47

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.auth.social.getSafely
import app.ui.tracking.events.trackImpression
import app.ui.rv.DataSettable
import app.ui.json.holder.JsonHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setInsetOutline
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47

/**
 * The listener is fixed at construction and may be null, in which case clicks are still tracked
 * but not reported.
 */
class V2ImageTextSnippetType47View constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: SnippetListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<V2ImageTextSnippetDataType47?> {

    /**
     * Holds the last non-null data bound; the click listeners read it when a tap happens.
     */
    var snippetData: V2ImageTextSnippetDataType47? = null
    var childViewCache: HashMap<Int, View?>? = null

    /**
     * Lazily creates the cache. A missing id is searched again on every call, because a cached
     * null counts as a miss.
     */
    fun findChildView(id: Int): View? {
        if (childViewCache == null) childViewCache = HashMap()
        var view = childViewCache!![id]
        if (view == null) {
            view = this.findViewById(id)
            childViewCache!![id] = view
        }
        return view
    }

    /**
     * Inflates the layout into this view, then applies the outline inset, the pressed-state scale
     * animation, elevation and a white background.
     */
    init {
        val view = View.inflate(context, R.layout.layout_v2_image_text_snippet_type_47, this)
        orientation = VERTICAL
        view.setInsetOutline(context.getPixelOffset(R.dimen.sushi_spacing_extra), 0)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        elevation = context.getPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        background = ContextCompat.getDrawable(context, R.color.sushi_white)
    }

    /**
     * Null data is ignored, leaving every view and snippetData as they were.
     */
    override fun setData(data: V2ImageTextSnippetDataType47?) {
        data?.let {
            snippetData = it

            //set top container
            val topContainer = it.topContainer
            val media = topContainer?.media
            // Only an "image" media type is shown; any other type, or no media, hides the top
            // image.
            if (media?.type == "image") {
                (findChildView(R.id.top_image) as ZRoundedImageView).setImageData(media?.mediaData as? ImageData)
            } else {
                (findChildView(R.id.top_image) as ZRoundedImageView).visibility = View.GONE
            }

            (findChildView(R.id.top_container_header) as LinearLayout).setInsetOutline(context.getPixelOffset(R.dimen.sushi_spacing_base), 0)
            (findChildView(R.id.top_container_title) as ZTextView).bindTextData(ZTextData.create(21, data = it.topContainer?.titleData, color = R.color.sushi_grey_500))
            (findChildView(R.id.top_container_subtitle) as ZTextView).bindTextData(ZTextData.create(46, data = it.topContainer?.subtitleData, color = R.color.sushi_black))

            // impressions are sent once, then the data is marked as tracked
            topContainer?.let { container ->
                if (!container.disableImpressionTracking() && !container.isTracked) {
                    // Marking the container as tracked means binding the same data object again
                    // sends no second impression.
                    JsonHolder.helper?.getTracker()?.trackImpression(container)
                    container.isTracked = true
                }
            }

            // Item impressions depend on the snippet-level disable flag, not on a per-item one.
            if (!it.disableImpressionTracking()) {
                it.items?.forEach { item ->
                    if (!item.isTracked) {
                        JsonHolder.helper?.getTracker()?.trackImpression(item)
                        item.isTracked = true
                    }
                }
            }

            (findChildView(R.id.top_container) as FrameLayout).setOnClickListener(TopContainerClickListener(this))

            //set res cards container
            val itemCount = it.items?.size ?: 0
            // A positive difference means views must be added, and a negative one means surplus
            // views must be hidden. For example, with 2 children and 4 items, 2 views are added;
            // with 5 children and 3 items, the difference is -2.
            val viewDiff = itemCount - (findChildView(R.id.res_cards_container)as LinearLayout).childCount
            // New cards start hidden and are only shown by the binding loop below.
            for (i in 0 until viewDiff) {
                val view = ZV2ImageTextSnippetType2(context)
                with(view.layoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                with(view) {
                    isVisible = false
                }
                (findChildView(R.id.res_cards_container)as LinearLayout).addView(view)
            }
            val numChildren = (findChildView(R.id.res_cards_container)as LinearLayout).childCount
            // Hides the surplus views from the end. With 5 children and a difference of -2,
            // indices 4 and 3 are hidden.
            if (viewDiff < 0) {
                for (i in 1..(viewDiff * -1)) {
                    (findChildView(R.id.res_cards_container)as LinearLayout).getChildAt(numChildren - i)?.isVisible = false
                }
            }
            // Children that are not ZV2ImageTextSnippetType2 are skipped, so they are neither
            // shown nor bound.
            for (i in 0 until itemCount) {
                // pick the view
                val v = (findChildView(R.id.res_cards_container)as LinearLayout).getChildAt(i)
                if (v is ZV2ImageTextSnippetType2) {
                    v.isVisible = true
                    val resCard = it.items?.getSafely(i)
                    // Every card except the last gets a separator; with 3 items, indices 0 and 1
                    // do.
                    resCard?.shouldShowSeparator = (i != itemCount -1 )
                    v.setData(resCard)
                    v.setOnClickListener(ResCardClickListener(resCard, this, i, itemCount))
                }
            }

            //set bottom button
            val bottomButtonData = it.bottomButton

            // The container listener only forwards to the button, so it is set only when the
            // button is being configured.
            if(bottomButtonData != null) {
                (findChildView(R.id.bottom_button) as ZButton).visibility = View.VISIBLE
                (findChildView(R.id.bottom_button) as ZButton).compoundDrawablePadding = (findChildView(R.id.bottom_button) as ZButton).context.getPixelOffset(R.dimen.sushi_spacing_micro)
                (findChildView(R.id.bottom_button) as ZButton).setButtonData(bottomButtonData)
                (findChildView(R.id.bottom_button) as ZButton).setPadding(0, context.getPixelOffset(R.dimen.sushi_spacing_macro), 0, context.getPixelOffset(R.dimen.size14))

                (findChildView(R.id.bottom_button) as ZButton).setOnClickListener(BottomButtonClickListener(bottomButtonData, this))
                (findChildView(R.id.bottom_button_container) as FrameLayout).setOnClickListener(BottomButtonContainerClickListener(this))
            } else {
                (findChildView(R.id.bottom_button) as ZButton).visibility = View.GONE
            }
        }
    }

    /**
     * Provides one callback per tappable region, each invoked by its matching click listener
     * class.
     */
    interface SnippetListener {
        fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?)
        fun onZV2ImageTextSnippetType47ResCardClick(itemData: V2ImageTextSnippetDataType2?)
        fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)
    }

    companion object
}
