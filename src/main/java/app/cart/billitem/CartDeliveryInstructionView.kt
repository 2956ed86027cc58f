/*
 * Renders one delivery-instruction card from a CartDeliveryInstructionData. setData fills the
 * inflated layout's title, subtitles, top-right button, bottom-right image and bottom button, and
 * builds one horizontal row per bottom item from an optional icon, image, title, button and audio
 * player. Taps go out through the optional CartDeliveryInstructionsCallback, and the top-right and
 * bottom buttons also pause audio and record a click unless tracking is disabled. Each AudioFab
 * gets the RadiusSeekControl and LifecycleOwner passed to the constructor. pauseAudioFabs walks
 * the rows to pause them after those button taps and when the view is detached. On each setData
 * call the bottom rows are removed and rebuilt, and the card's own click listener is set or
 * cleared.
 */
package app.cart.billitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.address.viewmodel.RadiusSeekControl
import app.ui.tracking.events.trackClick
import app.resources3.ResourceUtils
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.menucart.views.AudioFab
import com.zomato.ui.android.restaurantCarousel.AudioMediaData
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import kotlinx.android.synthetic.main.cart_delivery_instructions.view.*

class CartDeliveryInstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CartDeliveryInstructionsCallback? = null,
    val audioPlayerViewModel: RadiusSeekControl? = null,
    val lifecycleOwner: LifecycleOwner,
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<CartDeliveryInstructionData> {

    // Inflates the layout straight into this FrameLayout, so the synthetic accessors such as
    // bottom_item_container and title resolve against these children before setData or
    // pauseAudioFabs look them up.
    init {
        inflate(context, R.layout.cart_delivery_instructions, this)
    }

    // The audio player, when present, is the last child of a bottom item row
    fun pauseAudioFabs() {
        // Every child of each row is checked; a child that is not an AudioFab is skipped by the
        // safe cast.
        val bottomItemContainer = bottom_item_container
        // When the container can't be found, childCount is null and the loops are skipped, so the
        // method does nothing rather than failing.
        bottomItemContainer?.childCount?.let { childCount ->
            for (i in 0 until childCount) {
                // Any row that is not a LinearLayout comes back null from the safe cast and is
                // passed over.
                val bottomContainer = bottom_item_container?.getChildAt(i) as? LinearLayout
                if (bottomContainer != null) {
                    for (j in 0 until bottomContainer.childCount) {
                        (bottomContainer.getChildAt(j) as? AudioFab)?.player?.pause()
                    }
                }
            }
        }
    }

    // Calls super first and then pauses every AudioFab in the rows, so playback started in this
    // card is paused once the card leaves the window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseAudioFabs()
    }

    // A null item returns without touching any view, so whatever an earlier call bound stays on
    // screen. Below, each section handles its own null case on its own.
    override fun setData(item: CartDeliveryInstructionData?) {
        item?.let { data ->

            left_icon?.setIconFontData(data.leftIcon, 8)

            val title = data.title
            if (title != null) {
                title_container?.visibility = View.VISIBLE
                // titleContainerLayoutConfigData.marginStart is a dimension resource id, not a
                // pixel value. It shares a fallback with R.dimen.dimen_5 and is resolved through
                // getDimensionPixelOffset.
                title_container?.setMargins(
                    left = resources.getDimensionPixelOffset(
                        data.titleContainerLayoutConfigData?.marginStart ?: R.dimen.dimen_5
                    )
                )
                title_tag?.setZTagDataWithVisibility(ZTagData.create(data.titleTag))
                this.title?.setTextData(
                    ZTextData.create(
                        45,
                        title,
                        defaultColor = R.color.sushi_grey_900,
                        maxLines = 1
                    )
                )
                // Falls back to 0f, so a title without letterSpacing resets any spacing left on
                // the view by an earlier bind.
                this.title?.letterSpacing = title.letterSpacing ?: 0f
                // The gap depends on the icon's code, not on the icon object. A leftIcon whose
                // code is null counts as no icon and gets the wider size_7 margin, while an icon
                // with a code gets the small femto margin.
                if (data.leftIcon?.code == null) {
                    this.title?.setMarginsFromResources(left = R.dimen.size_7)
                } else {
                    this.title?.setMarginsFromResources(left = R.dimen.sushi_spacing_femto)
                }
            } else {
                this.title?.visibility = View.GONE
                title_container?.visibility = View.GONE
            }

            // subtitle1 brings its own prefix and suffix text, which go into ZTextData together
            // with a one-line limit.
            if (data.subtitle1 != null) {
                val subtitleData = data.subtitle1!!
                subtitle1_tag?.setZTagDataWithVisibility(ZTagData.create(data.subtitle1Tag))
                subtitle1?.setTextData(
                    ZTextData.create(
                        25,
                        subtitleData,
                        prefixText = subtitleData.prefixText,
                        suffixText = subtitleData.suffixText,
                        defaultColor = R.color.sushi_grey_900,
                        maxLines = 1
                    )
                )
            } else {
                subtitle1?.visibility = View.GONE
            }

            // Unlike title and subtitle1, subtitle2 gets no maxLines, so it may wrap.
            data.subtitle2?.let {
                subtitle2?.setTextData(
                    ZTextData.create(
                        12,
                        it,
                        defaultColor = R.color.sushi_grey_600
                    )
                )
            } ?: run { subtitle2?.visibility = View.GONE }

            // Held in a local so the click lambda keeps the non-null ButtonData from this bind.
            val topRightButton = data.topRightButton
            if (topRightButton != null) {
                right_button?.visibility = View.VISIBLE
                right_button?.setButtonData(data = data.topRightButton)
                // On a tap the callback first gets the data and this button's clickAction, then
                // audio in the rows is paused. A click is tracked last, unless the button disables
                // tracking or JsonHolder.helper yields no tracker.
                right_button?.setOnClickListener {
                    interaction?.onInstructionActionClicked(data, topRightButton.clickAction)
                    pauseAudioFabs()
                    if(!topRightButton.disableClickTracking()){
                        JsonHolder.helper?.getTracker()?.let {
                            it.trackClick(topRightButton)
                        }
                    }
                }
            } else right_button?.visibility = View.GONE

            val bottomRightImageData = data.bottomRightImage
            if (bottomRightImageData != null) {
                right_bottom_image?.apply { setImageData(data = bottomRightImageData); visibility = View.VISIBLE }
            } else {
                right_bottom_image?.visibility = View.GONE
            }

            // The whole card is clickable only when clickAction is non-null, and the callback then
            // receives just the data, not the action. A null clickAction removes any listener an
            // earlier bind set.
            data.clickAction?.let {
                this.setOnClickListener { interaction?.onInstructionSelected(data) }
            } ?: this.setOnClickListener(null)

            // Both a missing bgColor and one that getColorFromData can't resolve end on white. A
            // present but unresolvable colour takes the inner fallback, and a null bgColor takes
            // the outer one. This colours the card itself; delivery_instruction_root gets its own
            // background at the end.
            data.bgColor?.let {
                this.setBackgroundColor(
                    context.getColorFromData(it)
                        ?: ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_white)
                )
            }
                ?: this.setBackgroundColor(ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_white))

            // Rows are rebuilt from scratch on every bind. Without this removal, calling setData
            // twice would stack the new item's rows under the old ones.
            bottom_item_container?.removeAllViews()
            val bottomItems = data.bottomItems
            // An empty but non-null list still shows the container, just with no rows.
            if (bottomItems != null) {
                bottom_item_container?.visibility = View.VISIBLE
                for (bottomItemData in bottomItems) {
                    val icon: IconData? = bottomItemData.leftIcon
                    val image: ImageData? = bottomItemData.leftImage
                    val button: ButtonData? = bottomItemData.buttonData
                    val title: TextData? = bottomItemData.title
                    val media: Media? = bottomItemData.media

                    // LinearLayout defaults to horizontal, so each item becomes one row. With
                    // media, the vertical padding is 0 and the height is fixed at the loose
                    // spacing, which equals the minimum height. Without media, the padding is
                    // size_3 top and bottom and the height wraps. Gravity is TOP only when there
                    // is neither media nor icon: an image-plus-title row aligns to the top, while
                    // an icon row is centred vertically.
                    val container = LinearLayout(context).apply {
                        gravity =
                            if (media == null && icon == null) Gravity.TOP else Gravity.CENTER_VERTICAL
                        minimumHeight = context.getPixelOffset(R.dimen.sushi_spacing_loose)
                        setPadding(
                            0,
                            if (media != null) 0 else resources.getDimensionPixelOffset(R.dimen.size_3),
                            0,
                            if (media != null) 0 else resources.getDimensionPixelOffset(R.dimen.size_3)
                        )
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            if (media == null) LinearLayout.LayoutParams.WRAP_CONTENT else context.getPixelOffset(R.dimen.sushi_spacing_loose)
                        ).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }

                    // icon.size, when set, goes through setTextSize, whose single-argument form
                    // reads the value as sp, so the glyph scales like text.
                    icon?.let {
                        val bottomIcon = ZIconFontTextView(context).apply {
                            setIconFontData(iconData = icon)
                            icon.size?.let { setTextSize(it.toFloat()) }
                        }
                        container.addView(bottomIcon)
                    }

                    // Images are a fixed size_28 square pinned to the top of the row.
                    image?.let {
                        val imageView = ZRoundedImageView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                resources.getDimensionPixelOffset(R.dimen.size_28),
                                resources.getDimensionPixelOffset(R.dimen.size_28)
                            ).apply {
                                gravity = Gravity.TOP
                            }
                            setImageData(data = it)
                        }
                        container.addView(imageView)
                    }

                    title?.let {
                        val textView = ZTextView(context).apply {
                            setTextData(
                                ZTextData.create(
                                    21,
                                    title,
                                    defaultColor = R.color.sushi_grey_900
                                )
                            )
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // The title aligns to the top only when the row has an image but
                                // no icon, matching the image's top gravity; otherwise it is
                                // centred.
                                gravity =
                                    if (icon == null && image != null) Gravity.TOP else Gravity.CENTER
                            }
                        }
                        // A start margin applies only when an icon or image precedes the title,
                        // and a top margin only in the image-without-icon case. Both come from
                        // bottomItemTitleLayoutConfigData as resource ids, falling back to
                        // dimen_10. For example, icon only gives a start margin and top 0, and
                        // neither gives 0 for both.
                        textView.setMargins(
                            left = if (icon != null || image != null) {
                                data.bottomItemTitleLayoutConfigData?.marginStart?.let { marginStart ->
                                    textView.resources.getDimensionPixelOffset(marginStart)
                                } ?: textView.resources.getDimensionPixelOffset(R.dimen.dimen_10)
                            } else 0,
                            top = if (icon == null && image != null) {
                                data.bottomItemTitleLayoutConfigData?.marginTop?.let { marginTop ->
                                    textView.resources.getDimensionPixelOffset(marginTop)
                                } ?: textView.resources.getDimensionPixelOffset(R.dimen.dimen_10)
                            } else 0
                        )
                        container.addView(textView)
                    }

                    button?.let {
                        val bottomButton = ZButton(context).apply {
                            setButtonData(it)
                            // Padding is zero on every side except the bottom, which gets pico
                            // spacing when the button has underlineData.
                            setPadding(
                                resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0),
                                resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0),
                                resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0),
                                if (button.underlineData != null) resources.getDimensionPixelOffset(
                                    com.zomato.ui.lib.R.dimen.sushi_spacing_pico
                                ) else resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0)
                            )
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                                // The gap before the button exists only when an icon or image
                                // leads the row. It comes from bottomItemButtonLayoutConfigData as
                                // a resource id, or dimen_10, so a title-plus-button row places
                                // them with start margin 0.
                                marginStart = if (icon != null || image != null)
                                    data.bottomItemButtonLayoutConfigData?.marginStart?.let { marginStart ->
                                        resources.getDimensionPixelOffset(marginStart)
                                    } ?: resources.getDimensionPixelOffset(R.dimen.dimen_10)
                                else 0
                            }
                        }

                        val ctx = context
                        // A clickAction hands the tap to ActionClickListener with the action, the
                        // button view, its ButtonData, this card, the context, a null, the row's
                        // icon and image, the whole instruction data and the row container.
                        // Without an action the button is made non-clickable and any listener is
                        // cleared.
                        button.clickAction?.let { clickAction ->
                            bottomButton.setOnClickListener(
                                ActionClickListener(
                                    clickAction,
                                    bottomButton,
                                    button,
                                    this@CartDeliveryInstructionView,
                                    ctx,
                                    null,
                                    icon,
                                    image,
                                    data,
                                    container
                                )
                            )
                        } ?: run {
                            bottomButton.isClickable = false
                            bottomButton.setOnClickListener(null)
                        }
                        container.addView(bottomButton)
                    }

                    // audio media gets a player at the end of the row
                    val audioData =
                        if (media != null && media.type == "audio") media.mediaData as? AudioMediaData else null
                    audioData?.let {
                        // A player is added only when the media type is "audio", mediaData is an
                        // AudioMediaData and its url is non-blank. Other media still change the
                        // row's padding and height above but add no view.
                        if (!it.url.isNullOrBlank()) {
                            container.addView(
                                AudioFab(context).apply {
                                    // Every AudioFab gets the same audioPlayerViewModel from the
                                    // constructor, which may be null, plus the lifecycleOwner.
                                    setup(
                                        data = it,
                                        vm = audioPlayerViewModel,
                                        lifecycleOwner = lifecycleOwner
                                    )
                                    layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        gravity = Gravity.CENTER
                                        marginStart =
                                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                    }
                                },
                            )
                        }
                    }

                    // The row is attached after its children, which sit in the order icon, image,
                    // title, button, audio player.
                    bottom_item_container?.addView(container)
                }


            } else {
                bottom_item_container?.visibility = View.GONE
            }

            val bottomButton = data.bottomButton
            if (bottomButton != null) {
                bottom_button_container?.visibility = View.VISIBLE
                bottom_button_view?.visibility = View.VISIBLE
                // These writes change the bound ButtonData object itself. The prefix icon size
                // becomes a text-size dimension in pixels and the type is forced to "text", both
                // before setButtonData reads the data.
                bottomButton.prefixIcon?.size =
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_500)
                bottomButton.type = "text"
                bottom_button_view?.setButtonData(bottomButton)
                bottom_button_view?.compoundDrawablePadding =
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                // Gives the container a rounded background. The fill comes from bgColor and the
                // border from borderColor, each falling back to red when missing or unresolvable,
                // with a macro-spacing radius and a ripple colour.
                ViewUtils.setRoundedRectangleBackground(
                    bottom_button_container,
                    context.getColorFromData(
                        bottomButton.bgColor
                    ) ?: ResourceUtils.getColor(R.color.sushi_red_500),
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                    context.getColorFromData(bottomButton.borderColor)
                        ?: ResourceUtils.getColor(R.color.sushi_red_500),
                    ResourceUtils.getColor(R.color.photo_feedback_ripple)
                )
                // Follows the same order as the top-right button: callback with
                // bottomButton.clickAction, then audio pause, then tracking unless disabled.
                bottom_button_container?.setOnClickListener {
                    interaction?.onInstructionActionClicked(data, bottomButton.clickAction)
                    pauseAudioFabs()
                    if(!bottomButton.disableClickTracking()){
                        JsonHolder.helper?.getTracker()?.let {
                            it.trackClick(bottomButton)
                        }
                    }
                }
                // A tap on the inner button is forwarded to the container's performClick, so
                // tapping either one runs the handler above once.
                bottom_button_view?.setOnClickListener {
                    bottom_button_container?.performClick()
                }
            } else {
                bottom_button_container?.visibility = View.GONE
            }

            // This must run after both visibilities are set above. When neither the bottom button
            // nor the bottom-right image is showing, the root gets the larger base bottom margin;
            // if either shows, it gets the femto margin.
            if (bottom_button_container?.visibility == View.GONE && right_bottom_image?.visibility == View.GONE) {
                delivery_instruction_root?.setMarginsFromResources(bottom = R.dimen.sushi_spacing_base)
            } else {
                delivery_instruction_root?.setMarginsFromResources(bottom = R.dimen.sushi_spacing_femto)
            }

            // With a border, the root gets a white fill, the same macro radius in all eight
            // entries, and a stroke from the first border colour. A null or empty colour list, or
            // an unresolvable entry, gives grey. The width is converted from dp to px, falling
            // back to pico spacing. Without a border, the root takes bgColor or white, just like
            // the card's own background above.
            data.border?.let {
                val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                delivery_instruction_root?.setBackgroundWithCornersAndStroke(
                    color = ResourceUtils.getColor(R.color.sushi_white),
                    cornerRadii = floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius
                    ),
                    strokeColor = context.getColorFromData(it.colors?.getOrNull(0))
                        ?: ResourceUtils.getColor(R.color.sushi_grey_200),
                    width = it.width?.dpToPx()
                        ?: ResourceUtils.getDimensionPixelOffset(com.zomato.ui.android.R.dimen.sushi_spacing_pico)
                )
            } ?: delivery_instruction_root?.setBackgroundColor(
                context.getColorFromData(data.bgColor) ?: ContextCompat.getColor(
                    context,
                    com.zomato.ui.lib.R.color.sushi_white
                )
            )


        }
    }
}
