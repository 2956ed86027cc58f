/*
 * Builds a cart bar from an inflated layout: a payment section, a checkout card, an optional
 * message strip and a top shadow. Construction first inflates the layout and caches its child
 * views in CartButtonViews, then applies the XML attributes for checkout color and shadow, since
 * every setter needs those cached views. Callers either push a whole CartButtonData through
 * bindCartButtonData or call the single setters, and receive taps through one CartButtonListener.
 * Several setters write the same view properties, so the last call decides the result.
 */
package com.zomato.ui.lib.snippets

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.ShimmerView
import com.zomato.zimageloader.ZImageLoader

class GenericCartButton @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    /**
     * Assigned in the first init block; every setter reads views through it, so a setter reached
     * before that assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var views: CartButtonViews
    /**
     * Color of the enabled checkout card. It starts as sushi_red_400, may be replaced by the
     * checkoutButtonColor attribute, and is what setCheckoutEnabled(true) restores.
     * setCheckoutBackgroundColor does not change it, so a later enable reverts the card to this
     * value.
     */
    private var checkoutButtonColor =
        ContextCompat.getColor(ctx, R.color.sushi_red_400)
    private var showTopShadow: Boolean = false

    init {
        // The layout has to be inflated before the styled attributes are applied to its views
        LayoutInflater.from(ctx).inflate(R.layout.generic_cart_button, this, true)
        views = CartButtonViews(this)
    }

    /**
     * Runs after the inflation block because init blocks execute in declaration order. The
     * styleable values are read with defStyleAttr and no default style resource, and they fall
     * back to red and no shadow when unset.
     */
    init {
        this.ctx.theme?.apply {
            val a =
                this.obtainStyledAttributes(
                    attrs,
                    R.styleable.GenericCartButton,
                    defStyleAttr,
                    0,
                )
            a?.apply {
                checkoutButtonColor =
                    this.getInt(
                        R.styleable.GenericCartButton_checkoutButtonColor,
                        ContextCompat.getColor(ctx, R.color.sushi_red_400),
                    )
                showTopShadow =
                    this.getBoolean(
                        R.styleable.GenericCartButton_showTopShadow,
                        false,
                    )

                // Applies the attribute values at once; nothing else during construction touches
                // the card color or the shadow.
                setCheckoutBackgroundColor(checkoutButtonColor)
                setTopShadowVisible(showTopShadow)
            }
        }
    }

    class PaymentData(
        var image: String? = null,
        var title: String? = null,
        var subtitle1: String? = null,
        var subtitle2: String? = null,
    )

    class CheckoutData(
        var title: String? = null,
        var subtitle: String? = null,
        var actionText: String? = null,
    )

    class CartButtonData {
        var paymentData: PaymentData? = null
        var checkoutData: CheckoutData? = null
        var paymentLoading: Boolean = false
        var paymentClickable: Boolean = false
        var checkoutTextCentered: Boolean = false
        var checkoutTextAlignment: Int = Gravity.END
        var checkoutEnabled: Boolean = true
        var checkoutClickable: Boolean = true
        var checkoutLoading: Boolean = false
        var cartMessageVisible: Boolean = false
        var cartMessageData: ZTextData? = null
        var cartMessageBackground: ZColorData? = null
    }

    interface CartButtonListener {
        fun onCheckoutClick()

        fun onPaymentClick()

        fun onDisabledCheckoutClick()
    }

    /**
     * Each call replaces the click listeners set before on the three containers, so only the
     * latest listener receives taps.
     */
    fun setCartButtonListener(listener: CartButtonListener) {
        views.checkoutContainer.setOnClickListener {
            listener.onCheckoutClick()
        }

        views.paymentContainer.setOnClickListener {
            listener.onPaymentClick()
        }

        views.disabledCheckoutContainer.setOnClickListener {
            listener.onDisabledCheckoutClick()
        }
    }

    /**
     * Disabling greys the card, turns off its clicks and shows disabledCheckoutContainer, which is
     * GONE while enabled, so onDisabledCheckoutClick can only arrive in the disabled state.
     * Enabling restores checkoutButtonColor and makes the card clickable again, even if a loading
     * state had turned clicks off.
     */
    fun setCheckoutEnabled(enable: Boolean) {
        val backgroundColor =
            if (enable) checkoutButtonColor else ContextCompat.getColor(
                ctx,
                R.color.sushi_grey_400,
            )
        views.checkoutContainer.isEnabled = enable
        setCheckoutClickable(enable)
        views.checkoutContainer.setCardBackgroundColor(backgroundColor)

        if (enable) {
            views.disabledCheckoutContainer.visibility = View.GONE
        } else {
            views.disabledCheckoutContainer.visibility = View.VISIBLE
        }
    }

    /**
     * True attaches the elevation/scale state list animator to the checkout card; false sets it to
     * null, removing any animator set before.
     */
    fun setCheckoutElevated(withAnimation: Boolean) {
        if (withAnimation) {
            views.checkoutContainer.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(
                    ctx,
                    R.animator.anim_elevation_scale,
                )
        } else {
            views.checkoutContainer.stateListAnimator = null
        }
    }

    /**
     * Centering hides the whole payment section and sets the action text gravity to CENTER. The
     * other branch shows the payment section again and sets END, overwriting any alignment set
     * earlier.
     */
    fun setCheckoutTextCentered(centered: Boolean) {
        if (centered) {
            views.paymentContainer.visibility = View.GONE
            setCheckoutActionTextAlignment(Gravity.CENTER)
        } else {
            views.paymentContainer.visibility = View.VISIBLE
            setCheckoutActionTextAlignment(Gravity.END)
        }
    }

    fun setTopShadowVisible(visible: Boolean) {
        if (visible) {
            views.cartTopShadow.visibility = View.VISIBLE
        } else {
            views.cartTopShadow.visibility = View.GONE
        }
    }

    /**
     * While loading, the three checkout texts give way to a progress bar and the card ignores
     * taps; leaving loading sets all three texts VISIBLE and the card clickable.
     */
    fun setCheckoutLoading(loading: Boolean) {
        if (loading) {
            views.checkoutTitle.visibility = View.GONE
            views.checkoutSubtitle.visibility = View.GONE
            views.actionText.visibility = View.GONE
            views.checkoutProgress.visibility = View.VISIBLE
            setCheckoutClickable(false)
        } else {
            views.checkoutTitle.visibility = View.VISIBLE
            views.checkoutSubtitle.visibility = View.VISIBLE
            views.actionText.visibility = View.VISIBLE
            views.checkoutProgress.visibility = View.GONE
            setCheckoutClickable(true)
        }
    }

    /**
     * Swaps the payment content for a shimmer while loading and blocks payment taps. When not
     * loading, the icon, title and first subtitle are shown, and the second subtitle only if
     * paymentData has a non-empty subtitle2, so a null paymentData hides it. paymentData is read
     * only for that check; the texts come from setPaymentSection.
     */
    fun updatePaymentSection(paymentData: PaymentData?, loading: Boolean) {
        setPaymentClickable(!loading)

        if (loading) {
            views.paymentIcon.visibility = View.GONE
            views.paymentTitle.visibility = View.GONE
            views.paymentSubtitle1.visibility = View.GONE
            views.paymentSubtitle2.visibility = View.GONE
            views.paymentShimmer.visibility = View.VISIBLE
        } else {
            views.paymentIcon.visibility = View.VISIBLE
            views.paymentTitle.visibility = View.VISIBLE
            views.paymentSubtitle1.visibility = View.VISIBLE
            if (paymentData?.subtitle2.isNullOrEmpty().not()) {
                views.paymentSubtitle2.visibility = View.VISIBLE
            } else {
                views.paymentSubtitle2.visibility = View.GONE
            }
            views.paymentShimmer.visibility = View.GONE
        }
    }

    /**
     * Applies a full state in a fixed order. Payment and checkout texts are set only when their
     * data objects are non-null, so a null keeps the previous texts. Later calls overwrite earlier
     * ones on shared properties: updatePaymentSection resets payment clickability to
     * !paymentLoading, setCheckoutTextCentered resets the action text gravity to CENTER or END,
     * and setCheckoutLoading leaves checkout clickability as !checkoutLoading. For example,
     * paymentClickable=true with paymentLoading=true ends with the payment section not clickable.
     */
    fun bindCartButtonData(cartButtonData: CartButtonData) {
        cartButtonData.paymentData?.let {
            setPaymentSection(it)
        }

        cartButtonData.checkoutData?.let {
            setCheckoutSection(it)
        }

        setPaymentClickable(cartButtonData.paymentClickable)
        updatePaymentSection(cartButtonData.paymentData, cartButtonData.paymentLoading)

        setCheckoutActionTextAlignment(cartButtonData.checkoutTextAlignment)
        setCheckoutTextCentered(cartButtonData.checkoutTextCentered)
        setCheckoutEnabled(cartButtonData.checkoutEnabled)
        setCheckoutClickable(cartButtonData.checkoutClickable)
        setCheckoutLoading(cartButtonData.checkoutLoading)
        // Message visibility is set here directly; its text and background are rebound on every
        // bind, even when both are null.
        if (cartButtonData.cartMessageVisible) {
            views.cartMessage.visibility = View.VISIBLE
        } else {
            views.cartMessage.visibility = View.GONE
        }

        setCartMessageData(cartButtonData.cartMessageData)
        setCartMessageBackground(cartButtonData.cartMessageBackground)
    }

    /**
     * A null data falls back to the menu_button_message_bg color.
     */
    fun setCartMessageBackground(data: ZColorData?) {
        val defaultColor =
            ContextCompat.getColor(ctx, R.color.menu_button_message_bg)
        views.cartMessage.setBackgroundColor(data?.getColor(ctx) ?: defaultColor)
    }

    fun setCartMessageData(data: ZTextData?) {
        views.cartMessage.setMarkdownOrTextData(data)
    }

    fun setCheckoutActionText(actionText: String) {
        views.actionText.text = actionText
    }

    fun setCheckoutActionTextAlignment(alignment: Int) {
        views.actionText.gravity = alignment
    }

    fun setCheckoutBackgroundColor(@ColorInt color: Int) {
        views.checkoutContainer.setCardBackgroundColor(color)
    }

    fun setCheckoutClickable(isClickable: Boolean) {
        views.checkoutContainer.isClickable = isClickable
    }

    /**
     * A null or empty title or subtitle clears that view's text and hides it; otherwise the text
     * is set and the view shown. A null actionText leaves the current action text unchanged, while
     * an empty one clears it.
     */
    fun setCheckoutSection(genericCheckoutData: CheckoutData) {
        genericCheckoutData.title
            ?.takeIf { it.isNotEmpty() }?.let {
                views.checkoutTitle.apply {
                    text = it
                    visibility = View.VISIBLE
                }
            } ?: views.checkoutTitle.apply {
            text = ""
            visibility = View.GONE
        }

        genericCheckoutData.subtitle
            ?.takeIf { it.isNotEmpty() }?.let {
                views.checkoutSubtitle.apply {
                    text = it
                    visibility = View.VISIBLE
                }
            } ?: views.checkoutSubtitle.apply {
            text = ""
            visibility = View.GONE
        }

        genericCheckoutData.actionText?.let { views.actionText.text = it }
    }

    fun setCheckoutTitleText(titleText: String) {
        views.checkoutTitle.text = titleText
    }

    fun setPaymentClickable(clickable: Boolean) {
        views.paymentContainer.isClickable = clickable
    }

    /**
     * Passes the image URL to ZImageLoader even when it is null, and a null title keeps the
     * previous title. Null or empty subtitles are hidden but keep their old text, whereas
     * setCheckoutSection also clears it.
     */
    fun setPaymentSection(genericPaymentData: PaymentData) {
        ZImageLoader.loadImage(views.paymentIcon, null, genericPaymentData.image)
        genericPaymentData.title?.let { views.paymentTitle.text = it }

        genericPaymentData.subtitle1
            ?.takeIf { it.isNotEmpty() }?.let {
                views.paymentSubtitle1.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            } ?: views.paymentSubtitle1.setVisibility(View.GONE)

        genericPaymentData.subtitle2
            ?.takeIf { it.isNotEmpty() }?.let {
                views.paymentSubtitle2.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            } ?: views.paymentSubtitle2.setVisibility(View.GONE)
    }

    /**
     * Looks up every child once, at construction, in this view's inflated layout. Each cast throws
     * if the layout lacks the id or holds a different view type, so the ids and types here must
     * match generic_cart_button.
     */
    private inner class CartButtonViews(private val rootView: View) {
        fun getView(id: Int) = rootView.findViewById<View>(id)

        val cartTopShadow = getView(R.id.cart_top_shadow)

        val cartMessage = getView(R.id.tv_cart_message) as ZTextView

        val paymentContainer = getView(R.id.cl_cart_payment) as ConstraintLayout

        val paymentIcon = getView(R.id.iv_payment_type) as AppCompatImageView

        val paymentTitle = getView(R.id.tv_payment_title) as TextView

        val paymentSubtitle1 = getView(R.id.tv_payment_subtitle1) as TextView

        val paymentSubtitle2 = getView(R.id.tv_payment_subtitle2) as TextView

        val paymentShimmer = getView(R.id.shimmer_cart_payment) as ShimmerView

        val disabledCheckoutContainer = getView(R.id.disabled_checkout_container) as FrameLayout

        val checkoutContainer = getView(R.id.cv_checkout_container) as CardView

        val checkoutLayout = getView(R.id.cl_cart_checkout) as ConstraintLayout

        val checkoutTitle = getView(R.id.tv_checkout_title) as TextView

        val checkoutSubtitle = getView(R.id.tv_checkout_subtitle) as TextView

        val actionText = getView(R.id.tv_action_text) as TextView

        val checkoutProgress = getView(R.id.pb_checkout_cart) as ProgressBar
    }
}
