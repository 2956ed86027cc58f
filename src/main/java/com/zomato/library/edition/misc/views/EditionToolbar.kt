/*
 * Builds a toolbar in code: a vertical layout that holds a horizontal row, made of a left icon, a
 * weighted title and a strip of right buttons, above a thin grey divider. bind stores the model
 * and a weak reference to the activity, then fills the icon, title and buttons and sets the
 * background colour. A left icon click and each right button click go to the Interaction listener.
 * By default, a button click runs the button's click action through the deeplink router's
 * navigator. The other setters change single parts without rebinding.
 */
package com.zomato.library.edition.misc.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import java.lang.ref.WeakReference
import androidx.fragment.app.FragmentActivity

class EditionToolbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * The toolbar calls this listener for its clicks, and when no listener is set, clicks do
   * nothing.
   */
  interface Interaction {
    fun onLeftIconClicked(iconData: ZIconData?)

    /**
     * By default a button runs its click action through the deeplink router's navigator, on the
     * host activity while it is still alive.
     */
    fun onButtonClicked(host: WeakReference<FragmentActivity>?, buttonData: ButtonData?) {
      // The default returns without acting if the reference was cleared, the activity is finishing
      // or destroyed, the button has no click action, or the router has no navigator.
      val activity = host?.get() ?: return
      if (activity.isFinishing || activity.isDestroyed) return
      val action = buttonData?.clickAction ?: return
      app.edition.deeplink.EditionDeeplinkRouter.navigator?.handleAction(activity, action)
    }
  }

  /**
   * A weak reference lets the toolbar point at the activity without keeping it alive.
   */
  private var host: WeakReference<FragmentActivity>? = null

  var interaction: Interaction? = null

  /**
   * The left icon click reads leftAction from this field when the click happens, so it passes null
   * if bind never ran.
   */
  var mData: ZEditionToolbarModel? = null

  private val toolbarContainer = LinearLayout(context)

  private val imgLeft: ZIconFontTextView

  /** The left (back/close) icon view. */
  val leftIcon: ZIconFontTextView
    get() = imgLeft

  private val tvTitle: ZTextView

  private val llRight: LinearLayout

  private val divider: View

  /**
   * These sizes and the divider colour are read from resources once, when the view is constructed.
   */
  private val extraSpacing =
    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

  private var minVerticalHeight =
    context.resources.getDimensionPixelSize(R.dimen.size_48)

  private var dividerHeight =
    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

  private val leftRightMargin =
    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

  private val iconSpacing =
    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

  private val greyColor = context.resources.getColor(R.color.sushi_grey_200)

  init {
    orientation = VERTICAL
    toolbarContainer.orientation = HORIZONTAL
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    toolbarContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    setBackgroundColor(ContextCompat.getColor(context, R.color.color_white))
    // The toolbar is at least the size_48 dimension tall, which matches the left icon's square
    // size and the height of the button strip.
    minimumHeight = minVerticalHeight
    llRight = LinearLayout(context)
    llRight.orientation = HORIZONTAL

    val typedValue = TypedValue()
    // This resolves the theme's borderless ripple, which becomes the left icon's background.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)

    // Left icon setup
    imgLeft = ZIconFontTextView(context)
    // The row is added before the divider, so the divider sits below it.
    addView(toolbarContainer)
    toolbarContainer.addView(imgLeft)
    // The icon has layout params only after addView, so it is sized afterwards, as a square with
    // sides of minVerticalHeight.
    val leftParams = imgLeft.layoutParams
    leftParams?.apply {
      height = minVerticalHeight
      width = minVerticalHeight
    }
    imgLeft.setBackgroundResource(typedValue.resourceId)
    imgLeft.gravity = Gravity.CENTER

    // Title TextView setup
    tvTitle = ZTextView(context)
    toolbarContainer.addView(tvTitle)
    tvTitle.setPadding(0, extraSpacing, extraSpacing, extraSpacing)
    // A width of 0 with a weight of 1 lets the title take whatever width the icon and the buttons
    // leave.
    val titleParams = tvTitle.layoutParams as? LayoutParams
    titleParams?.apply {
      width = 0
      weight = 1f
      height = LayoutParams.WRAP_CONTENT
    }

    // Right LinearLayout setup
    llRight.layoutParams = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      minVerticalHeight
    )
    // The button strip has the same fixed height as the icon, and its buttons are centred within
    // it.
    llRight.gravity = Gravity.CENTER
    toolbarContainer.addView(llRight)

    divider = View(context)
    divider.layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      dividerHeight
    )
    divider.setBackgroundColor(greyColor)
    addView(divider)

    imgLeft.setOnClickListener {
      interaction?.onLeftIconClicked(mData?.leftAction)
    }
  }

  fun setBackIcon() {
    imgLeft.text = imgLeft.context.getString(R.string.icon_font_back_thick)
  }

  fun setCloseIcon() {
    imgLeft.text = imgLeft.context.getString(R.string.icon_font_cross_large)
  }

  fun bind(
    data: ZEditionToolbarModel,
    activity: FragmentActivity?
  ) {
    mData = data
    host = WeakReference<FragmentActivity>(activity)
    imgLeft.setIconData(data.leftAction)
    // If the model's left icon is empty, the back glyph is shown anyway, overriding what
    // setIconData applied.
    if (data.leftAction.icon.isEmpty()) {
      imgLeft.visibility = View.VISIBLE
      imgLeft.text = imgLeft.context.getString(R.string.icon_font_back_thick)
    }

    setToolbarTitle(data.titleData)

    val rightButtons = data.rightButtons

    // Old buttons are removed first so that a repeated bind replaces them instead of adding more.
    llRight.removeAllViews()
    rightButtons?.forEach { buttonData ->
      ZButton(context).apply {
        layoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
          rightMargin = leftRightMargin
        }
      }.run {
        llRight.addView(this)
        setButtonData(buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        compoundDrawablePadding = iconSpacing
        // The host is set earlier in bind, before any button exists, so the !! here always has a
        // value. Each button passes its own data.
        setOnClickListener {
          interaction?.onButtonClicked(
            host!!,
            buttonData
          )
        }
      }

    }
    val bgColor = data.bgColor
    // White is the fallback colour given to ZColorData.create, the same as in
    // setToolbarBackgroundColor.
    setBackgroundColor(ZColorData.create(bgColor.colorData, R.color.color_white).getColor(context))
  }

  /**
   * This sets the icon font text directly and leaves the stored model unchanged, as do the back
   * and close setters.
   */
  fun setLeftIcon(iconText: String) {
    imgLeft.text = iconText
  }

  fun setToolbarBackgroundColor(colorData: ZColorData) {
    setBackgroundColor(ZColorData.create(colorData.colorData, R.color.color_white).getColor(context))
  }

  fun setToolbarTitle(title: ZTextData) {
    tvTitle.bindTextData(title)
  }

  /** The host activity the toolbar's buttons act on. */
  val hostRef: WeakReference<FragmentActivity>?
    get() = host
}
