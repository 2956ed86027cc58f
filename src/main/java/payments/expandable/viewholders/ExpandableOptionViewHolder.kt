/*
 * Renders one expandable payment option row. bind pushes an ExpandablePaymentOption's status,
 * texts, images, input settings and error flag into the views, then attaches three helpers.
 * ExpandToggleClickListener expands or collapses the row through updateCollapseState.
 * InputTextWatcher copies typed text into the model. InputValidationClickListener checks the input
 * on submit and reports to OnOptionActionListener. The expanded state, input text and error flag
 * live on the model, so a recycled holder rebuilds them on the next bind.
 */
package payments.expandable.viewholders

import android.graphics.Bitmap
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.view.utils.applyText
import app.ui.view.utils.applyTextWithColor
import app.ui.view.utils.bindView
import paykit.core.image.loader.loadImage
import sdk.core.commons.image.ImageLoader

import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputEditText
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.ui.android.iconFonts.IconFontTextView

class ExpandableOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each Lazy<View?> is cast to a concrete widget type where it is used, so the views under
     * these ids must be of those types.
     */
    private val inputFieldLazy: Lazy<View?> = view.bindView(R.id.input_et)

    val description: Lazy<View?> = view.bindView(R.id.description)
    val imageDescription: Lazy<View?> = view.bindView(R.id.image_description)
    val subtitle: Lazy<View?> = view.bindView(R.id.subtitle)
    val submitButton: Lazy<View?> = view.bindView(R.id.submit_btn)
    val icon: Lazy<View?> = view.bindView(R.id.icon)
    val errorContainer: Lazy<View?> = view.bindView(R.id.error_container)
    val detailsContainer: Lazy<View?> = view.bindView(R.id.details_container)

    val countryFlag: Lazy<View?> = view.bindView(R.id.countryFlag)
    val countryCode: Lazy<View?> = view.bindView(R.id.countryCode)
    val errorText: Lazy<View?> = view.bindView(R.id.error_text)

    val optionLogo: Lazy<View?> = view.bindView(R.id.option_logo)

    val rightIcon: Lazy<View?> = view.bindView(R.id.right_icon)
    val title: Lazy<View?> = view.bindView(R.id.title)
    private val expandableContainerLazy: Lazy<View?> = view.bindView(R.id.expandable_container)
    val optionContainer: Lazy<View?> = view.bindView(R.id.payment_option_container)
    val countryContainer: Lazy<View?> = view.bindView(R.id.countryContainer)
    val expandContainer: Lazy<View?> = view.bindView(R.id.exp_container)
    val subtitle2: Lazy<View?> = view.bindView(R.id.subtitle2)
    val refreshLoader: Lazy<View?> = view.bindView(R.id.refresh_loader)

    private var textWatcher: TextWatcher? = null

    /**
     * Listeners and the text watcher are reassigned on every call, so a recycled holder keeps no
     * callbacks tied to the option it showed before.
     */
    fun bind(
        expandedPaymentOptionItem: ExpandablePaymentOption,
        listener1: OnOptionActionListener?
    ) {
        (optionContainer.value as ConstraintLayout).isEnabled = expandedPaymentOptionItem.status && expandedPaymentOptionItem.action != null
        chevronIcon.isEnabled = expandedPaymentOptionItem.status && expandedPaymentOptionItem.action != null
        chevronIcon.visibility = if (expandedPaymentOptionItem.status && expandedPaymentOptionItem.action != null) View.VISIBLE else View.GONE
        // Disabled options stay visible but dimmed: every child of the container drops to half
        // opacity and is disabled.
        val viewCount = expandableContainer.childCount
        for (i in 0 until viewCount) {
            val view = expandableContainer.getChildAt(i)
            view.alpha = if (expandedPaymentOptionItem.status) 1f else 0.5f
            view.isEnabled = expandedPaymentOptionItem.status
        }

        (imageDescription.value as PaymentsTextView).applyText(expandedPaymentOptionItem.expandableDescription)

        // The image loads asynchronously. The icon appears only once a bitmap arrives and is
        // hidden if loading fails.
        val descriptionImage = expandedPaymentOptionItem.descriptionImage
        if (descriptionImage != null) {
            (detailsContainer.value as View).visibility = View.VISIBLE
            ImageLoader.load(itemView.context, descriptionImage, object : ImageLoader.Callback {
                override fun onImageLoaded(view: View?, bitmap: Bitmap) {
                    iconImageView.visibility = View.VISIBLE
                    iconImageView.setImageBitmap(bitmap)
                }

                override fun onLoadingFailed(view: View?) {
                    iconImageView.visibility = View.GONE
                }

                override fun onLoadingStarted(view: View?) {}
            })
        } else {
            (icon.value as ImageView).visibility = View.GONE
        }

        // When submitText is null, the button keeps whatever label it already had.
        if (expandedPaymentOptionItem.submitText != null)
            (submitButton.value as PaymentsButton).text = expandedPaymentOptionItem.submitText
        // A digits string limits typing to those characters. Without one, the key listener of a
        // fresh EditText brings back ordinary input, in case this holder last showed a digits-only
        // option.
        if (expandedPaymentOptionItem.inputDigits != null) {
            inputField.setKeyListener(DigitsKeyListener.getInstance(expandedPaymentOptionItem.inputDigits))
        } else {
            inputField.keyListener = EditText(itemView.context).keyListener
        }
        if (expandedPaymentOptionItem.showCountryFlag) {
            (countryFlag.value as ImageView).loadImage(expandedPaymentOptionItem.countryFlag)
            (countryCode.value as PaymentsTextView).applyText(expandedPaymentOptionItem.countryCode)
        }
        if (expandedPaymentOptionItem.inputHint != null) inputField.setHint(expandedPaymentOptionItem.inputHint)
        // The old watcher must come off before setText. Otherwise setText would fire it, writing
        // this option's text into the previously bound option and clearing that option's error.
        if (textWatcher != null) {
            inputField.removeTextChangedListener(textWatcher)
        }
        // A null inputText gives an empty field. The cursor then goes after any restored text, so
        // "1234" puts it at position 4.
        inputField.setText(expandedPaymentOptionItem.inputText ?: "")
        inputField.text?.let {
            if (it.isNotEmpty()) {
                inputField.setSelection(it.length)
            }
        }

        (optionLogo.value as ImageView).loadImage(expandedPaymentOptionItem.imageUrl)
        (title.value as PaymentsTextView).applyText(expandedPaymentOptionItem.title)

        // A null flag leaves the loader's visibility as it is.
        expandedPaymentOptionItem.showRefreshLoader?.let {
            (refreshLoader.value as View).visibility = if (it) View.VISIBLE else View.GONE
        }

        (errorText.value as PaymentsTextView).text = expandedPaymentOptionItem.errorMessage
        if (expandedPaymentOptionItem.showErrorMessage) {
            expandedPaymentOptionItem.showErrorMessage = true
            (errorContainer.value as View).visibility = View.VISIBLE
        } else {
            expandedPaymentOptionItem.showErrorMessage = false
            (errorContainer.value as View).visibility = View.GONE
        }

        // Applies the stored expanded state, which also sets the chevron glyph that
        // ExpandToggleClickListener compares against.
        updateCollapseState(expandedPaymentOptionItem.showExpanded, expandedPaymentOptionItem)

        (submitButton.value as PaymentsButton).setOnClickListener(InputValidationClickListener(this, expandedPaymentOptionItem, listener1))

        (optionContainer.value as ConstraintLayout).setOnClickListener(ExpandToggleClickListener(this, expandedPaymentOptionItem))

        // The watcher is added only after the setText above, so restoring saved text does not
        // trigger it and clear the error flag.
        textWatcher = InputTextWatcher(this, expandedPaymentOptionItem)
        inputField.addTextChangedListener(textWatcher)
    }

    private val iconImageView: ImageView
        get() = icon.value as ImageView


    /**
     * Called from bind and from ExpandToggleClickListener; show = true expands. The country flag
     * and code appear only when the row is expanded and the option asks for them. subtitle2 is
     * hidden in both states.
     */
    fun updateCollapseState(
        show: Boolean,
        expandedPaymentOptionItem: ExpandablePaymentOption
    ) {
        (countryContainer.value as View).visibility = if (show) View.VISIBLE else View.GONE
        (countryFlag.value as ImageView).visibility = if (expandedPaymentOptionItem.showCountryFlag && show) View.VISIBLE else View.GONE
        (countryCode.value as PaymentsTextView).visibility = if (expandedPaymentOptionItem.showCountryFlag && show) View.VISIBLE else View.GONE
        inputField.visibility = if (show) View.VISIBLE else View.GONE
        (expandContainer.value as LinearLayout).visibility = if (!show) View.GONE else View.VISIBLE
        (subtitle2.value as PaymentsTextView).visibility = View.GONE
        // Expanded: up chevron, teal background, parent description hidden, subtitle set to
        // expandableSubtitle. Collapsed: down chevron, white background, parent description and
        // subtitle shown in their given colors.
        if (show) {
            chevronIcon.text = itemView.context.resources.getString(R.string.payments_icon_font_chevron_up_large)
            expandableContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.payments_teal_050))
            (description.value as PaymentsTextView).visibility = View.GONE
            (subtitle.value as PaymentsTextView).applyText(expandedPaymentOptionItem.expandableSubtitle)
        } else {
            chevronIcon.text = itemView.context.resources.getString(R.string.payments_icon_font_chevron_down_large)
            expandableContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.payments_white))
            (description.value as PaymentsTextView).applyTextWithColor(expandedPaymentOptionItem.parentDescription,expandedPaymentOptionItem.parentDescriptionColor)
            (subtitle.value as PaymentsTextView).applyTextWithColor(expandedPaymentOptionItem.parentSubtitle,expandedPaymentOptionItem.parentSubtitleColor)
        }
    }

    /**
     * updateCollapseState tints this view teal when expanded and white when collapsed, and bind
     * dims its children for disabled options.
     */
    val expandableContainer: ConstraintLayout
        get() = expandableContainerLazy.value as ConstraintLayout

    val inputField: PaymentsTextInputEditText
        get() = inputFieldLazy.value as PaymentsTextInputEditText

    /**
     * Its glyph text doubles as the expanded or collapsed state that ExpandToggleClickListener
     * reads.
     */
    val chevronIcon: IconFontTextView
        get() = rightIcon.value as IconFontTextView

    /**
     * Called only after submitted input passes the option's regex.
     */
    interface OnOptionActionListener {
        fun onOptionAction(option: ExpandablePaymentOption)
    }

    companion object {

        /**
         * Inflates the row without attaching it to the parent, as RecyclerView requires, and wraps
         * it in a new holder.
         */
        fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.payments_expandable_payment_option_item, parent, false)
            return ExpandableOptionViewHolder(view)
        }
    }
}
