/*
 * Renders a checkout bar inflated from cart_button: an optional top message, an optional snackbar
 * strip, an optional payment section, and a checkout button with a place-order label and an
 * optional total. Callers push a CartButtonData through bindCartButtonData. It stores the data and
 * its NextActionType, sets the buttonEnabled and showTotal fields, then redraws the button and
 * applies the loading state. setLoading and updateCheckoutButton read those fields later. Taps go
 * to a CartButtonClickListener, which receives the stored action type and data on checkout.
 * updateState changes the enabled state alone.
 */
package com.library.zomato.ordering.menucart

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.utils.StringUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.zimageloader.ZImageLoader
import app.disbursement.model.ResponseMarker
import app.resources3.ResourceUtils
import app.auth.social.ListUtils

class NewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Holds each child view, looked up once in init; every method reaches the layout only through
     * it.
     */
    private var viewHolder: ViewHolder
    /**
     * Handed to onCheckoutClick; it stays NONE until bindCartButtonData replaces it.
     */
    var nextActionType = NextActionType.NONE
    /**
     * Controls both clickability and the red or grey fill in updateCheckoutButton.
     */
    private var buttonEnabled = false
    /**
     * Set by bindCartButtonData from whether a total price exists; setLoading(false) reads it to
     * decide whether the total views return or stay GONE.
     */
    var showTotal = true
    var cartButtonData: CartButtonData? = null

    init {
        // Attaching to this view makes the inflated views children, so ViewHolder can find them by
        // id on the next lines.
        LayoutInflater.from(context).inflate(R.layout.cart_button, this, true)
        orientation = LinearLayout.VERTICAL
        viewHolder = ViewHolder(this)
        isFocusable = true
        isClickable = true
        // buttonEnabled is still false here, so a fresh button is drawn grey and not clickable
        // until data or updateState enables it.
        updateCheckoutButton()
    }

    /**
     * A null or empty message clears the text and collapses the view with GONE, so it takes no
     * space.
     */
    private fun setMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            viewHolder.topMessage.text = message
            viewHolder.topMessage.visibility = View.VISIBLE
        } else {
            viewHolder.topMessage.text = ""
            viewHolder.topMessage.visibility = View.GONE
        }
    }

    /**
     * The same default colour is used as the fallback given to getColor and as the value when
     * colorData is null.
     */
    private fun setMessageBg(colorData: ZColorData?) {
        viewHolder.topMessage.setBackgroundColor(
            colorData?.getColor(viewHolder.topMessage.context, ResourceUtils.getColor2(R.color.menu_button_message_bg))
                ?: ResourceUtils.getColor2(R.color.menu_button_message_bg))
    }

    private fun setMessageTextColor(colorData: ZColorData?) {
        viewHolder.topMessage.setTextColor(colorData?.getColor(viewHolder.topMessage.context, ResourceUtils.getColor2(R.color.sushi_color_white)) ?: ResourceUtils.getColor2(R.color.sushi_color_white))
    }

    fun setClickListener(clickListener: CartButtonClickListener) {
        viewHolder.paymentContainer.setOnClickListener {
            clickListener.onPaymentContainerClick()
        }
        viewHolder.checkoutButton.setOnClickListener {
            // Taps are ignored while the progress bar shows, so no checkout callback fires during
            // loading.
            if (viewHolder.progressBar.visibility != View.VISIBLE) {
                clickListener.onCheckoutClick(nextActionType, cartButtonData)
            }
        }
        // On Android setOnClickListener makes a view clickable, so this puts clickability back to
        // match buttonEnabled; without it a disabled button would pass taps through.
        viewHolder.checkoutButton.isClickable = buttonEnabled
    }

    /**
     * Applies every part of the data in one pass. The order matters: buttonEnabled is set before
     * updateCheckoutButton, and showTotal before setLoading, because both methods read those
     * fields.
     */
    fun bindCartButtonData(cartButtonData: CartButtonData) {
        this.nextActionType = cartButtonData.nextActionType
        this.cartButtonData = cartButtonData
        // A non-empty total such as "250" shows the total and footer and right-aligns the label.
        // An empty total hides them and picks the label gravity from the branches below.
        if (!TextUtils.isEmpty(cartButtonData.cartButtonCheckoutData.totalPrice)) {
            showTotal = true
            viewHolder.totalPrice.visibility = View.VISIBLE
            viewHolder.totalPrice.text = cartButtonData.cartButtonCheckoutData.totalPrice
            viewHolder.placeOrderText.gravity = Gravity.END
            viewHolder.totalPriceFooter.visibility = View.VISIBLE
            viewHolder.totalPriceFooter.text = cartButtonData.cartButtonCheckoutData.totalPriceFooter

            // The accessibility description embeds the total price, so screen readers announce the
            // amount with the action.
            viewHolder.checkoutButton?.let {
                it.contentDescription = ResourceUtils.getFormattedVarargs(
                        R.string.accessibility_cart_button_action,
                        cartButtonData.cartButtonCheckoutData.totalPrice)
            }

        } else {
            showTotal = false
            // Label gravity with no total: CENTER when there is no payment section, otherwise the
            // supplied rightButtonTitleGravity, falling back to START.
            if (cartButtonData.cartButtonPaymentData == null) {
                //if there is no payment section
                viewHolder.placeOrderText.gravity = Gravity.CENTER
            } else if(cartButtonData.cartButtonCheckoutData.rightButtonTitleGravity!=null) {
                viewHolder.placeOrderText.gravity = cartButtonData.cartButtonCheckoutData.rightButtonTitleGravity!!
            }
            else {
                viewHolder.placeOrderText.gravity = Gravity.START
            }

            viewHolder.totalPriceFooter.visibility = View.GONE
            viewHolder.totalPrice.visibility = View.GONE

            // Clears any description set by an earlier bind that had a price, so the old amount
            // isn't announced.
            viewHolder.checkoutButton.contentDescription = null
        }
        viewHolder.placeOrderText.text = cartButtonData.cartButtonCheckoutData.placeOrderText
        viewHolder.placeOrderText.setTextDrawableEnd(cartButtonData.cartButtonCheckoutData.placeOrderIconEnd)
        buttonEnabled = cartButtonData.cartButtonCheckoutData.enabled
        updateCheckoutButton()
        setMessage(cartButtonData.messageText)
        setMessageTextColor(cartButtonData.messageTextColor)
        setMessageBg(cartButtonData.messageBgColor)
        // Runs after showTotal is set above, so setLoading(false) restores the total views only
        // when a total exists.
        setLoading(cartButtonData.loader)

        // A present snackbar entry fills and shows the strip. Its text alignment maps to a
        // gravity, defaulting to START, and its background falls back to the menu message colour.
        cartButtonData.snackBarMovCheckoutData?.let {
            viewHolder.movText.setZTextData(it.text)
            viewHolder.movText.gravity =
                it.text?.alignment?.let { getAlignmentGravity(it) } ?: Gravity.START
            val defaultSnackbarBgColor = ResourceUtils.getColor2(R.color.menu_button_message_bg)
            viewHolder.surgeMovContainer.setBackgroundColor(
                getColorFromData(
                    context,
                    it.bgColor
                ) ?: defaultSnackbarBgColor
            )
            // The left icon shows only when the image has a non-empty url; otherwise it is GONE so
            // the text starts at the edge.
            if (TextUtils.isEmpty(it.image?.url)) {
                viewHolder.leftIcon.visibility = View.GONE
            } else {
                viewHolder.leftIcon.visibility = View.VISIBLE
                viewHolder.leftIcon.loadZImageData(it.image)
            }
            viewHolder.surgeMovContainer.visibility = View.VISIBLE
        } ?: run {
            //hide snackbar if not present
            viewHolder.surgeMovContainer.visibility = View.GONE
        }

        // Each payment line shows only when its text or url is non-empty; with no payment data the
        // whole container is hidden.
        if (cartButtonData.cartButtonPaymentData != null) {
            viewHolder.paymentContainer.visibility = View.VISIBLE
            viewHolder.paymentTitle.text = cartButtonData.cartButtonPaymentData?.title ?: ""
            if (!TextUtils.isEmpty(cartButtonData.cartButtonPaymentData?.subTitle1)) {
                // With a first subtitle the title is capped at one line; without one it may use
                // two lines.
                viewHolder.paymentTitle.maxLines = 1
                viewHolder.paymentSubtitle1.visibility = View.VISIBLE
                viewHolder.paymentSubtitle1.text =
                    cartButtonData.cartButtonPaymentData?.subTitle1 ?: ""
            } else {
                viewHolder.paymentTitle.maxLines = 2
                viewHolder.paymentSubtitle1.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(cartButtonData.cartButtonPaymentData?.subTitle2)) {
                viewHolder.paymentSubtitle2.visibility = View.VISIBLE
                viewHolder.paymentSubtitle2.text =
                    cartButtonData.cartButtonPaymentData?.subTitle2 ?: ""
            } else {
                viewHolder.paymentSubtitle2.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(cartButtonData.cartButtonPaymentData?.imageUrl)) {
                viewHolder.paymentImage.visibility = View.VISIBLE
                ZImageLoader.loadImage(viewHolder.paymentImage,cartButtonData.cartButtonPaymentData?.imageUrl)
            } else {
                viewHolder.paymentImage.visibility = View.GONE
            }
        } else {
            viewHolder.paymentContainer.visibility = View.GONE
        }
    }

    /**
     * Redraws the button as a rounded rectangle: red when enabled, grey when not, with a ripple
     * colour. It also syncs clickability, so it must run after any change to buttonEnabled.
     */
    fun updateCheckoutButton() {
        val color = if (buttonEnabled) {
            ResourceUtils.getColor2(R.color.sushi_red_500)
        } else {
            ResourceUtils.getColor2(R.color.sushi_grey_200)
        }
        viewHolder.checkoutButton.isClickable = buttonEnabled
        ViewUtils.setRoundedRectangleBackground(viewHolder.checkoutButton, color,
                ResourceUtils.getDimension(R.dimen.sushi_spacing_mini), color,
                ResourceUtils.getColor2(R.color.photo_feedback_ripple))
    }

    /**
     * Loading hides only views that are currently VISIBLE, and uses INVISIBLE so they keep their
     * space and the bar doesn't change size while the progress bar and shimmer show. Views that
     * are GONE stay collapsed.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            if (viewHolder.placeOrderText.visibility == View.VISIBLE) {
                viewHolder.placeOrderText.visibility = View.INVISIBLE
            }
            if (viewHolder.totalPrice.visibility == View.VISIBLE) {
                viewHolder.totalPrice.visibility = View.INVISIBLE
            }

            if (viewHolder.totalPriceFooter.visibility == View.VISIBLE) {
                viewHolder.totalPriceFooter.visibility = View.INVISIBLE
            }

            if (viewHolder.paymentImage.visibility == View.VISIBLE) {
                viewHolder.paymentImage.visibility = View.INVISIBLE
            }

            if (viewHolder.paymentTitle.visibility == View.VISIBLE) {
                viewHolder.paymentTitle.visibility = View.INVISIBLE
            }

            if (viewHolder.paymentSubtitle1.visibility == View.VISIBLE) {
                viewHolder.paymentSubtitle1.visibility = View.INVISIBLE
            }

            if (viewHolder.paymentSubtitle2.visibility == View.VISIBLE) {
                viewHolder.paymentSubtitle2.visibility = View.INVISIBLE
            }

            viewHolder.progressBar.visibility = View.VISIBLE
            viewHolder.shimmerView.visibility = View.VISIBLE
        } else {
            // Ending the load shows the label and payment views and hides the progress bar and
            // shimmer; the total pair follows showTotal.
            viewHolder.placeOrderText.visibility = View.VISIBLE
            if (showTotal) {
                viewHolder.totalPrice.visibility = View.VISIBLE
                viewHolder.totalPriceFooter.visibility = View.VISIBLE
            } else {
                viewHolder.totalPrice.visibility = View.GONE
                viewHolder.totalPriceFooter.visibility = View.GONE
            }
            viewHolder.paymentImage.visibility = View.VISIBLE
            viewHolder.paymentTitle.visibility = View.VISIBLE
            viewHolder.paymentSubtitle1.visibility = View.VISIBLE
            viewHolder.paymentSubtitle2.visibility = View.VISIBLE
            viewHolder.progressBar.visibility = View.GONE
            viewHolder.shimmerView.visibility = View.GONE
        }
    }

    /** Sets whether the checkout button is enabled and redraws it. */
    fun updateState(buttonEnabled: Boolean) {
        setButtonEnabled(buttonEnabled)
        updateCheckoutButton()
    }

    /**
     * Only stores the flag; call updateCheckoutButton afterwards, or use updateState, for the
     * colour and clickability to change.
     */
    fun setButtonEnabled(buttonEnabled: Boolean) {
        this.buttonEnabled = buttonEnabled
    }

    /**
     * The lookups run once when constructed; each id must exist in the cart_button layout or the
     * casts fail.
     */
    private inner class ViewHolder(rootview: View) {
        val topMessage = rootview.findViewById(R.id.tv_top_message) as TextView
        val placeOrderText = rootview.findViewById(R.id.place_order_text) as ZTextView
        val surgeMovContainer = rootview.findViewById<LinearLayout>(R.id.surge_mov_container)
        val leftIcon = rootview.findViewById<ImageView>(R.id.iv_left_icon)
        val movText = rootView.findViewById(R.id.tv_mov) as ZTextView
        val totalPrice = rootview.findViewById(R.id.total_price) as TextView
        val totalPriceFooter = rootview.findViewById(R.id.total_price_footer) as TextView
        val progressBar = rootview.findViewById(R.id.zprogressview) as ProgressBar
        val shimmerView = rootview.findViewById(R.id.shimmer_cart_payment) as ShimmerView

        val paymentImage = rootview.findViewById(R.id.payment_image) as ImageView
        val paymentTitle = rootview.findViewById(R.id.payment_title) as TextView
        val paymentSubtitle1 = rootview.findViewById(R.id.payment_subtitle1) as TextView
        val paymentSubtitle2 = rootview.findViewById(R.id.payment_subtitle2) as TextView
        val paymentContainer = rootview.findViewById(R.id.payment_container) as View

        val checkoutButton = rootview.findViewById<View>(R.id.checkout_button_bg)
    }

    /**
     * Everything the button shows. The constructor holds the required checkout part and action
     * type; the optional parts are mutable fields set after construction, before
     * bindCartButtonData.
     */
    class CartButtonData(
        val cartButtonCheckoutData: CartButtonCheckoutData,
        val nextActionType: NextActionType
    ) {
        /**
         * Its title comes from the pay_using string, and its subtitle and image overrides return
         * null. Bound through PaymentInfo, it therefore shows only the title, on up to two lines.
         */
        class CartButtonPaymentData(
            val selectedPaymentType: String,
            val selectedPaymentMethod: ResponseMarker
        ) : PaymentInfo {
            val paymentTitle: String = ResourceUtils.getString(R.string.pay_using)
            var paymentImage: String? = ""
            var paymentSubTitle1: String? = ""
            var paymentSubTitle2: String? = ""
            var paymentExpandIconfont: Boolean = false
            override val title: String
                get() = paymentTitle
            override val subTitle1: String?
                get() = null
            override val subTitle2: String?
                get() = null
            override val imageUrl: String?
                get() = null
        }

        class SnackBarMovCheckoutData(
            val text: ZTextData?,
            val image: ZImageData?,
            val bgColor: ColorData?
        )

        /**
         * enabled defaults to true. rightButtonTitleGravity is read only when totalPrice is empty
         * and payment data is present.
         */
        class CartButtonCheckoutData(
            val placeOrderText: String,
            val totalPrice: String,
            val totalPriceFooter: String,
            val enabled: Boolean = true,
            val rightButtonTitleGravity: Int? = null
        ) {
            /**
             * bindCartButtonData puts this icon at the end of the label; it defaults to the small
             * triangle icon string.
             */
            var placeOrderIconEnd: String? = ResourceUtils.getString(R.string.icon_font_left_triangle_small)
        }

        var snackBarMovCheckoutData: SnackBarMovCheckoutData? = null
        var cartButtonPaymentData: PaymentInfo? = null
        var messageBgColor: ZColorData? = null
        var messageTextColor: ZColorData? = null
        /**
         * Passed to setLoading at bind time, so a bind can start or end the loading state.
         */
        var loader = false
        var messageText: String? = ""

        /**
         * What the payment section reads: the title always, and the image and subtitles only when
         * non-empty.
         */
        interface PaymentInfo {
            val title: String
            val imageUrl: String?
            val subTitle1: String?
            val subTitle2: String?
        }
    }

    /**
     * onCheckoutClick receives the current nextActionType and the last bound data, which is null
     * before any bind.
     */
    interface CartButtonClickListener {
        fun onCheckoutClick(nextActionType: NextActionType, cartButtonData: CartButtonData?)
        fun onPaymentContainerClick()
    }

    companion object
}
