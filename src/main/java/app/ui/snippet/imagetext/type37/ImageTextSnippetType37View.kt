/*
 * Renders a card snippet from ImageTextSnippetDataType37 and forwards its taps to an optional
 * InteractionListener. Construction inflates the layout once, wraps it in a ResCardViewHolder and
 * attaches fixed click handlers to the toggle, root container and bottom button. Each setData call
 * then binds text, images, buttons, rating, tag or toggle, stroke and card shape from the data.
 * The data and listener fields are shared state: ImageTextClickListener reads the listener at tap
 * time, so setInteraction may be called before or after setData. Passing null to setData stores
 * null and leaves the views as they were last bound.
 */
package app.ui.snippet.imagetext.type37

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.recycler.decor.ToggleHelper
import app.rv.snippets.ResCardViewHolder
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import app.auth.social.isValidRating
import app.ui.tracking.events.trackClick
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getButtonStyle
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setScaleTypeFromData
import com.zomato.ui.atomiclib.utils.setTextFromData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ToggleClickListener as ZImageTextSnippetType37SetUpClickActionsListener
import com.zomato.zimageloader.ZImageLoader
import unnamed.ImageTextType37ClickListener

class ImageTextSnippetType37View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(ctx, attrs, defStyle), DataSettable<ImageTextSnippetDataType37?> {

  /**
   * Callbacks the host implements; in this file only the first two are invoked, both from
   * ImageTextClickListener.
   */
  interface InteractionListener {
    fun onSnippetType37Clicked(action: ActionItemData?, data: ImageTextSnippetDataType37)

    fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37)

    fun onSnippetType37ToggleButtonClicked(toggleButtonData: ToggleButtonData?, callback: (Boolean) -> Unit)

    fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37)
  }

  /**
   * Holds the last value passed to setData, even when that is null; listeners built in setData
   * keep their own reference to the data instead.
   */
  @JvmField
  var data: ImageTextSnippetDataType37? = null
  /**
   * Read on each tap rather than captured, so replacing it also affects listeners that are already
   * attached.
   */
  @JvmField
  var listener: InteractionListener? = null

  @JvmField
  val binding: ResCardViewHolder

  init {
    // Inflating with this as the root attaches the layout to the card, so rootView is the card
    // itself and findViewById searches the inflated views.
    val rootView = inflate(context, R.layout.layout_image_text_snippet_type_37, this)
    // binding must be assigned before the lines below use its views; as a val it is set exactly
    // once, here.
    binding = ResCardViewHolder(this)
    // These handlers are attached once at construction, unlike the click listeners in setData,
    // which are replaced on every bind.
    binding.voteToggleButton.setOnClickListener(ZImageTextSnippetType37SetUpClickActionsListener(binding.voteToggleButton, this))
    rootView.findViewById<ConstraintLayout>(R.id.snippet_37_root_container).setOnClickListener(ImageTextType37ClickListener(0, this))
    rootView.findViewById<ZButton>(R.id.bottom_button).setOnClickListener(ImageTextType37ClickListener(1, this))
  }

  fun setInteraction(listener: InteractionListener?) {
    this.listener = listener
  }

  override fun setData(data: ImageTextSnippetDataType37?) {
    // Stored before the null check, so the field reflects the latest call, including null.
    this.data = data
    data?.let { renderData ->
      binding.run {

        title.setTextFromData(
          ZTextData.create(25, renderData.titleData, colorAttr = android.R.attr.textColorPrimary)
        )

        subtitle.setTextFromData(
          ZTextData.create(22, renderData.subtitleData, color = R.color.sushi_grey_700)
        )

        subtitle2.setTextFromData(
          ZTextData.create(22, renderData.subtitle2Data, color = R.color.sushi_grey_500)
        )

        if (renderData.shouldShowSeparator == true) {
          separator.visibility = View.VISIBLE
        } else {
          separator.visibility = View.GONE
        }

        // tag
        if (renderData.tagData != null) {
          // When tagData is present the tag takes the slot and the toggle is hidden; the toggle
          // block further down makes the same choice.
          tagView.bindTag(data = renderData.tagData)
          voteToggleButton.visibility = View.GONE
        } else {
          tagView.visibility = View.GONE
        }

        // bottom button
        renderData.bottomButton?.let { buttonData ->
          if (buttonData.type.getButtonStyle() == 2) {
            // For button style 2, right and bottom padding use size_3 while left and top are
            // zeroed, before setButtonData applies the data.
            bottomButton.setPadding(
              context.resources.getDimensionPixelOffset(R.dimen.dimen_0),
              context.resources.getDimensionPixelOffset(R.dimen.dimen_0),
              context.resources.getDimensionPixelOffset(R.dimen.size_3),
              context.resources.getDimensionPixelOffset(R.dimen.size_3)
            )
          }
          bottomButton.setButtonData(buttonData, R.dimen.spacing_between_3dp)
        } ?: run { bottomButton.visibility = View.GONE }

        // image
        image.setScaleTypeFromData(
          renderData.imageData?.scaleType,
          ImageView.ScaleType.FIT_CENTER
        )

        image.setImageData(renderData.imageData)
        leftImage.setImageData(renderData.leftImageData)


        // right button 1
        renderData.rightButton?.text?.takeIf { it.isNotBlank() }?.let {
          // Reached only for non-blank text; a null rightButton, null text or blank text such as "
          // " takes the run branch and hides the button.
          actionButton1.setButtonData(renderData.rightButton)
          actionButton1.visibility = View.VISIBLE
        } ?: run { actionButton1.visibility = View.GONE }


        //big image
        renderData.imageBigData?.url?.let {

          // The outer let already excludes a null url, so this check only separates "" (hidden)
          // from a real url.
          if (!it.isNullOrEmpty()){
            ZImageLoader.loadImage(imageBig, null, renderData.imageBigData?.url, 0)
            imageBig.visibility = View.VISIBLE
          }else{
            imageBig.visibility = View.GONE
          }
        }?: run { imageBig.visibility = View.GONE }

        // right button 2
        renderData.rightButton2?.text?.takeIf { it.isNotBlank() }?.let {
          actionButton2.setButtonData(renderData.rightButton2)
          actionButton2.visibility = View.VISIBLE
        } ?: run { actionButton2.visibility = View.GONE }

        // ratings
        renderData.ratingData?.value?.let { value ->
          if (value.isValidRating()) {
            // Only a value that passes isValidRating is drawn; a null ratingData or null value
            // also hides the rating.
            rating.setRating(value)
            rating.visibility = View.VISIBLE
          } else {
            rating.visibility = View.GONE
          }
        } ?: run { rating.visibility = View.GONE }

        // toggle button
        // Notice we check tagData == null,
        // - if tagData == null and toggle data != null -> show toggle button
        // - if tagData != null and toggle data == null -> show tag View
        if (renderData.tagData == null) {
          // Example: tagData null and toggleButton set gives the toggle set up through
          // ToggleHelper and a hidden tag view; tagData null and toggleButton null hides the
          // toggle.
          if (renderData.toggleButton != null) {
            ToggleHelper.setupToggle(voteToggleButton, renderData.toggleButton)
            tagView.visibility = View.GONE
          } else {
            voteToggleButton.visibility = View.GONE
          }
        } else {
          voteToggleButton.visibility = View.GONE
        }

        // click action
        renderData.clickAction?.let { clickAction ->
          itemView.setOnClickListener(
            ImageTextClickListener(ImageTextClickListener.ClickActionType.CLICK, clickAction, this@ImageTextSnippetType37View, renderData)
          )
        } ?: itemView.setOnClickListener(null)

        //border color
        if(renderData.borderColor != null){
          // The color lookup can yield null for data it cannot resolve; the stroke then falls back
          // to transparent but still uses the dimen_point_seven width.
          val color = context.getColorFromData(renderData.borderColor)
          strokeColor = color ?: ContextCompat.getColor(context, R.color.color_transparent)
          strokeWidth = context.getPixelOffset(R.dimen.dimen_point_seven)
        }else{
          // Without borderColor the stroke is reset to transparent, so a reused card does not keep
          // the border from earlier data.
          strokeWidth = context.getPixelOffset(R.dimen.sushi_spacing_femto)
          strokeColor = ContextCompat.getColor(context, R.color.color_transparent)
        }

        renderData.cardUIData?.let {
          // cardUIData supplies radius and elevation directly; without it both fall back to the
          // sushi_spacing_femto dimension.
          radius = it.radius
          elevation = it.elevation
        }?:let {
          radius = context.resources.getDimension(R.dimen.sushi_spacing_femto)
          elevation = context.resources.getDimension(R.dimen.sushi_spacing_femto)
        }

        //click actions for buttons.
        renderData.rightButton?.clickAction?.let {
          // Attached only when rightButton has a clickAction, so data.rightButton is non-null
          // whenever RIGHT_BUTTON_1 fires; otherwise any earlier listener is cleared.
          actionButton1.setOnClickListener(
            ImageTextClickListener(ImageTextClickListener.ClickActionType.RIGHT_BUTTON_1, it, this@ImageTextSnippetType37View, renderData)
          )
        } ?: actionButton1.setOnClickListener(null)

        if (renderData.shouldShowSeparator == true) {
          separator.visibility = View.VISIBLE
        } else {
          separator.visibility = View.GONE
        }
        // Margins and padding both come from layoutConfig and apply to the root container, not to
        // the card itself.
        findViewById<ConstraintLayout>(R.id.snippet_37_root_container).setMarginsFromConfig(renderData.layoutConfig)
        findViewById<ConstraintLayout>(R.id.snippet_37_root_container).setPaddingFromConfig(renderData.layoutConfig)
      }
    }
  }

  /**
   * Captures the action and data at bind time, so a tap reports the values from the setData call
   * that created it, while the listener is looked up on the view at each tap.
   */
  class ImageTextClickListener(
    private val type: ClickActionType,
    private val action: ActionItemData,
    private val view: ImageTextSnippetType37View,
    private val data: ImageTextSnippetDataType37) : View.OnClickListener {

    enum class ClickActionType {
      CLICK,
      RIGHT_BUTTON_1
    }

    override fun onClick(v: View) {
      when (type) {
        ClickActionType.CLICK -> {
          // With no listener set, the tap does nothing.
          view.listener?.onSnippetType37Clicked(action, data)
        }
        ClickActionType.RIGHT_BUTTON_1 -> {
          view.listener?.onSnippetType37RightButtonClicked(action, data)
          // Tracking runs after the listener call, and only when disableClickTracking returns
          // false and both JsonHolder.helper and its tracker are non-null.
          if(!data.rightButton!!.disableClickTracking()) {
            JsonHolder.helper?.getTracker()?.run{
              trackClick(data.rightButton)
            }
          }

        }
      }
    }
  }

  companion object
}
