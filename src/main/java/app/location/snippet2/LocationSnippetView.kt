/*
 * Builds a location header row by inflating a fixed layout and exposing setters that fill, color,
 * show or hide, and wire click handlers on its parts: a title and subtitle, a left action, three
 * icon actions, a profile image with a dot, and a dashed underline. Callers set it up field by
 * field. The title setters hide the subtitle, so a subtitle must be set after the title to stay
 * visible. Title and subtitle setters also rewrite the container's talkback text, and the last one
 * called wins. An int bit mask in flags gates optional work through runIfFlagSet.
 */
package app.location.snippet2

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.android.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.zimageloader.ZImageLoader

import app.resources3.ResourceUtils
import app.auth.social.markAsTitle
import app.auth.social.setTalkbackText

class LocationSnippetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
  /**
   * Bit mask read by runIfFlagSet; at its default of 0, only a flag of 0 passes that check.
   */
  var flags: Int = 0

  private var titleView: ZTextView

  private var containerRoot: ConstraintLayout

  private var leftAction: ViewGroup

  var firstActionView: ViewGroup

  var secondActionView: View

  private var thirdActionView: View

  private var locationCotainerView: ViewGroup

  private var profileImageView: ZCircularImageView

  /**
   * Profile dot, shown only by setProfileDotVisible(true); chatHighlightView below is the second
   * action's dot.
   */
  private var highlightView: View

  private var chatHighlightView: View

  var leftActionImageView: ZImageView

  private val bottomSpace: Space

  /**
   * Found under containerRoot and assigned at the end of init; setLocationUnderlineVisible,
   * setUnderLineVisibility and setUnderlineColor all act on it.
   */
  private val dashedUnderline: ZImageView


  init {
    // With attachToRoot true, the returned view is this layout itself, so the lookups below search
    // its inflated children.
    val view = LayoutInflater.from(context).inflate(
      R.layout.location_snippet,
      this,
      true
    )
    titleView = view.findViewById(R.id.location_title)
    containerRoot = view.findViewById(R.id.location_container_root)
    leftAction = view.findViewById(R.id.left_action)
    firstActionView = view.findViewById(R.id.action_1)
    firstActionView.findViewById<TextView>(R.id.icon_font)
    secondActionView = view.findViewById(R.id.action_2)
    thirdActionView = view.findViewById(R.id.action_3)
    locationCotainerView = view.findViewById(R.id.location_container)
    profileImageView = view.findViewById(R.id.profile_image)
    highlightView = view.findViewById(R.id.highlight)
    chatHighlightView = view.findViewById(R.id.chat_highlight)
    leftActionImageView = view.findViewById(R.id.left_action_image_view)
    bottomSpace = view.findViewById(R.id.bottomSpace)
    // A single radius in pixels is used for every corner; each array below holds it eight times,
    // an x and a y radius for each of the four corners.
    val radius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
    highlightView.setBackgroundWithCornersAndStroke(
      ResourceUtils.getColor(R.color.sushi_red_500),
      floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
      ResourceUtils.getColor(R.color.sushi_white),
      ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    )
    chatHighlightView.setBackgroundWithCornersAndStroke(
      ResourceUtils.getColor(R.color.sushi_red_500),
      floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
      ResourceUtils.getColor(R.color.sushi_white),
      ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    )
    titleView.markAsTitle()
    // The left action starts hidden; a caller must call setLeftActionVisibility(true) to show it.
    setLeftActionVisibility(false)
    dashedUnderline = containerRoot.findViewById(R.id.location_dashed_underline)
  }

  fun setFirstActionIconFont(iconFontText: String) {
    firstActionView.findViewById<ZIconFontTextView>(R.id.icon_font).text = iconFontText
  }

  fun setLeftActionIconFont(iconFontText: String) {
    leftAction.findViewById<ZIconFontTextView>(R.id.icon_font).text = iconFontText
  }

  /**
   * size is a dimension resource id; its pixel value is applied with COMPLEX_UNIT_PX so it is not
   * scaled a second time.
   */
  fun setLeftActionIconTextSize(size: Int) {
    leftAction.findViewById<ZIconFontTextView>(R.id.icon_font).setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      context.resources.getDimension(size)
    )
  }

  // Runs the action only when every bit of the given flag is set
  fun runIfFlagSet(flag: Int, action: () -> Unit) {
    // Example: with flags 0b110, flag 0b010 runs the action, but 0b011 does not because bit 0 is
    // clear; a flag of 0 always runs.
    if ((flags and flag) == flag) {
      action()
    }
  }

  fun setSecondActionIconFont(iconFontText: String) {
    secondActionView.findViewById<ZIconFontTextView>(R.id.icon_font).text = iconFontText
  }

  fun setBackGroundColor(color: Int) {
    // Looks up the same root view bound to containerRoot and sets its background.
    findViewById<ConstraintLayout>(R.id.location_container_root).setBackgroundColor(color)
  }

  fun setBottomSpaceHeight(value: Int) {
    // value is a dimension resource id, converted to pixels; the params are assigned back so the
    // new height is applied.
    val params = bottomSpace.layoutParams
    params.height = ResourceUtils.getDimensionPixelOffset(value)
    bottomSpace.layoutParams = params
  }

  fun setFirstActionClickListener(clickListener: OnClickListener) {
    firstActionView.setOnClickListener(clickListener)
  }

  fun setFirstActionColor(color: Int) {
    firstActionView.findViewById<ZIconFontTextView>(R.id.icon_font).setTextColor(color)
  }

  fun setFirstActionVisibility(show: Boolean) {
    firstActionView.visibility = if (show) View.VISIBLE else View.GONE
  }

  fun setHeaderClickListener(clickAction: () -> Unit) {
    // Only the profile image gets the listener, not the surrounding profile_container that
    // setHeaderVisibility toggles.
    profileImageView.setOnClickListener(HeaderClickListener(clickAction))
  }

  fun setHeaderImage(image: String) {
    ZImageLoader.loadImage(profileImageView, image)
  }

  fun setHeaderVisibility(show: Boolean) {
    findViewById<FrameLayout>(R.id.profile_container).visibility = if (show) View.VISIBLE else View.GONE
  }

  fun setLeftActionClickListener(listener: () -> Boolean) {
    leftAction.setOnClickListener(LeftActionClickListener(listener))
  }

  fun setLeftActionColor(color: Int) {
    leftAction.findViewById<ZIconFontTextView>(R.id.icon_font)
      .setTextColor(color)
  }

  fun setLeftActionTalbackText(text: String) {
    leftAction.setTalkbackText(text)
  }

  fun setLeftActionVisibility(show: Boolean) {
    leftAction.visibility = if (show) View.VISIBLE else View.GONE
  }

  fun setLeftImage(data: ImageData?) {
    leftActionImageView.setImageData(data)
  }

  fun setLocationClickListener(clickListener: OnClickListener) {
    locationCotainerView.setOnClickListener(clickListener)
  }

  fun setLocationUnderlineVisible(visible: Boolean) {
    // Acts on the same dashedUnderline as setUnderLineVisibility, which takes the opposite sense;
    // whichever runs last decides the state.
    dashedUnderline.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setProfileDotVisible(visible: Boolean?) {
    // Hidden first so that both false and null leave the dot hidden; only true shows it.
    highlightView.visibility = View.GONE
    if (visible == true) {
      highlightView.visibility = View.VISIBLE
    }
  }

  fun setSecondActionClickListener(clickListener: OnClickListener) {
    secondActionView.setOnClickListener(clickListener)
  }

  fun setSecondActionColor(color: Int) {
    secondActionView.findViewById<ZIconFontTextView>(R.id.icon_font).setTextColor(color)
  }

  fun setSecondActionDotVisibility(visible: Boolean) {
    chatHighlightView.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setSecondActionVisibility(show: Boolean) {
    secondActionView.visibility = if (show) View.VISIBLE else View.GONE
  }

  fun setSubtitle(subtitle: String?) {
    if (subtitle != null) {
      // Shows the subtitle and replaces the container's talkback text, which setTitle built from
      // the title, with text built from the subtitle.
      findViewById<ZTextView>(R.id.location_subtitle).text = subtitle
      findViewById<ZTextView>(R.id.location_subtitle).visibility = View.VISIBLE
      this.setTitleTalkbackText(buildTalkbackText(subtitle))
    } else {
      findViewById<ZTextView>(R.id.location_subtitle).visibility = View.GONE
    }
  }

  fun setThirdActionColor(color: Int) {
    thirdActionView.findViewById<ZIconFontTextView>(R.id.icon_font).setTextColor(color)
  }

  fun setThirdActionIconFont(iconFontText: String) {
    thirdActionView.findViewById<ZIconFontTextView>(R.id.icon_font).text = iconFontText
  }

  fun setThirdActionIconFontClickAction(clickListener: OnClickListener) {
    thirdActionView.setOnClickListener(clickListener)
  }

  fun setThirdActionVisibility(show: Boolean) {
    thirdActionView.visibility = if (show) View.VISIBLE else View.GONE
  }

  fun setTitle(title: String?) {
    // A null title clears the text; the talkback text is still built, with null passed into the
    // format.
    titleView.text = title
    this.setTitleTalkbackText(buildTalkbackText(title))
    // Because the subtitle is hidden here, setSubtitle must be called after setTitle for a
    // subtitle to show.
    findViewById<ZTextView>(R.id.location_subtitle).visibility = View.GONE
  }

  fun setTitleColor(colorId: Int?) {
    // null keeps the current color; any other value goes straight to setTextColor.
    colorId?.let {
      titleView.setTextColor(it)
    }
  }

  fun setTitleTalkbackText(text: String) {
    locationCotainerView.setTalkbackText(text)
  }

  fun setTitleVisibility(show: Boolean) {
    titleView.visibility = if (show) View.VISIBLE else View.GONE
  }

  fun setUnderLineVisibility(hideBottomDashLine: Boolean?) {
    // Only true hides the line; false and null both show it, so LocationSnippetData's default of
    // true means hidden.
    dashedUnderline.visibility = if (hideBottomDashLine == true) View.GONE else View.VISIBLE
  }

  fun setUnderlineColor(color: Int) {
    dashedUnderline.setColorFilter(color)
  }

  companion object {
    /**
     * Formats the accessibility_location_snippet string with the given text, which may be null,
     * and passes the result through q8.b0.a.nullToEmpty to return the non-null String the
     * signature requires.
     */
    fun buildTalkbackText(contentDescription: String?): String {
      return q8.b0.a.nullToEmpty(
        ResourceUtils.getFormattedVarargs(
          R.string.accessibility_location_snippet,
          contentDescription
        )
      )
    }
  }

  fun setTitle(titleTextData: TextData?) {
    // Styles the title from TextData, passing sushi_red_500 as the color, and sets the compound
    // drawable padding; the String overload of setTitle sets plain text instead.
    titleView.setZTextData(
      ZTextData.create(45, titleTextData, color = R.color.sushi_red_500)
    )
    titleView.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    // When titleTextData is null, null text goes into the talkback format, as in the String
    // overload.
    this.setTitleTalkbackText(buildTalkbackText(titleTextData?.text))
    findViewById<ZTextView>(R.id.location_subtitle).visibility = View.GONE
  }

  fun setSubtitle(subtitleTextData: TextData?) {
    if (subtitleTextData != null) {
      // Follows the same path as the String overload: styled text, made visible, then talkback
      // rewritten from the subtitle text.
      findViewById<ZTextView>(R.id.location_subtitle).setZTextData(
        ZTextData.create(22, subtitleTextData, color = R.color.sushi_grey_900)
      )
      findViewById<ZTextView>(R.id.location_subtitle).visibility = View.VISIBLE
      this.setTitleTalkbackText(buildTalkbackText(subtitleTextData.text))
    } else {
      findViewById<ZTextView>(R.id.location_subtitle).visibility = View.GONE
    }
  }

  /** Fades the location container in from transparent. */
  fun startAnimation() {
    // Setting alpha to 0 before animating makes a repeated call restart the fade from transparent;
    // the fade lasts 300 ms.
    locationCotainerView.alpha = 0f
    locationCotainerView.animate().alpha(1f).setDuration(300L).start()
  }

  /** Stops a running fade and shows the location container fully. */
  fun endAnimation() {
    // Cancelling first stops a running fade, which would otherwise keep changing alpha after it is
    // set to 1.
    locationCotainerView.animate().cancel()
    locationCotainerView.alpha = 1f
  }
}
