/*
 * Lays out a wrapping row of selectable rating choices (tags, rating tags, emoji images and remote
 * images), where each FeedbackRateItem's data type picks its child view. setData rebuilds all
 * children from the list and keeps that list in currentRateItems. A click on a tag or rating tag
 * goes through onRateItemClicked. That method updates the items' selected flags, re-binds each
 * child in place by matching the item's list index to the child index, tracks the click and
 * notifies the InteractionListener. multiSelection decides whether choosing one item clears the
 * others.
 */
package com.library.zomato.ordering.feedback.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import feedback.rate.items.HapticTouchListener
import feedback.rate.items.RateItemClickListener
import f.a.a.a.d.reviewpopup.ReviewPopupHelper
import app.tracking.analytics.AnalyticsTracker as RateTracker
import app.ui.tracking.events.trackClick as track
import app.resources3.ResourceUtils
import app.ui.snippets.SnippetConstants
import app.ui.kit.snippets.rating.V2TagRatingView
import app.core.ui.kit.touchfx.ZTouchFxActionManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.data.EmojiData
import com.library.zomato.ordering.feedback.data.EmojiManager
import com.library.zomato.ordering.feedback.data.FeedbackImageItem
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimen
import com.zomato.zimageloader.ZImageLoader

class FeedbackRateView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  FlowLayout(context, attrs, defStyleAttr) {

  /**
   * Receives the item that was just toggled, after its selected flag and every child's look have
   * been updated.
   */
  interface InteractionListener {
    fun onItemSelected(data: FeedbackRateItem?)
  }

  /**
   * The list last passed to setData; onRateItemClicked changes these items' selected flags and
   * looks up each item's view at the same child index.
   */
  var currentRateItems: List<FeedbackRateItem>? = null
  private var interaction: InteractionListener? = null
  /**
   * When false, selecting an unselected item first clears every other item; when true, items
   * toggle independently.
   */
  private var multiSelection: Boolean = false
  /**
   * Default size in pixels for image children whose ImageData gives no width or height.
   */
  var imageWidth =
    ResourceUtils.getDimensionPixelOffset2(R.dimen.size_36)
  /**
   * Padding in pixels on every side of image children; a first image child later drops its start
   * padding.
   */
  val smileyPadding =
    ResourceUtils.getDimensionPixelOffset2(R.dimen.padding_bit_small)

  fun setInteraction(interaction: InteractionListener) {
    this.interaction = interaction
  }

  fun setMultiSelection(multiSelection: Boolean) {
    this.multiSelection = multiSelection
  }

  /**
   * Returns an unattached image view stretched with FIT_XY and padded by smileyPadding on all
   * sides.
   */
  fun createImageView(
    applicationContext: Context,
    iconData: ImageData?
  ): ImageView =
    AppCompatImageView(applicationContext).apply {
      // Size comes from the image data when given, else the default image width
      val width = iconData?.width?.dpToPxInt() ?: imageWidth
      // Each dimension falls back on its own, so data with only a width of 24 gives a view 24dp
      // wide and imageWidth tall.
      val height = iconData?.height?.dpToPxInt() ?: imageWidth
      layoutParams = FlowLayout.LayoutParams(width, height)
      scaleType = ImageView.ScaleType.FIT_XY
      setPadding(smileyPadding, smileyPadding, smileyPadding, smileyPadding)
    }

  /**
   * Restyles a tag for its item's state: selected keeps the data's own colors, while unselected
   * swaps in a white tint, a grey border and a grey background. It runs when the tag is built and
   * again on every click, so each call sets the full look.
   */
  fun bindTagView(
    data: TagData,
    item: FeedbackRateItem,
    tag: ZTag
  ) {
    var zData: ZTagData
    if (item.selected) {
      zData = ZTagData.fromTagData(data, clearType = 3)
    } else {
      zData = ZTagData.fromTagData(
        data, R.color.sushi_white, borderColor = R.color.sushi_grey_400,
        clearType = 3, solidBgColor = R.color.sushi_grey_200
      )
    }
    tag.setZTagData(zData)
    // Horizontal padding is reapplied on each bind along with the tag data.
    tag.setPaddingFromDimen(start = R.dimen.sushi_spacing_page_side,
      end = R.dimen.sushi_spacing_page_side
    )
  }

  /**
   * Selected rating tags show the given data as is. Unselected ones get a fresh copy that keeps
   * only the title text and icon code, recolored grey on white.
   */
  fun bindRatingView(
    data: V2TagRatingData,
    item: FeedbackRateItem,
    tag: V2TagRatingView
  ) {
    if (item.selected) {
      if (item.selected) {
        tag.ratingData = data
      }
    } else {
      val defaultData = ReviewPopupHelper.greyDefaultData
      // A new object is built so the item's own data stays unchanged and can be shown again once
      // the item is selected.
      val newRatingData = V2TagRatingData().apply {
        titleData = TextData(data.titleData?.text, defaultData)
        iconData = IconData(data.iconData?._code, color = defaultData)
        bgColor = ReviewPopupHelper.white200Data
        borderColor = ReviewPopupHelper.grey500Data
      }
      tag.ratingData = newRatingData
    }
  }

  /**
   * Used for tag and rating-tag children: a click plays a scale touch animation and then toggles
   * the item, and the touch listener adds a tap haptic on press.
   */
  fun attachListeners(view: View, item: FeedbackRateItem) {
    view.isHapticFeedbackEnabled = true
    view.setOnClickListener {
      ZTouchFxActionManager.getInstance(null).playTouchAnimation(it, 100L, 0.85f, 0.1f, 0.05f)
      onRateItemClicked(item)
    }
    // That listener returns false, so the click listener above still fires.
    view.setOnTouchListener(TouchHapticListener(view))
  }

  /**
   * Null hides the view, while an empty list leaves it visible with no children. Every call
   * replaces all children, so what is shown follows only the items' current selected flags.
   */
  fun setData(items: List<FeedbackRateItem>?) {
    currentRateItems = items
    removeAllViews()

    items.let { list ->
      if (list != null) {
        visibility = View.VISIBLE
        for (item in list) {
          var child: View? = null
          when (item.data) {
            is TagData -> {
              context?.run {
                val data = item.data as TagData
                val tag = ZTag(this, null).apply {
                  layoutParams = FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                  )
                  tagSize = 2
                  bindTagView(data, item, this)
                  attachListeners(this, item)
                }
                child = tag
              }
              child?.let {
                addView(it)
              }
            }
            is EmojiData -> {
              context?.run {
                val data = item.data as EmojiData
                // No child is added when EmojiManager gives no resource for this data.
                EmojiManager.getEmoji(data)?.toInt()?.let { emojiIconId ->

                  val emojiView = createImageView(this, null)
                  child = emojiView.apply {
                    setImageResource(emojiIconId)
                    setOnClickListener(RateItemClickListener(this@FeedbackRateView, item))
                    setOnTouchListener(HapticTouchListener(this))
                  }
                }
              }
              child?.let {
                addView(it)
              }
            }
            is FeedbackImageItem -> {
              context?.run {
                val data = item.data as FeedbackImageItem
                // Sized from the selected image's dimensions whichever state is shown.
                val imageView = createImageView(this, data.selectedData)
                child = imageView.apply {
                  setImageData(
                    if (item.selected) data.selectedData else data.unSelectedData
                  )

                  // Requests the URL of the state not currently shown, with no target view.
                  ZImageLoader.loadImage(
                    this@run,
                    if (item.selected) data.unSelectedData?.url else data.selectedData?.url,
                    null
                  )
                  setOnClickListener(RateItemClickListener(this@FeedbackRateView, item))
                  setOnTouchListener(HapticTouchListener(this))
                }
              }
              child?.let {
                addView(it)
              }
            }
            is V2TagRatingData -> {
              context?.run {
                val data = item.data as V2TagRatingData
                val tag = V2TagRatingView(
                  this,
                  type = SnippetConstants.ratingType
                ).apply {
                  layoutParams = FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                  )
                  bindRatingView(data, item, this)
                  attachListeners(this, item)
                }
                child = tag
              }
              child?.let {
                addView(it)
              }
            }
          }
        }
        // A leading image child gives up its left padding to line up with the edge
        val view = getChildAt(0)
        // Only an image child qualifies; tags and rating tags keep their padding.
        view?.run {
          if (this !is ZTag && this !is V2TagRatingView) this else null
        }?.let {
          // Width shrinks by the dropped padding so the drawable area keeps its size: 108px with
          // 12px padding becomes 96px, and 84px stays inside in both cases.
          val width = it.layoutParams.width - smileyPadding
          val height = it.layoutParams.height

          it.layoutParams = FlowLayout.LayoutParams(width, height)
          it.setPadding(0, smileyPadding, smileyPadding, smileyPadding)
        }

      } else {
        visibility = View.GONE
      }
    }
  }

  /**
   * Toggles one item and redraws all children from the items' flags. In single selection, picking
   * an unselected item clears every item first, so exactly one ends up selected. Tapping the
   * selected item only deselects it, which leaves none selected.
   */
  fun onRateItemClicked(item: FeedbackRateItem) {
    if (!item.selected && !multiSelection) {
      currentRateItems?.forEach { rateItem ->
        rateItem.selected = false
      }
    }

    // This runs after the clear, so the clicked item always ends flipped from its state before the
    // click.
    item.selected = !item.selected
    // Every child is re-bound, not just the clicked one, because the clear may have deselected
    // others.
    currentRateItems?.forEachIndexed { index, rateItem ->

      when (rateItem.data) {
        is TagData -> {
          (getChildAt(index) as? ZTag)?.let {
            bindTagView(rateItem.data as TagData, rateItem, it)
          }
        }
        is V2TagRatingData -> {
          (getChildAt(index) as? V2TagRatingView)?.let {
            bindRatingView(rateItem.data as V2TagRatingData, rateItem, it)
          }
        }
        is EmojiData -> {
          (getChildAt(index) as? ImageView)?.let {
            val data = rateItem.data as EmojiData
            // The emoji drawable follows isEnabled on the data, so that flag is synced to the
            // selection before the lookup.
            data.isEnabled = rateItem.selected
            EmojiManager.getEmoji(data)?.let { res ->
              it.setImageResource(res.toInt())
            }
          }

        }
        is FeedbackImageItem -> {
          (getChildAt(index) as? ImageView)?.let {
            val data = rateItem.data as FeedbackImageItem
            it.setImageData(
              if (rateItem.selected)
                data.selectedData
              else data.unSelectedData
            )
          }
        }
      }
    }

    // Tracking and the listener run only after every child has been redrawn.
    RateTracker.instance.track(item)
    interaction?.onItemSelected(item)
  }
}
