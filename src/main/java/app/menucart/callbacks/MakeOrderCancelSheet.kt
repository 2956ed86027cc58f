/*
 * A non-cancellable bottom sheet that shows the order amount while a progress bar fills over a set
 * time, then runs a completion callback and closes. It can also show address, payment and promo
 * details. Callers set its fields, usually through configure, and then call show. show reads those
 * fields, fills the views, starts the fill animation and logs which detail sections it made
 * visible. The cancel button and the animation's end listener share the isCancelled flag, so a
 * cancel stops the completion callbacks. Views are looked up once, as the object is built, after
 * the first init block sets the layout.
 */
package app.menucart.callbacks

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.auth.token.NetworkUtils
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.disbursement.model.ResponseMarker
import app.menu.analytics.CancelListener
import app.resources.ResourceIdSwitch
import app.tracking.MenuCartTracker
import app.commons.ui.android.anim.ProgressAnimation as ProgressBarAnimation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import com.zomato.library.payments.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import com.zomato.library.payments.wallets.EvlaVik
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.zimageloader.ZImageLoader
import q8.b0.a

class MakeOrderCancelSheet(
    context: Context
) : BottomSheetDialog(context) {

    /**
     * The layout must be set here, before the property initializers below, because they call
     * findViewById while the object is built. Kotlin runs init blocks and property initializers in
     * source order.
     */
    init {
        setContentView(R.layout.cart_bottom_sheet_layout)
    }

    var displayText: String? = ""
    /**
     * Fill time in seconds, multiplied by 1000 in show. configure sets it from the dialog data, so
     * 5 gives a 5000 ms fill.
     */
    var displayTimeSeconds = -1
    /**
     * Set only by the cancel button. The animation end listener checks it, so the completion
     * callbacks and the extra dismiss don't run after a cancel.
     */
    private var isCancelled = false
    /**
     * Run when the fill ends: this one when a network is available, doOnAnimationEndAlt otherwise.
     * A null callback is skipped, but the sheet still dismisses.
     */
    var doOnAnimationEnd: (() -> Unit)? = null
    var doOnAnimationEndAlt: (() -> Unit)? = null
    var address: AddressResultModel? = null
    var selectedPaymentType: String? = null
    var selectedPaymentMethod: ResponseMarker? = null
    var paymentMethodName: String? = null
    var promoCode: PromoCodeData? = null
    /**
     * Defaults to a resource string, but configure replaces it with its argument even when that
     * argument is null, which hides the sending line in show.
     */
    var sendingText: String? = context.getString(R.string.sending_your_order)
    /**
     * This and paymentText are overwritten in show with the icon URL and label resolved for the
     * selected payment method.
     */
    var imageUrl: String? = null
    var paymentText: String? = null
    var source: String? = null
    var isGoldApplied: Boolean? = false
    var goldBrandingText: String? = null

    var cancelListener: CancelListener? = null

    private val progressBar = findViewById<ProgressBar>(R.id.cancel_progress_view)
    private val payAmountText = findViewById<TextView>(R.id.pay_amount_text)
    private val deliveringToText = findViewById<TextView>(R.id.delivering_to)
    private val paymentImage = findViewById<AppCompatImageView>(R.id.payment_image)
    private val paymentSubtitle = findViewById<TextView>(R.id.payment_subtitle)
    private val promoCodeText = findViewById<TextView>(R.id.promo_code)
    private val promoAppliedLabel = findViewById<TextView>(R.id.promo_applied_label)
    private val promoDescription = findViewById<TextView>(R.id.promo_code_description)
    private val sendingOrderText = findViewById<TextView>(R.id.sending_order_tv)

    /**
     * Collects the names of the detail sections show made visible, for the "visible" analytics
     * event.
     */
    private val hasData = StringBuilder()

    init {
        findViewById<ZButton>(R.id.cancel_progress_cancel_button)?.let {
            it.setButtonDimension(2)
            // The same spacing value is used for all four paddings and for the corner radius.
            val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            it.setPadding(padding, padding, padding, padding)
            it.cornerRadius = padding
            it.setOnClickListener {
                // Set before the animation is cleared, so any end callback fired by the clear sees
                // the cancel and returns early.
                isCancelled = true
                progressBar?.clearAnimation()
                progressBar?.progress = 0
                MenuCartTracker.trackEvent(
                    pageName = "MakeOrderCancelDialog",
                    analyticsEventName = "cancelled"
                )
                // Progress is already reset to 0 and the cancel event tracked before the listener
                // is told and the sheet closes.
                cancelListener?.onCancel()
                dismiss()
            }
        }

        // Default label. show replaces it with the benefit label when gold is applied.
        promoAppliedLabel?.text = ResourceIdSwitch.resolveString(
            R.string.enter_promo,
            R.string.enter_coupon
        )

        // Back presses and outside taps don't close the sheet; only the cancel button or the end
        // of the fill do.
        setCancelable(false)
    }

    /**
     * Reads every field, so configure must run first. The progress bar view must exist, because it
     * is force-unwrapped below.
     */
    override fun show() {
        super.show()
        // Builds the fill animation. Its duration is displayTimeSeconds * 1000 ms, so 4 seconds
        // gives 4000 ms.
        val animation = ProgressBarAnimation(progressBar!!, 0f, 1f)
        animation.duration = (displayTimeSeconds * 1000).toLong()
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (isCancelled) {
                    return
                }
                // Network state is checked when the fill ends, not when the sheet opens.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    doOnAnimationEnd?.invoke()
                } else {
                    doOnAnimationEndAlt?.invoke()
                }
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        payAmountText?.text = displayText


        // Address, payment and promo sections are filled only when this preference is on, and it
        // is off by default. Otherwise only the amount and the sending text are set, and the
        // logged section list stays empty.
        if (PrefsHelper.getBoolean("show_expanded_cancellation", false)) {
            // The address row, its label and the separator are hidden together when there is no
            // address text.
            if (address == null || address!!.userAddress == null || TextUtils.isEmpty(address!!.userAddress?.addressText)) {
                deliveringToText?.visibility = View.GONE
                findViewById<View>(R.id.delivering_to_label)?.visibility = View.GONE
                findViewById<View>(R.id.separator)?.visibility = View.GONE
            } else {
                deliveringToText?.visibility = View.VISIBLE
                findViewById<View>(R.id.delivering_to_label)?.visibility = View.VISIBLE
                deliveringToText?.let {
                    val addressModel = address!!.userAddress!!

                    // The place name is preferred as the short label, falling back to the delivery
                    // subzone name.
                    val nickname = if (!TextUtils.isEmpty(addressModel.place?.placeName)) {
                        addressModel.place?.placeName
                    } else {
                        addressModel.deliverySubzoneName
                    }

                    // For example, alias Home, address 12 Main St and place Downtown give "Home
                    // (12 Main St, Downtown)".
                    val formattedString =
                        if (!TextUtils.isEmpty(addressModel.alias) && !TextUtils.isEmpty(addressModel.addressText)) {
                            "${addressModel.alias} (${addressModel.addressText}, ${nickname})"
                        } else if (!TextUtils.isEmpty(addressModel.alias)) {
                            "${addressModel.alias} (${nickname})"
                        } else {
                            a.nullToEmpty(nickname)
                        }

                    it.text = formattedString
                }
                findViewById<View>(R.id.separator)?.visibility = View.VISIBLE
                hasData.append("address, ")
            }
            // A payment object with a non-empty type string takes priority over the plain
            // paymentMethodName fallback.
            if (selectedPaymentMethod != null && !TextUtils.isEmpty(selectedPaymentType)) {
                findViewById<View>(R.id.payment_container)?.visibility = View.VISIBLE
                val paymentType = selectedPaymentType!!
                val paymentMethod = selectedPaymentMethod!!

                // Resolve the icon and label shown for the selected payment method
                var image: String?
                var name: String?
                if ("card".equals(paymentType, ignoreCase = true) && paymentMethod is ZCard) {
                    image = paymentMethod.imageUrl
                    // For example, a card named Visa ending in 4321 gives "Visa (xxxx-4321)".
                    name = "${paymentMethod.cardName} (xxxx-${paymentMethod.lastFourDigits})"
                } else if ("netbanking".equals(paymentType, ignoreCase = true) && paymentMethod is ZBank) {
                    name = paymentMethod.name
                    image = paymentMethod.imageUrl
                } else if ("wallet".equals(paymentType, ignoreCase = true) && paymentMethod is EvlaVik) {
                    // Postpaid wallets show only their display text; other wallets add the balance
                    // in brackets.
                    name = "${paymentMethod.displayText}" +
                        if (paymentMethod.getmWalletType() == "postpaid_wallet") "" else " (${paymentMethod.balance_display})"
                    image = paymentMethod.walletImage
                } else if ("upi".equals(paymentType, ignoreCase = true) && paymentMethod is ZUpi) {
                    name = paymentMethod.displayName ?: ""
                    image = paymentMethod.imageUrl
                } else if ("upi_collect".equals(paymentType, ignoreCase = true) && paymentMethod is ZUPICollect) {
                    name = paymentMethod.name ?: ""
                    image = paymentMethod.imageUrl
                } else if (paymentMethod is Subtype) {
                    name = paymentMethod.displayText
                    image = paymentMethod.imageUrl
                } else {
                    name = null
                    image = null
                }
                // Null or empty values become empty strings before they are stored in the public
                // fields.
                if (TextUtils.isEmpty(image)) {
                    image = ""
                }
                if (TextUtils.isEmpty(name)) {
                    name = ""
                }

                imageUrl = image
                paymentText = name

                // The payment row stays visible only with a label. Without an image, only the icon
                // is hidden.
                if (!TextUtils.isEmpty(paymentText)) {
                    paymentSubtitle?.text = paymentText
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ZImageLoader.loadImage(paymentImage, imageUrl)
                    } else {
                        paymentImage?.visibility = View.GONE
                    }
                } else {
                    findViewById<View>(R.id.payment_container)?.visibility = View.GONE
                }
                // Logged as shown even when an empty label hid the row above.
                hasData.append("payment, ")
            } else if (!TextUtils.isEmpty(paymentMethodName)) {
                findViewById<View>(R.id.payment_container)?.visibility = View.VISIBLE
                paymentImage?.visibility = View.GONE
                paymentSubtitle?.text = paymentMethodName
                paymentSubtitle?.setMarginsIfChanged(start = 0, top = 0, bottom = 0, end = 0)
            } else {
                findViewById<View>(R.id.payment_container)?.visibility = View.GONE
            }
            // Promo display follows a priority: the gold benefit first, then an applied promo
            // code, then a no-promo message for showpromo sources. If none applies, the row is
            // hidden.
            if (isGoldApplied == true) {
                findViewById<View>(R.id.promo_container)?.visibility = View.VISIBLE
                promoAppliedLabel?.text = ResourceUtils.getString(R.string.benefit_applied)
                promoCodeText?.text = goldBrandingText
                promoCodeText?.setAllCaps(true)
                promoDescription?.text = ""
                ViewUtils.setBackgroundWithStroke(
                    promoCodeText,
                    ResourceUtils.getColor(R.color.sushi_yellow_100),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.twodp),
                    ResourceUtils.getColor(R.color.sushi_yellow_400)
                )
                hasData.append("gold promo")
            } else if (promoCode != null &&
                promoCode!!.state != null &&
                promoCode!!.state!!.contains("applied") &&
                promoCode!!.title != null &&
                !TextUtils.isEmpty(promoCode!!.code)
            ) {
                // Reached when the promo state contains "applied", the title is non-null and the
                // code is non-empty. The description shows the subtitle text, which may be null.
                findViewById<View>(R.id.promo_container)?.visibility = View.VISIBLE
                promoCodeText?.text = promoCode!!.code
                val subtitle = promoCode?.subtitle?.text
                promoDescription?.text = subtitle
                ViewUtils.setBackgroundWithStroke(
                    promoCodeText,
                    ResourceUtils.getColor(R.color.sushi_red_100),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.twodp),
                    ResourceUtils.getColor(R.color.sushi_red_400)
                )

                hasData.append("promo")
            } else if (source?.contains("showpromo") == true &&
                (promoCode?.state != null ||
                    promoCode?.applyPopupObj != null)
            ) {
                // The code chip is hidden, and only a no-promo or no-coupon message is shown.
                findViewById<View>(R.id.promo_container)?.visibility = View.VISIBLE
                promoCodeText?.visibility = View.GONE
                promoDescription?.text = ResourceIdSwitch.resolveString(
                    R.string.no_promo_applied,
                    R.string.no_coupon_applied
                )
                hasData.append("no promo")
            } else {
                findViewById<View>(R.id.promo_container)?.visibility = View.GONE
            }
        }

        sendingOrderText?.text = sendingText
        // A null or blank sending text hides the line. This happens when configure is called
        // without a sendingText.
        sendingOrderText?.visibility = if (sendingText.isNullOrBlank()) View.GONE else View.VISIBLE

        // Progress is reset to 0, and the animation starts 30 ms later, posted through the
        // progress bar.
        progressBar?.progress = 0
        progressBar?.postDelayed({
            progressBar?.startAnimation(animation)
        }, 30L)
        // One trailing comma and space is dropped: "address, payment, " is sent as "address,
        // payment", while "address, promo" is sent unchanged.
        MenuCartTracker.trackEvent(
            pageName = "MakeOrderCancelDialog",
            analyticsEventName = "visible",
            rawData = if (hasData.toString()
                    .endsWith(", ") && hasData.toString().length >= 2
            ) hasData.toString()
                .substring(0, hasData.length - 2) else hasData.toString()
        )

    }

    /**
     * Copies the dialog data and callbacks into the fields show reads, and returns this sheet so
     * the call can be chained as configure(...).show(). Every field is overwritten, including
     * sendingText and cancelListener when their arguments are left as null.
     */
    fun configure(
        data: CancelDialogData,
        doOnAnimationEnd: () -> Unit,
        doOnAnimationEndAlt: (() -> Unit)? = null,
        sendingText: String? = null,
        cancelListener: CancelListener? = null,
    ) = apply {
        this.displayText = data.displayText
        this.displayTimeSeconds = data.dialogDisplayTime
        this.doOnAnimationEnd = doOnAnimationEnd
        this.doOnAnimationEndAlt = doOnAnimationEndAlt
        this.address = data.address
        this.selectedPaymentMethod = data.selectedPaymentMethod
        this.selectedPaymentType = data.selectedPaymentType
        this.paymentMethodName = data.paymentMethodName
        this.promoCode = data.promoCode
        this.sendingText = sendingText
        this.source = data.source
        this.isGoldApplied = data.isGoldApplied
        this.goldBrandingText = data.goldBrandingText
        this.cancelListener = cancelListener
    }
}
