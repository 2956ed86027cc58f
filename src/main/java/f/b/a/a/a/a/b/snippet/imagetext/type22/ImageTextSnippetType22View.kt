/*
 * Shows one ImageTextSnippetDataType22 item as an image with a 0.75 aspect ratio, an optional play
 * button, an info badge, a title, three subtitles, a logo and a right-side button. The constructor
 * inflates the layout, caches the main child views and sets up a whole-view click listener, a
 * press animator, a rounded outline on the info badge and a stroked play-button background.
 * setData fills the views, hides any absent optional part with GONE and reports an impression once
 * per data object. It stores the item last, so a click passes the most recently bound item to the
 * interaction.
 */
package f.b.a.a.a.a.b.snippet.imagetext.type22

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22

class ImageTextSnippetType22View : LinearLayout, DataSettable<ImageTextSnippetDataType22?> {
  private lateinit var imageView: ZRoundedImageView
  private lateinit var infoTextView: ZTextView
  private lateinit var titleTextView: ZTextView
  private lateinit var playButton: ZIconFontTextView
  /**
   * Read once at construction; the info badge outline uses it as the corner radius.
   */
  private val cornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

  /**
   * Holds the last non-null item given to setData, so a click before any binding passes null to
   * the interaction.
   */
  private var data: ImageTextSnippetDataType22? = null
  /**
   * Set by the four-argument constructor or later by callers; the click listener reads it when the
   * click happens, so a replacement takes effect at once.
   */
  var interaction: ImageTextType22Interaction? = null

  /**
   * The shorter constructors chain down to the four-argument one, ending with a null interaction.
   */
  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
  ) : this(context, attrs, defStyleAttr, null)

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    interaction: ImageTextType22Interaction?,
  ) : super(context, attrs, defStyleAttr) {
    this.interaction = interaction
    // The layout must be inflated before the findViewById lookups below, because those lookups
    // need its children to exist.
    inflate(context, R.layout.layout_image_text_snippet_type_22, this)
    setOnClickListener {
      this.interaction?.onImageTextType22Click(data)
    }
    // Gives the whole snippet a press-state animation loaded from a resource.
    stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    imageView = findViewById(R.id.image)
    imageView.setAspectRatio(0.75f)
    infoTextView =
      findViewById<ZTextView>(R.id.infoTextView).apply {
        // Each time the outline is computed, it becomes a rounded rectangle over the view's
        // current width and height, and clipping to that outline is turned on, so the badge
        // content is cut to the rounded corners.
        outlineProvider =
          object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
              view?.let {
                outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                it.clipToOutline = true
              }
            }
          }
      }
    titleTextView = findViewById(R.id.titleTextView)

    playButton =
      findViewById<ZIconFontTextView>(R.id.playButton).apply {
        // Fills the play button with the black alpha-forty-four colour and draws a small white
        // stroke around it.
        setStrokedBackground(
          resources.getColor(R.color.color_black_alpha_forty_four),
          resources.getColor(R.color.sushi_white),
          resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
        )
      }
  }

  override fun setData(data: ImageTextSnippetDataType22?) {
    // A null item returns early, leaving the previous content and the stored data unchanged.
    if (data == null) return

    // The flag lives on the data object, so binding the same object again does not repeat the
    // impression, but a fresh object with the flag false reports again.
    if (data.isTracked.not()) {
      data.isTracked = true
      interaction?.onImageTextType22Impression(data)
    }

    imageView.loadImageData(data?.imageData, 0.75f)
    // The play button is shown only when showPlayButton is exactly 1; any other value, or null,
    // hides it.
    playButton.visibility =
      if (data?.showPlayButton == 1) VISIBLE else GONE

    if (data?.infoData != null) {
      infoTextView.setTextData(
        data =
        ZTextData.Companion.create(
          type = 23,
          data = data.infoData,
          color = R.color.sushi_white,
        ),
      )
      // The red badge background is set again on every bind that has info data.
      infoTextView.setBackgroundColor(resources.getColor(R.color.sushi_red_600))
      infoTextView.visibility = VISIBLE
    } else {
      infoTextView.visibility = GONE
    }

    titleTextView.setTextData(
      data =
      ZTextData.Companion.create(
        type = 14,
        data = data.titleData,
        colorAttr = android.R.attr.textColorPrimary,
      ),
    )
    // The title size has three cases. A font mapping to view type 15 uses textsize_050, as does a
    // null font or one that maps to nothing. Any other type uses the dimen from
    // getTextSizeDimenRes; for example, type 15 or a missing font both give textsize_050.
    val font = data?.titleData?.font
    font?.getTextViewType()?.let {
      if (it == 15) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getPixelOffset(R.dimen.sushi_textsize_050).toFloat())
      } else {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getPixelOffset(ZTextView.Companion.getTextSizeDimenRes(it)).toFloat())
      }
    } ?: run {
      titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getPixelOffset(R.dimen.sushi_textsize_050).toFloat())
    }
    // When the title data has no letter spacing, 0.2 is used.
    titleTextView.setLetterSpacing(data?.titleData?.letterSpacing ?: 0.2f)

    if (data?.subtitleData != null) {
      // The subtitle views are not cached; each bind looks them up by id.
      findViewById<ZTextView>(R.id.subtitleTextView).setTextData(
        data =
        ZTextData.Companion.create(
          type = 12,
          data = data.subtitleData,
          colorAttr = android.R.attr.textColorSecondary,
        ),
      )
      findViewById<ZTextView>(R.id.subtitleTextView).visibility = VISIBLE
    } else {
      findViewById<ZTextView>(R.id.subtitleTextView).visibility = GONE
    }

    if (data?.subtitle2Data != null) {
      findViewById<ZTextView>(R.id.subtitle2TextView).setTextData(
        data =
        ZTextData.Companion.create(
          type = 21,
          data = data.subtitle2Data,
          colorAttr = android.R.attr.textColorSecondary,
        ),
      )
      findViewById<ZTextView>(R.id.subtitle2TextView).visibility = VISIBLE
    } else {
      findViewById<ZTextView>(R.id.subtitle2TextView).visibility = GONE
    }

    if (data?.subtitle3Data != null) {
      findViewById<ZTextView>(R.id.subtitle3TextView).setTextData(
        data =
        ZTextData.Companion.create(
          type = 2,
          data = data.subtitle3Data,
          color = R.color.sushi_grey_300,
        ),
      )
      findViewById<ZTextView>(R.id.subtitle3TextView).visibility = VISIBLE
    } else {
      findViewById<ZTextView>(R.id.subtitle3TextView).visibility = GONE
    }

    if (data?.logoData != null) {
      // The logo loads with a transparent default colour; when logoData is absent the logo is
      // hidden.
      findViewById<ZRoundedImageView>(R.id.logo).loadZImageData(
        ZImageData.Companion.create(
          data.logoData,
          defaultColor = R.color.color_transparent,
          option = 5,
        ),
      )
      findViewById<ZRoundedImageView>(R.id.logo).visibility = VISIBLE
    } else {
      findViewById<ZRoundedImageView>(R.id.logo).visibility = GONE
    }

    val rightAction = findViewById<ZButton>(R.id.rightAction)
    // The button receives data.button even when it is null, and what happens in that case is left
    // to setButtonData.
    rightAction?.setButtonData(data?.button)

    // The item is stored only after every view has been filled.
    this.data = data
  }
}
