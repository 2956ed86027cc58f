/*
 * A vertical cart input stacks an amount text field, a row of preset amount pills and a banner,
 * from top to bottom. setData stores the data container and fills the field through the
 * InputFieldViewHolder presenter, attaching focus and text watchers. It then runs the
 * input-changed path and rebuilds the pills. onInputChanged matches pill selection to the parsed
 * amount, shows the banner of the matching range, and forwards the container to the outer
 * interaction. Pill selection is stored by changing the shared pill objects inside inputData in
 * place.
 */
package app.wallet.cart.ui2

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources3.ResourceUtils
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartBannerData
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartInputDataContainer
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartInputTypeData
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPillData
import com.zomato.ui.android.utils.fonts.FontWrapper
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.setInputTypeFromName
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setViewMargins
import wallet.prepaid.ui.WalletUiHelper

class EvlaVikCartInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: EvlaVikCartInteraction? = null) : LinearLayout(context, attrs, defStyleAttr),
    DataSettable<EvlaVikCartInputDataContainer>, BannerInteraction, InputFieldViewHolder.InputFieldListener {

    /**
     * When null, input and banner events are handled locally but never reported outward.
     */
    var interaction = interaction
    /**
     * Holds the container from the last setData call, and is null before it. The pill, banner and
     * selection code reads from it and writes to it.
     */
    var inputData: EvlaVikCartInputDataContainer? = null

    /**
     * Its child views are kept in the same order as evlaVikPillsData, because onInputChanged looks
     * up each pill view by that index.
     */
    val pillsContainer = LinearLayout(context)
    /**
     * This field is not added to this layout. It is only used for getRootView and for clearing
     * watchers in setData.
     */
    private val inputTextField = ZTextInputField(context)
    /**
     * It is inflated without attaching so the second init block can add it first, with explicit
     * layout params.
     */
    private val inputView = LayoutInflater.from(context).inflate(R.layout.wallet_recharge_cart_input_item, this, false)
    val presenter = InputFieldViewHolder(inputView, this)
    /**
     * Passing this as the BannerInteraction routes banner button clicks to onBannerButtonClick.
     */
    private val bannerView = WalletCartBannerView(context, interaction = this)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        pillsContainer.orientation = HORIZONTAL
    }

    /**
     * The order of the addView calls fixes the stacking: input, then pills, then the banner.
     */
    init {
        addView(inputView)
        inputView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(pillsContainer)
        val params = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // This sets a top gap of one sushi_spacing_base above the banner.
        params.setMargins(0, bannerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base), 0, 0)
        bannerView.layoutParams = params
        addView(bannerView)
    }

    /**
     * Rebuilds the pill row, adding one WalletPillView per entry. When the list is null or empty,
     * the row is left cleared.
     */
    private fun setPillsData(pills: List<EvlaVikPillData>?) {
        pillsContainer.removeAllViewsInLayout()
        if(pills.isNullOrEmpty()) {
            return
        }
        pills!!.apply {
            forEachIndexed { i, item ->
                // dimen resource id for the gap before every pill but the first
                val margin = if(i > 0) R.dimen.sushi_spacing_base else null
                val view = WalletPillView(
                    context
                )
                view.setData(item)

                val params = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // With WRAP_CONTENT and equal weight, the pills split the leftover row width
                // evenly, so each of three pills gets a third of the free space.
                params.weight = 1f
                view.layoutParams = params
                view.setViewMargins(start = margin, end = null)
                view.pillClickListener = WalletPillSelectionListener(this@EvlaVikCartInputView, item, margin, null)
                pillsContainer.addView(view)
                // This gives the same top margin on every pass, so repeating it has no further
                // effect.
                pillsContainer.setViewMargins(top = R.dimen.sushi_spacing_base)
            }
        }
    }

    /**
     * Example: pills 100 and 200 with 100 selected, and amount 200. Pill 100 is deselected and
     * pill 200 selected, and each of their views is refreshed at the same index.
     */
    override fun onInputChanged() {
        // Keep the pill selection in sync with the entered amount
        inputData?.evlaVikPillsData?.forEachIndexed { index, item ->
            if(item.isSelected == true && item.value != inputData?.inputTypeData?.amount) {
                updatePillSelection(item, false)
                (pillsContainer.getChildAt(index) as? WalletPillView)?.setData(item)
            } else if(item.isSelected == false && item.value == inputData?.inputTypeData?.amount) {
                updatePillSelection(item, true)
                (pillsContainer.getChildAt(index) as? WalletPillView)?.setData(item)
            }
        }

        // A range matches when min <= amount < max. A missing min counts as 0, a missing max as
        // Float.MAX_VALUE, and a missing amount as 0. Each match overwrites the banner, so the
        // last matching range wins. With no match, the banner keeps its previous state.
        inputData?.evlaVikCartRangeData?.forEach {
            if((it.minValue ?: 0f) <= (inputData?.inputTypeData?.amount ?: 0f) &&
                (it.maxValue ?: Float.MAX_VALUE) > (inputData?.inputTypeData?.amount ?: 0f)) {
                val banner = it.evlaVikBannerData
                if(banner != null) {
                    bannerView.setData(banner)
                    bannerView.visibility = View.VISIBLE
                } else {
                    bannerView.visibility = View.GONE
                }
            }
        }
        // The container is reported only after the pills and the banner have been updated.
        interaction?.onInputChanged(inputData)
    }

    /**
     * This changes the pill object itself, falling back to the default colors when active colors
     * are missing. The caller must call setData on the pill view to show the change.
     */
    fun updatePillSelection(it: EvlaVikPillData, isNewState: Boolean) {
        it.bgColor = if(isNewState) inputData?.evlaVikColorDataModel?.activeBgColorData ?: inputData?.evlaVikColorDataModel?.defaultBgColorData
        else inputData?.evlaVikColorDataModel?.defaultBgColorData
        it.borderColor = if(isNewState) inputData?.evlaVikColorDataModel?.activeBorderColorData ?: inputData?.evlaVikColorDataModel?.defaultBorderColorData
        else inputData?.evlaVikColorDataModel?.defaultBorderColorData
        it.isSelected = isNewState
    }

    override fun onBannerButtonClick(data: EvlaVikCartBannerData?) {
        interaction?.onBannerClick(data)
    }

    /**
     * This overrides View.getRootView to return the root of the inner text field instead of this
     * view's own root.
     */
    override fun getRootView(): View {
        return inputTextField.rootView
    }

    override fun setData(data: EvlaVikCartInputDataContainer?) {
        inputData = data
        // Null data clears inputData and leaves every view as it was.
        if (data == null) {
            return
        }
        inputTextField.removeAllTextWatchers()

        inputData?.apply {
            if(inputTypeData == null) {
                // When inputTypeData is missing, it is built from textFieldData so the presenter
                // always gets input data.
                inputTypeData = EvlaVikCartInputTypeData(textFieldData)
            }
            presenter.inputTypeData = inputTypeData
                presenter.inputTypeData?.let {
                    val inputField = presenter.textInputField
                    // Watchers are removed before setText so that filling in the initial text does
                    // not fire a previous watcher.
                    inputField.removeAllTextWatchers()
                    val edittext = inputField.editText

                    val text = it.text ?: ""
                    edittext.setText(text)
                    // dimen resource id for the amount text size
                    edittext.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.payments_19sp))
                    edittext.typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Semibold)
                    edittext.setTextColor(ContextCompat.getColor(inputField.context, R.color.sushi_black))

                    inputField.setMarginsFromConfig(it.layoutConfigData)
                    (inputField.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                        val horizontalPadding = inputField.context?.resources?.getDimension(R.dimen.sushi_spacing_pico) ?: 0f
                        // setMargins replaces all four margins set from config. This leaves only a
                        // negative start margin of sushi_spacing_pico.
                        layoutParams.setMargins(-horizontalPadding.toInt(), 0, 0, 0)
                    }
                    it.inputTextData?.hint?.let { inputField.setHint(it.text) }
                    (it.inputTextData?.isDisabled != true).let { inputField.isEnabled = it }
                    presenter.focusListener = InputFocusChangeListener(presenter, it)
                    edittext.onFocusChangeListener = presenter.focusListener

                    if(it.inputTextData?.isSelected == true) {
                        edittext.requestFocus()
                    } else {
                        edittext.clearFocus()
                    }

                    presenter.textWatcher = AmountTextWatcher(presenter)
                    // The watcher is attached after setText, so only the user's later edits reach
                    // AmountTextWatcher.
                    inputField.setTextWatcher(presenter.textWatcher!!)

                    ZTextInputField.setLoadingIndicator(inputField, it.showLoader)
                    inputField.setInputTypeFromName(it.inputTextData?.inputType)

                    // Places the cursor after the last character.
                    edittext.setSelection(edittext.text?.length ?: 0)

                    // The amount is parsed before validation and the change callback, so both see
                    // the current text.
                    it.amount = WalletUiHelper.parseAmount(it.prefix, it.text)
                    presenter.validateAmount(it)
                    presenter.listener?.onInputChanged()
                }
        }

        // Pills are rebuilt after the change callback, so the new views show the selection it set.
        // When evlaVikPillsData is null, the existing pill views stay.
        this.inputData?.evlaVikPillsData?.let { setPillsData(it) }
    }

    /**
     * These are callbacks to the host. onInputChanged receives the container after pills and
     * banner are synced, and onBannerClick receives the clicked banner's data.
     */
    interface EvlaVikCartInteraction {
        fun onInputChanged(data: EvlaVikCartInputDataContainer?)
        fun onValidationChanged(data: EvlaVikCartInputDataContainer?)
        fun onBannerClick(data: EvlaVikCartBannerData?)
    }
}
