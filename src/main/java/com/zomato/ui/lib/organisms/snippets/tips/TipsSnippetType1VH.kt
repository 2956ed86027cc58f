/*
 * Binds a tips snippet model into a RecyclerView row with a title, subtitles, a total, an optional
 * reset button, tip pills, an optional "apply always" checkbox and a shimmer overlay. setData
 * stores the model in `data`, which the reset click handler and checkBoxListener read at click
 * time. Pill, checkbox and reset actions are forwarded to the nullable listener and dropped when
 * it is null. The pill shimmer flag carries over between binds through `shimmering`.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextData as bindTextView
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class TipsSnippetType1VH(itemView: View, val listener: TipsSnippetType1Listener?) : RecyclerView.ViewHolder(itemView), DataSettable<ZTipsSnippetDataType1?> {
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle1)
    val subtitle2View: ZTextView = itemView.findViewById(R.id.subtitle2)
    val totalView: ZTextView = itemView.findViewById(R.id.total)
    val tipOptionsView: TipOptionViewHolder = itemView.findViewById(R.id.cart_tip_options_view)
    val resetButton: ZButton = itemView.findViewById(R.id.reset_button)
    val resetButtonContainer: FrameLayout = itemView.findViewById(R.id.reset_button_container)
    val checkBox: ZCheckBox = itemView.findViewById(R.id.checkbox)
    val shouldApplyAlwaysTitleView: ZTextView = itemView.findViewById(R.id.shouldApplyAlwaysTitle)
    val shimmerContainer: FrameLayout = itemView.findViewById(R.id.shimmerView)
    /**
     * Holds the last startLabel given to toggleShimmer. setData passes it back unchanged, so
     * setData alone never changes it.
     */
    var shimmering: Boolean = true
    @JvmField
    var data: ZTipsSnippetDataType1? = null
    /**
     * Writes the new state into the bound model before notifying, so a later rebind of the same
     * model restores the user's choice.
     */
    var checkBoxListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        data?.tipCheckBoxData?.isChecked = isChecked
        listener?.onTipsSnippetType1CheckBoxClick(isChecked, data?.tipCheckBoxData?.clickAction)
    }

    init {
        // Reads `data` when clicked, so it reports the reset button of the most recently bound
        // item, or null if nothing was bound.
        resetButton.setOnClickListener {
            listener?.onTipsSnippetType1ResetClick(data?.rightButtonData)
        }
    }

    // Shows the shimmer overlay and, if requested, shimmers the tip pills too.
    fun toggleShimmer(startShimmer: Boolean, startLabel: Boolean) {
        if (startShimmer) {
            shimmerContainer.visibility = View.VISIBLE
            // Waits until the container is laid out, and clears the old overlay first so repeated
            // calls don't stack overlays.
            shimmerContainer.runWhenLaidOut {
                shimmerContainer.overlay.clear()
                ListUtils.createOverlay(shimmerContainer, R.dimen.size_8, R.color.sushi_grey_200).show()
            }
            if (startLabel) tipOptionsView.shimmerOnPills()
        } else {
            shimmerContainer.visibility = View.GONE
            shimmerContainer.overlay.clear()
        }
        shimmering = startLabel
    }

    override fun setData(data: ZTipsSnippetDataType1?) {
        // A null model is ignored: the views and the stored `data` keep their previous values.
        data?.let {
            this.data = it
            titleView.bindTextView(it.titleData)
            subtitleView.bindTextView(it.subtitleData)
            subtitle2View.bindTextView(it.subtitle2Data)
            totalView.bindTextData(it.rightTitleData)
            it.rightButtonData?.let { resetButtonData ->
                resetButtonContainer.visibility = View.VISIBLE
                resetButton.setButtonData(resetButtonData)
            } ?: run {
                resetButtonContainer.visibility = View.GONE
            }
            // Each colour falls back to the view's current value, so a missing state keeps the
            // earlier colour instead of resetting it.
            tipOptionsView.defaultBgColor = it.unSelectedState?.bgColor ?: tipOptionsView.defaultBgColor
            tipOptionsView.defaultBorderColor = it.unSelectedState?.borderColor ?: tipOptionsView.defaultBorderColor
            tipOptionsView.selectedBgColor = it.selectedState?.bgColor ?: tipOptionsView.selectedBgColor
            tipOptionsView.selectedBgBorderColour = it.selectedState?.borderColor ?: tipOptionsView.selectedBgBorderColour

            // The snippet's currency is copied onto every pill before the list is handed over. A
            // null list leaves the previously shown pills in place.
            if (it.pillButtons != null) {
                var currencyString: String?
                it.pillButtons?.let { buttonItems ->
                    currencyString = it.currency
                    for (item in buttonItems) {
                        item.currency = currencyString
                    }
                }
                tipOptionsView.setTipOptions(it.pillButtons ?: emptyList())
            }

            // A new listener is set on every bind. Its closure captures the model being bound, so
            // onPillClicked reports that item's identification id. A deselected pill is reported
            // as an apply click.
            tipOptionsView.listener = object : TipOptionViewHolder.TipOptionListener {
                override fun onPillDeselected(data: ZTipPillViewData?) {
                    listener?.onTipsSnippetType1ApplyClicked(data)
                }

                override fun onPillClicked(data: ZTipPillViewData?, isDeselected: Boolean) {
                    listener?.onTipsSnippetType1Click(data, it.identificationData?.id)
                }

                override fun onPillViewStateChanged(view: View, isKeyboardVisible: Boolean) {
                    listener?.onTipsSnippetType1ToggleKeyboard(isKeyboardVisible)
                }
            }

            if (it.tipCheckBoxData != null) {
                shouldApplyAlwaysTitleView.visibility = View.VISIBLE
                checkBox.visibility = View.VISIBLE
                shouldApplyAlwaysTitleView.bindTextView(ZTextData.create(12, it.tipCheckBoxData!!.title, color = R.color.sushi_grey_600))
                checkBox.run {
                    // The listener is detached while the state is restored, so the restore doesn't
                    // fire onTipsSnippetType1CheckBoxClick. A null isChecked shows the box as
                    // checked.
                    setOnCheckedChangeListener(null)
                    isChecked = it.tipCheckBoxData?.isChecked ?: true
                    setOnCheckedChangeListener(checkBoxListener)
                }
            } else {
                shouldApplyAlwaysTitleView.visibility = View.GONE
                checkBox.visibility = View.GONE
            }
            // A null startShimmer counts as false, which hides and clears the overlay.
            toggleShimmer(it.startShimmer ?: false, shimmering)
        }
    }

    /**
     * Callbacks for pill clicks, keyboard visibility, pill deselection, reset and checkbox
     * changes.
     */
    interface TipsSnippetType1Listener {
        fun onTipsSnippetType1Click(pillData: ZTipPillViewData?, clickType: String?)
        fun onTipsSnippetType1ToggleKeyboard(visible: Boolean)
        fun onTipsSnippetType1ApplyClicked(pillData: ZTipPillViewData?)
        fun onTipsSnippetType1ResetClick(resetButtonData: ButtonData?)
        fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, clickAction: ActionItemData?)
    }
}
