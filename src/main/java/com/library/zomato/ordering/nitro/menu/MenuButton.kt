/*
 * Shows a checkout bar built from layout_menu_button, whose child views are looked up once into
 * ViewHolder and then filled by public setters for item count, price, top message, mov text, offer
 * snackbar, icon and colors. Price text is rebuilt from two stored strings, price and
 * oldItemPrice, each time either one changes. The checkout background's color and enabled state
 * follow buttonEnabled through updateCheckoutButton. Some views are written by more than one
 * setter (itemCount, totalPrice), so the last call wins; most setters hide their view on empty
 * input, and some return whether it is now shown.
 */
package com.library.zomato.ordering.nitro.menu

import android.animation.LayoutTransition
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import app.menucart.callbacks.SnackbarActionHandler
import app.actions.api.PopupManager
import com.ordering.lib.core.views.animation.ShineAnimation
import app.resources3.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * JvmOverloads generates the one- to four-argument constructors, including the (Context,
 * AttributeSet) form that XML inflation uses.
 */
open class MenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init once the layout is inflated; every setter reads its views through it.
     */
    var viewHolder: ViewHolder
    var buttonEnabled = false
    /**
     * Picks the item count wording in setItemCountText: 11 and 14 have their own cases, and any
     * other value uses the meal strings.
     */
    var menuButtonType = 11

    /**
     * Both prices start empty and are read only by refreshPriceText and spokenPrice; setPrice and
     * setOldItemPrice store them and then redraw.
     */
    private var oldItemPrice = ""
    private var price = ""

    /** The price a screen reader says for the button: the discounted one, else the old one. */
    val spokenPrice: String get() = if (TextUtils.isEmpty(price)) oldItemPrice else price

    /**
     * Colors are resolved once, at construction. setTopMessage uses the default and active pairs,
     * and setMovTextData falls back to defaultSbBgColor.
     */
    var newSbBgColor =  ResourceUtils.getColor(R.color.sushi_blue_050)
    var newSbTextColor =  ResourceUtils.getColor(R.color.sushi_blue_500)
    var defaultSbBgColor =  ResourceUtils.getColor(R.color.sushi_black)
    var defaultSbTextColor =  ResourceUtils.getColor(R.color.sushi_white)
    var activeSbBgColor =  ResourceUtils.getColor(R.color.sushi_blue_100)
    var activeSbTextColor = ResourceUtils.getColor(R.color.sushi_blue_500)

    /**
     * Kept across showOfferSnackbar calls so that a running shine can be stopped and its image
     * view reused.
     */
    var shineAnimation: ShineAnimation = ShineAnimation()

    /**
     * An inner class, so it can only be created from a MenuButton. The rootview must already hold
     * the inflated layout, because a null from findViewById fails when it is assigned to these
     * non-null properties.
     */
    inner class ViewHolder(rootview: View) {
        val topMessage: TextView = rootview.findViewById(R.id.tv_top_message)
        val nextState: ZTextView = rootview.findViewById(R.id.next_state)
        val totalPrice: ZTextView = rootview.findViewById(R.id.total_price)
        val itemCount: ZTextView = rootview.findViewById(R.id.item_count)
        val totalPriceFooter: TextView = rootview.findViewById(R.id.total_price_footer)
        val checkoutButtonBg: View = rootview.findViewById(R.id.checkout_button_bg)
        val containerData: ConstraintLayout = rootview.findViewById(R.id.container_data)
        val snackbarContainer: FrameLayout = rootview.findViewById(R.id.fl_snackbar)
        val leftIcon: ImageView = rootview.findViewById(R.id.iv_left_icon)
        val surgeMovContainer: LinearLayout = rootview.findViewById(R.id.surge_mov_container)
        val movText: ZTextView = rootview.findViewById(R.id.tv_mov)

        val bottomTitle: ZTextView = rootview.findViewById(R.id.cb_bottom_title)

        init {
            androidx.constraintlayout.widget.ConstraintSet().clone(containerData)
        }


    }

    /**
     * The background is red when enabled and grey otherwise, drawn as a rounded ripple. isEnabled
     * is set as well, so a disabled background does not run the listener from
     * setCheckoutClickListener.
     */
    fun updateCheckoutButton() {
        val color = ResourceUtils.getColor(
            if (buttonEnabled)
                R.color.sushi_red_500
            else
                R.color.sushi_grey_200
        )
        viewHolder.checkoutButtonBg.isEnabled = buttonEnabled
        ViewUtils.setRoundedRippleBackground(viewHolder.checkoutButtonBg,
            color,
            ResourceUtils.getDimension(R.dimen.corner_radius_base),
            ResourceUtils.getColor(R.color.photo_feedback_ripple)
        )
    }

    /**
     * Uses singular strings for a count of 1 and plural strings for anything else, 0 included,
     * then appends orderType if one is given. With menuButtonType 14, count 2 and orderType "X",
     * the text is "2 · X", or "2 X" when shouldDisplayTimeEstimation is false.
     */
    fun setItemCountText(count: Int, orderType: String? = null, shouldDisplayTimeEstimation: Boolean = true){
        var itemCountText = if (count == 1) {
            when (menuButtonType) {
                11 -> ResourceUtils.getFormattedString(R.string.item_in_cart, count)
                14 -> count.toString()
                else -> ResourceUtils.getFormattedString(R.string.meal_in_cart, count)
            }
        } else {
            when (menuButtonType) {
                11 -> ResourceUtils.getFormattedString(R.string.items_in_cart, count)
                14 -> count.toString()
                else -> ResourceUtils.getFormattedString(R.string.meals_in_cart, count)
            }
        }

        if(!orderType.isNullOrEmpty()) {
            itemCountText = if(shouldDisplayTimeEstimation)
                    "$itemCountText · $orderType"
                else itemCountText + " " + orderType
        }

        viewHolder.itemCount.text = itemCountText
    }

    /**
     * Uses the defaults, so no order type is appended and any earlier suffix is replaced.
     */
    fun setItemCount(itemCount: Int) {
        setItemCountText(itemCount)
    }

    fun setCheckoutClickListener(onClickListener: OnClickListener) {
        viewHolder.checkoutButtonBg.setOnClickListener(onClickListener)
    }

    /**
     * Writes to the same view as setItemCountText, so whichever runs last decides the text.
     */
    fun setLeftTopText(text: ZTextData?) {
        viewHolder.itemCount.setTextData(text)
    }

    /**
     * Shares totalPrice with refreshPriceText, so a later setPrice or setOldItemPrice call
     * overwrites this text.
     */
    fun setLeftBottomText(text: ZTextData?) {
        viewHolder.totalPrice.setTextData(text)
    }

    /**
     * Hides the view for null or blank text but still binds the data.
     */
    fun setRightCenterText(text: ZTextData?) {
        viewHolder.nextState.setVisibility(
            if (text?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        )
        viewHolder.nextState.setTextData(text)
    }

    fun setRightCenterTextDrawableEnd(text: String?) {
        viewHolder.nextState.setTextDrawableEnd(text)
    }

    /**
     * An empty string falls back to the checkout label; visibility is left unchanged.
     */
    fun setNextMessage(text: String) {
        viewHolder.nextState.text = if(TextUtils.isEmpty(text)) ResourceUtils.getString(R.string.checkout) else text
    }

    /**
     * With no old price, only price is shown. With both, the text is the old price, a space, then
     * price: "300 250" gets a strikethrough over characters 0 to 3. indexOf finds the old price at
     * index 0 because the string starts with it. If only the old price is set, it is shown plain.
     */
    fun refreshPriceText() {
        var displayText: CharSequence = ""
        var priceText = ""
        var strikePriceText = ""
        if (TextUtils.isEmpty(oldItemPrice)) {
            priceText = price
        } else {
            priceText = oldItemPrice
            strikePriceText = price
        }

        val textView = viewHolder.totalPrice

        if (!TextUtils.isEmpty(strikePriceText) && !TextUtils.isEmpty(priceText)) {
            val spannableText = SpannableString("$priceText $strikePriceText")
            displayText = spannableText
            // the first (old) price is shown struck through
            val strikethroughStyle = StrikethroughSpan()
            val strikethroughStart = spannableText.indexOf(priceText)
            spannableText.setSpan(strikethroughStyle,
                strikethroughStart, strikethroughStart + priceText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (!TextUtils.isEmpty(priceText)) {
            displayText = q8.b0.a.nullToEmpty(priceText)
        }
        textView.text = displayText
    }

    /**
     * Stores the price and redraws at once, so the order of calls with setOldItemPrice does not
     * change the final text.
     */
    fun setPrice(cost: String) {
        price = cost
        refreshPriceText()
    }

    fun setOldItemPrice(oldItemPrice: String) {
        this.oldItemPrice = oldItemPrice
        refreshPriceText()
    }

    fun setTax(taxString: String) {}

    /**
     * Null or empty input hides the footer, and the old text stays in the hidden view.
     */
    fun setNextPriceFooter(footer: String?) {
        if (footer.isNullOrEmpty()) {
            viewHolder.totalPriceFooter.visibility = View.GONE
        } else {
            viewHolder.totalPriceFooter.visibility = View.VISIBLE
            viewHolder.totalPriceFooter.text = footer
        }
    }

    /**
     * Open so subclasses can extend it. The flag is stored first because updateCheckoutButton
     * reads buttonEnabled.
     */
    open fun updateEnabled(checkoutEnabled: Boolean) {
        buttonEnabled = checkoutEnabled
        updateCheckoutButton()
    }

    /**
     * Returns true only when the message is shown. isActiveState picks between the active and
     * default color pairs. An empty message clears the text and hides the view.
     */
    fun setTopMessage(message: String, isActiveState: Boolean): Boolean {
        val tvTopMessage = viewHolder.topMessage
        if (!TextUtils.isEmpty(message)) {
            tvTopMessage.text = message
            val colorId = if (isActiveState) activeSbBgColor else defaultSbBgColor
            val textColor = if (isActiveState) activeSbTextColor else defaultSbTextColor
            tvTopMessage.setBackgroundColor(colorId)
            tvTopMessage.setTextColor(textColor)
            tvTopMessage.visibility = VISIBLE
            return true
        } else {
            tvTopMessage.text = ""
            tvTopMessage.visibility = GONE
        }
        return false
    }

    /**
     * Returns true when the text is shown. The text is bound with white passed as its color, and
     * its gravity comes from the data's alignment, or START if there is none. The background goes
     * on surgeMovContainer and falls back to defaultSbBgColor when bgColorData gives no color.
     * Empty text clears the label and hides the whole container.
     */
    fun setMovTextData(data: ZTextData?, bgColorData: ColorData?) : Boolean {
        val tvTopMessage = viewHolder.movText
        if (!data?.text.isNullOrEmpty()) {
            tvTopMessage.bindTextData(
                data,
                ResourceUtils.getColor(R.color.sushi_white),
                null
            )
            tvTopMessage.gravity = data?.alignment?.getAlignmentGravity() ?: Gravity.START
            val color = tvTopMessage.context.getColorFromData(bgColorData) ?: defaultSbBgColor
            viewHolder.surgeMovContainer.setBackgroundColor(color)
            viewHolder.surgeMovContainer.visibility = VISIBLE
            return true
        } else {
            tvTopMessage.text = ""
            viewHolder.surgeMovContainer.visibility = GONE
        }
        return false
    }

    /**
     * Returns false only when the snackbar title is null or blank, after hiding the container;
     * every other path returns true. PopupManager fills the container. The shine is then restarted
     * when showShineEffect is set, or a running shine is stopped when it is not.
     */
    fun showOfferSnackbar(
        actionHandler: SnackbarActionHandler?,
        offerSnackBarData: OfferSnackBarData?,
        showShineEffect: Boolean
    ): Boolean {
        val textData = offerSnackBarData?.snackbarSnippetData?.titleData?.text
        if (textData.isNullOrBlank()) {
            viewHolder.snackbarContainer.visibility = View.GONE
            return false
        } else {
            // A null context returns true without showing the container.
            val context = context ?: return true
            viewHolder.snackbarContainer.visibility = View.VISIBLE
            PopupManager.showOfferSnackbar(
                context,
                viewHolder.snackbarContainer,
                offerSnackBarData,
                actionHandler
            )
            if (showShineEffect) {
                // Any running shine is stopped before its animations are replaced.
                shineAnimation.stopAnimation()
                val shine = shineAnimation
                val parentView = viewHolder.snackbarContainer
                shine.stopAnimation()
                // reuse the shine image if it is already attached to the container
                val shineIndex = shine.shineImageView?.let { parentView.indexOfChild(it) } ?: -1
                // indexOfChild gives -1 when the image is not a child of the container, and the -1
                // default covers a missing image.
                if (shineIndex > 0) {
                    shine.shineImageView = parentView.getChildAt(shineIndex) as? ImageView
                }
                if (shine.shineImageView == null) {
                    // A new image is shineWidth wide and as tall as the container, with a negative
                    // start margin equal to its width so it starts just past the left edge.
                    shine.shineImageView = ImageView(parentView.context).apply { id = R.id.id_shine_animation_image }
                    shine.shineImageView?.setImageResource(R.drawable.white_shimmer)
                    val params = FrameLayout.LayoutParams(shine.shineWidth, FrameLayout.LayoutParams.MATCH_PARENT)
                    params.marginStart = shine.shineWidth * -1
                    shine.shineImageView?.layoutParams = params
                    shine.shineImageView?.rotation = shine.shineRotation
                    parentView.addView(shine.shineImageView)
                }
                // The forward pass slides across the full screen width and the reverse pass slides
                // back. Both use shine as their listener, and only the forward pass waits for
                // startOffset.
                shine.forwardAnimation = TranslateAnimation(0f, ViewUtils.getScreenWidth().toFloat(), 0f, 0f).apply {
                    duration = shine.animationDuration
                }
                shine.forwardAnimation?.fillAfter = false
                shine.forwardAnimation?.interpolator = AccelerateDecelerateInterpolator()
                shine.reverseAnimation = TranslateAnimation(ViewUtils.getScreenWidth().toFloat(), 0f, 0f, 0f).apply {
                    duration = shine.animationDuration
                }
                shine.reverseAnimation?.fillAfter = false
                shine.reverseAnimation?.interpolator = AccelerateDecelerateInterpolator()
                shine.reverseAnimation?.setAnimationListener(shine)
                shine.forwardAnimation?.setAnimationListener(shine)
                shine.forwardAnimation?.startOffset = shine.startOffset
                // The flags are set before starting, so a later call sees the shine as running and
                // can stop it.
                shineAnimation.hasStarted = true
                shineAnimation.isAnimating = true
                shineAnimation.shineImageView?.startAnimation(shineAnimation.forwardAnimation)
                return true
            } else if (shineAnimation.isAnimating) {
                shineAnimation.stopAnimation()
                return true
            }
        }
        return true
    }

    /**
     * A null image or an empty url hides the icon; otherwise the icon is shown and loaded.
     */
    fun setSnackBarMovIconImageView(imageData: ZImageData?) {
        if (TextUtils.isEmpty(imageData?.url)) {
            viewHolder.leftIcon.visibility = View.GONE
        } else {
            viewHolder.leftIcon.visibility = View.VISIBLE
            viewHolder.leftIcon.loadZImageData(imageData)
        }
    }

    /**
     * Colors only containerData, not the whole button.
     */
    fun setBgColor(color: Int) {
        viewHolder.containerData.setBackgroundColor(color)
    }

    /**
     * Wraps the data with sushi_grey_400 as its text color before binding it.
     */
    fun setBottomTitle(data: TextData?) {
        viewHolder.bottomTitle.setTextData(
            ZTextData.create(
                31,
                data,
                textColorRes = R.color.sushi_grey_400
            )
        )
    }

    /**
     * Runs after the property initializers above. The layout must be inflated into this view
     * before ViewHolder looks up its children, and updateCheckoutButton needs viewHolder, so it
     * runs last. Since buttonEnabled starts false, the button starts grey and disabled.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_menu_button, this, true)
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
        viewHolder = ViewHolder(this)
        updateCheckoutButton()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
