/*
 * Binds a VallaVoType5Data onto an inflated vertical rail: two separators, four text rows, two
 * images, a button, an optional nested list, a background and an optional grow-in height
 * animation. The constructor wires up the button and the list's layout manager, decoration and
 * adapter once. setData runs on every bind, stores the data in currentData and then updates each
 * part from it. The button click and AnimationStateListener read currentData later, so both see
 * the latest bind. heightAnimator holds this view's one animator: startAnimation replaces it, and
 * setData cancels it when a bind doesn't animate.
 */
package app.snippet.vallavo.type5

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.alert.ui.ImageTextType16Renderer
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import f.b.a.b.a.a.r.bind.ListItemGroup
import app.ui.tracking.events.trackClick
import app.ui.tracking.events.trackImpression

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setAspectRatioImage
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.vallavo.type5.VallaVoType5Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

import kotlinx.android.synthetic.main.layout_info_rail_type_5.view.*

class VallaVoType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: VallaVoType5Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<VallaVoType5Data?> {
    // Kept so that a new animation or a bind that doesn't animate can cancel one that is still
    // running.
    private var heightAnimator:ValueAnimator? = null
    // Built once in init; setData only swaps its items.
    private var adapter: UniversalAdapter? = null
    var currentData: VallaVoType5Data? = null
    init {
        // Attaches the layout to this view, so synthetic references such as button and
        // bottom_item_rv resolve against it.
        inflate(context, R.layout.layout_info_rail_type_5, this)

        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Reads currentData at click time, so before any setData both the listener and the tracker
        // get null.
        button?.setOnClickListener {
            interaction?.onVallaVoType5ButtonClicked(currentData)
            JsonHolder.helper?.getTracker()?.trackClick(currentData?.buttonData)
        }

        bottom_item_rv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Added once here; adding it on every bind would stack decorations.
        bottom_item_rv?.addItemDecoration(VallaVoSpacingDecoration())

        adapter = UniversalAdapter(
            mutableListOf(
                ImageTextType16Renderer(interaction),
                ListItemGroup(
                    mutableListOf(
                        ImageTextType16Renderer(interaction, 2)
                    )
                )
            )
        )

        bottom_item_rv?.adapter = adapter
    }

    companion object {}

    override fun setData(data: VallaVoType5Data?) {
        this.currentData = data
        // Resolved once and shared by both separators and the plain-colour background below; it
        // may be null.
        val color = context?.getColorFromData(data?.bgColor)

        // A separator shows only when its type is set, painted in the snippet's colour, or
        // transparent when no colour resolved.
        if (data?.topSeparator?.snippetConfigSeparatorType != null) {
            top_ticket_clip_separator?.visibility = View.VISIBLE

            if (color != null) {
                top_ticket_clip_separator?.setBackgroundColor(color)
            } else {
                top_ticket_clip_separator?.setBackgroundResource(android.R.color.transparent)
            }

        } else {
            top_ticket_clip_separator?.visibility = View.GONE
        }

        if (data?.bottomSeparator?.snippetConfigSeparatorType != null) {
            bottom_ticket_clip_separator?.visibility = View.VISIBLE

            if (color != null) {
                bottom_ticket_clip_separator?.setBackgroundColor(color)
            } else {
                bottom_ticket_clip_separator?.setBackgroundResource(android.R.color.transparent)
            }
        } else {
            bottom_ticket_clip_separator?.visibility = View.GONE
        }

        title?.setMarkdownOrTextData(
            ZTextData.create(
                23,
                data?.titleData,
                color = R.color.sushi_grey_800,
            )
        )

        subitle1?.setMarkdownOrTextData(
            ZTextData.create(
                23,
                data?.subtitleData,
                color = R.color.sushi_grey_800,
            )
        )

        subitle2?.setMarkdownOrTextData(
            ZTextData.create(
                37,
                data?.subtitle2Data,
                color = R.color.sushi_grey_800,
            )
        )

        subitle3?.setMarkdownOrTextData(
            ZTextData.create(
                23,
                data?.subtitle3Data,
                color = R.color.sushi_grey_800,
            )
        )

        left_image?.setAspectRatioImage(data?.imageData, 6f, R.dimen.size_21)
        left_image?.setImageDataOrHide(data?.imageData, 6f)

        right_image?.setAspectRatioImage(data?.rightImageData, .88f, R.dimen.size_133)
        right_image?.setImageDataOrHide(data?.rightImageData, .88f)

        button?.setButtonData(data?.buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)

        // Visibility follows bottomItem alone, but the adapter is refilled only when snippetData
        // passes the cast below, so otherwise the list keeps an earlier bind's items.
        if (data?.bottomItem != null) {
            bottom_item_rv?.visibility = View.VISIBLE
        } else {
            bottom_item_rv?.visibility = View.GONE
        }

        (data?.bottomItem?.snippetData as? SnippetItemListResponse<V2ImageTextSnippetDataType16>)?.let {
            val itemsList = mutableListOf<UniversalRvData>()

            // A null itemList leaves itemsList empty, so the adapter gets one row with no items.
            it.itemList?.forEach { item ->
                itemsList.add(ZV2ImageTextSnippetDataType16.fromNetworkData(item))
            }

            // All the items go inside one HorizontalRvData, so the adapter holds a single entry.
            adapter?.setItems(listOf(HorizontalRvData(itemsList)))
        }

        // A gradient wins over bgColor, which wins over no background; the last branch clears a
        // previous bind's background.
        if (data?.gradientColorData != null) {
            val gcd = data?.gradientColorData
            // gcd is the data's own object, so this sets cornerRadius to 0 on the bound data
            // itself.
            gcd?.cornerRadius = 0f
            background = gcd?.getLinearGradientColorDrawable(
                context = context,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
            )
        } else if (data?.bgColor != null) {

            // The colour falls back to sushi_red_100 only when bgColor didn't resolve to a colour.
            setRoundedBackgroundView(
                view = this,
                color = color ?: ContextCompat.getColor(context, R.color.sushi_red_100),
                radius = 0f
            )
        } else {
            background = null
        }

        // Animates only when isAlreadyAnimated is exactly false; a null flag skips it. Every other
        // case stops a running animator, so an earlier bind can't keep resizing this view, and
        // gives the view back its wrap-content height from the part-way height it was left at.
        if (data?.shouldAnimateOnLoad == true && data?.isAlreadyAnimated == false) {
            // For example, a viewPossibleHeight of 300 calls startAnimation(300, 0) and the view
            // grows from 0 to 300 px; a null value becomes 0 and takes the cancel branch.
            val viewPossibleHeight = data?.viewPossibleHeight ?: 0
            if (viewPossibleHeight > 0) {
                startAnimation(viewPossibleHeight, 0)
            } else if (heightAnimator?.isRunning == true) {
                heightAnimator?.cancel()
                layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
        } else if (heightAnimator?.isRunning == true) {
            heightAnimator?.cancel()
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }


        // Fires only when isTracked is exactly false; because the next line sets it to true
        // regardless, a null flag is never tracked and rebinding the same data doesn't fire again.
        if (data?.isTracked == false) {
            JsonHolder.helper?.getTracker()?.trackImpression(data)
        }
        data?.isTracked = true
    }

    private fun startAnimation(startValue: Int, endValue: Int) {

        // Cancelling fires the old listener's onAnimationEnd, which reads currentData, by now
        // already the new bind.
        if (heightAnimator?.isRunning == true)
            heightAnimator?.cancel()

        // Values run from startValue down to endValue, and HeightAnimatorUpdateListener subtracts
        // each one from startValue, so with endValue 0 the height grows from 0 to startValue.
        heightAnimator = ValueAnimator.ofInt(startValue, endValue).apply {
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            addUpdateListener(HeightAnimatorUpdateListener(this@VallaVoType5View, startValue))
            addListener(AnimationStateListener(this@VallaVoType5View))
            // Runs for 600 ms with fast-out-slow-in easing; start() triggers
            // AnimationStateListener's start callback.
            duration = 600L
            start()
        }
    }
}
