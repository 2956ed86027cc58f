package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.menucart.callbacks.LocationPromptClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * The bottom sheet that asks the user to update the location (GPS off, far from the pin...):
 * title, subtitle and up to two buttons from [LocationPromptInitModel] (argument "init_model").
 * The primary button goes through [LocationPromptClickListener] (a link or the location settings it
 * opens itself, any other action to [listener]); the secondary one tells [listener] its click action.
 * Both close the sheet.
 */
class UpdateLocationPromptFragment : BottomSheetDialogFragment() {

    /** What the host does with the prompt's buttons. */
    interface ActionCallbacks {
        fun onPrimaryAction(data: ActionItemData)
        fun onSecondaryAction(data: ActionItemData)
    }

    /** The prompt's content; the text models are not kept across process death. */
    class LocationPromptInitModel(
        val img: ImageData? = null,
        val primButtonData: ButtonData? = null,
        val secButtonData: ButtonData? = null,
        @Transient val titleData: ZTextData? = null,
        @Transient val subtitleData: ZTextData? = null,
        val type: String = "DEFAULT",
        val orientation: String? = null
    ) : Serializable

    var listener: ActionCallbacks? = null

    private val initModel: LocationPromptInitModel?
        get() = arguments?.getSerializable("init_model") as? LocationPromptInitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val model = initModel
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { tag = "title"; text = model?.titleData?.text })
        root.addView(TextView(context).apply { tag = "subtitle"; text = model?.subtitleData?.text })
        val buttons = LinearLayout(context).apply {
            orientation = if (model?.orientation == "vertical") LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            gravity = Gravity.END
        }
        model?.secButtonData?.let { data -> buttons.addView(actionButton(data, false)) }
        model?.primButtonData?.let { data -> buttons.addView(actionButton(data, true)) }
        root.addView(buttons)
        return root
    }

    private fun actionButton(data: ButtonData, primary: Boolean): Button = Button(requireContext()).apply {
        tag = if (primary) "primary" else "secondary"
        text = data.text
        if (primary) {
            setOnClickListener(LocationPromptClickListener(this@UpdateLocationPromptFragment, initModel))
        } else {
            setOnClickListener {
                data.clickAction?.let { action -> listener?.onSecondaryAction(action) }
                dismiss()
            }
        }
    }
}
