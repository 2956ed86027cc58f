/*
 * Binds a PaymentOption to a payment option row in a RecyclerView and forwards taps on the row,
 * its right text and its right icon to an OnPaymentOptionClickListener. Instances come only from
 * createViewHolder, which inflates the row layout, and construction records the row's original
 * background, padding and bottom margin. Each bind sets text, image, enabled state and dimming,
 * then either styles the row as a rounded card for the tokenisation page flow or restores those
 * recorded defaults, so a reused holder does not keep card styling. Click listeners are reattached
 * on every bind so they capture the current option.
 */
package app.ui.paymentoption

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import common.ui.android.utils.colors.ColorUtils
import sdk.core.ui.common.utils.ViewUtils2
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.ui.android.iconFonts.IconFontTextView

class PaymentOptionViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    val container by ListUtils.bindView<ConstraintLayout>(view, R.id.container)
    private val optionLogo by ListUtils.bindView<ImageView>(view, R.id.option_logo)
    private val title by ListUtils.bindView<PaymentsTextView>(view, R.id.title)
    private val subtitle by ListUtils.bindView<PaymentsTextView>(view, R.id.subtitle)
    private val subtitle2 by ListUtils.bindView<PaymentsTextView>(view, R.id.subtitle2)
    private val description by ListUtils.bindView<PaymentsTextView>(view, R.id.description)
    private val refreshLoader by ListUtils.bindView<ProgressBar>(view, R.id.refresh_loader)
    val rightIcon by ListUtils.bindView<IconFontTextView>(view, R.id.right_icon)
    val rightTv by ListUtils.bindView<PaymentsTextView>(view, R.id.right_tv)
    val prefixIconRightTv by ListUtils.bindView<IconFontTextView>(view, R.id.prefix_icon_right_tv)

    /**
     * Captured once at construction, before any bind changes them, so the non-tokenisation branch
     * can undo card styling on a reused holder.
     */
    private val defaultBackground = itemView.background
    private val defaultPaddingTop = container.paddingTop
    private val defaultPaddingBottom = container.paddingBottom
    /**
     * Null when the container's layout params are not RecyclerView.LayoutParams; the restore step
     * then leaves the margin alone.
     */
    private val defaultBottomMargin = (container.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin

    fun bind(paymentOption: PaymentOption?, listener: OnPaymentOptionClickListener?) {
        // A null option leaves the row exactly as the previous bind left it.
        paymentOption ?: return

        // The row is tappable only for an active option that has an action; status alone still
        // enables the right icon.
        container.isEnabled = paymentOption.status && paymentOption.action != null
        rightIcon.isEnabled = paymentOption.status
        ListUtils.loadImage(optionLogo, paymentOption.imageUrl)
        ListUtils.setTextData(title, paymentOption.title)
        ListUtils.setTextDataWithColour(subtitle, paymentOption.subtitle, paymentOption.subtitleColour)
        ListUtils.setTextDataWithColour(subtitle2, paymentOption.subtitle2, paymentOption.subtitle2Colour)
        ListUtils.setTextDataWithColour(description, paymentOption.description, paymentOption.descriptionColour)
        ListUtils.setIconCode(rightIcon, paymentOption.rightIcon)
        refreshLoader.setVisibility(if (paymentOption.refreshingLoader) View.VISIBLE else View.GONE)
        // Dims every direct child of the container to half opacity for an inactive option and
        // resets it to full opacity otherwise, since recycled rows keep earlier values.
        for (i in 0 until container.getChildCount()) {
            container.getChildAt(i).alpha = if (paymentOption.status) 1.0f else 0.5f
        }

        val tokenisationInfoData = paymentOption.extraData?.tokenisationInfoData
        val rightTvItem: PaymentsTextView = rightTv
        // The right text appears only with tokenisation info; it is clickable only when that info
        // has an action, and loses its background when there is none. Its colour is set only when
        // a hex string is given.
        if (tokenisationInfoData != null) {
            rightTvItem.visibility = View.VISIBLE
            rightTvItem.setText(tokenisationInfoData.title)
            tokenisationInfoData.color?.let { colorHex ->
                rightTvItem.setTextColor(ColorUtils.parseColor(colorHex))
            }
            rightTvItem.isClickable = !(tokenisationInfoData.action == null)
            if (tokenisationInfoData.action == null) {
                rightTvItem.background = null
            }
        } else {
            rightTvItem.visibility = View.GONE
        }
        // The prefix icon follows the tokenisation info too: it is shown in its own colour or the
        // green fallback, and its text is the icon code converted by ListUtils.toIconText, or null
        // when no code is given.
        val prefixIcon = tokenisationInfoData?.prefixIcon
        if (prefixIcon != null) {
            prefixIconRightTv.visibility = View.VISIBLE
            val prefixColor = prefixIcon.color
            if (prefixColor != null) {
                prefixIconRightTv.setTextColor(ColorUtils.parseColor(prefixColor))
            } else {
                prefixIconRightTv.setTextColor(itemView.context.resources.getColor(R.color.payments_green_500))
            }
            prefixIconRightTv.text = prefixIcon.code?.let { ListUtils.toIconText(it) }
        } else {
            prefixIconRightTv.visibility = View.GONE
        }

        // Tokenisation page shows the option as a card with its own spacing and background
        if (paymentOption.extraData?.isTokenisationPageFlow == true) {

            // getDimension returns pixels as a float, which toInt truncates, for example 42.0
            // becomes 42, giving the 16dp gap below the card.
            val params = container.layoutParams as? RecyclerView.LayoutParams
            if (params != null) {
                params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    itemView.resources.getDimension(R.dimen.payments_16dp).toInt()
                )
            }
            container.layoutParams = params


            // Top and bottom padding both become the side padding, while left and right stay as
            // they are.
            container.setPadding(
                container.paddingLeft,
                itemView.context.resources.getDimensionPixelOffset(R.dimen.renamedpadding_side),
                container.paddingRight,
                itemView.context.resources.getDimensionPixelOffset(R.dimen.renamedpadding_side)
            )

            val tokenisationInfoD = paymentOption.extraData.tokenisationInfoData
            // With an action, the right text is made plain and unclickable and the whole row gets
            // a ripple; without one, a static rounded background is used.
            if (tokenisationInfoD?.action != null) {
                rightTvItem.setBackground(null)
                rightTvItem.setClickable(false)

                val radius =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.payments_12dp)
                        .toFloat()
                // Eight values, an x and a y radius for each of the four corners, so every corner
                // gets the same 12dp rounding.
                val corners = floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius
                )

                val backgroundColor =
                    itemView.context.resources.getColor(R.color.payments_white)
                val strokeColor =
                    itemView.context.resources.getColor(R.color.payments_grey_200)
                val rippleColor =
                    itemView.context.resources.getColor(R.color.payments_grey_200)
                val strokeWidth =
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.payments_1dp)

                val backgroundDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(backgroundColor)
                    cornerRadii = corners
                    setStroke(strokeWidth, strokeColor)
                }

                val rippleColorList = ColorStateList.valueOf(rippleColor)
                // The mask uses the same rounded shape, so the ripple stays inside the card's
                // corners; the null inset means there is no inner rectangle and the inner radii
                // are not used.
                val mask = ShapeDrawable(RoundRectShape(corners, null, corners))

                itemView.setBackground(
                    RippleDrawable(rippleColorList, backgroundDrawable, mask)
                )
            } else {
                ViewUtils2.setRoundedBackground(
                    itemView,
                    itemView.context.resources.getColor(R.color.payments_white),
                    itemView.context.resources.getDimensionPixelSize(R.dimen.payments_12dp),
                    itemView.context.resources.getColor(R.color.payments_grey_200)
                )
            }
        } else {
            // Restores what construction recorded, so a row previously bound in the tokenisation
            // flow looks like a normal option again.
            val params = container.layoutParams as? RecyclerView.LayoutParams
            if (params != null && defaultBottomMargin != null) {
                params.bottomMargin = defaultBottomMargin
                container.layoutParams = params
            }
            container.setPadding(
                container.paddingLeft,
                defaultPaddingTop,
                container.paddingRight,
                defaultPaddingBottom
            )
            itemView.background = defaultBackground
        }

        // Listeners are set on every bind so each lambda captures the current option; a disabled
        // container does not deliver taps.
        container.setOnClickListener { listener?.onItemClick(container, paymentOption) }
        // Outside the tokenisation flow, taps on the right text go to onActionClick.
        if (!(paymentOption.extraData?.isTokenisationPageFlow == true)) {
            rightTv.setOnClickListener { listener?.onActionClick(rightTv, paymentOption) }
        }
        rightIcon.setOnClickListener { listener?.onRightIconClick(paymentOption) }
    }


    /**
     * onItemClick gets the container view, onActionClick gets the right text view, and
     * onRightIconClick gets only the option.
     */
    interface OnPaymentOptionClickListener {
        fun onItemClick(viewIndex: View, item: PaymentOption)
        fun onActionClick(viewIndex: View, item: PaymentOption)
        fun onRightIconClick(item: PaymentOption)
    }

    companion object {
        /**
         * The only way to build this holder, since its constructor is private; attachToRoot is
         * false so the RecyclerView adds the view itself.
         */
        fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.payments_payment_option_item, parent, false)
            return PaymentOptionViewHolder(view)
        }
    }
}
