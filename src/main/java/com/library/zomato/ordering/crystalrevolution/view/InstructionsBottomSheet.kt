package com.library.zomato.ordering.crystalrevolution.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.order.lib.feature.common.interfaces.CrystalInstructionsProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.AddInstructionData
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The sheet where the user writes delivery or cooking instructions for an order. Its rows come
 * from the host (the parent fragment, else the activity, as a CrystalInstructionsProvider): one
 * text field for each AddInstructionData (inactive ones show their text and can't be edited).
 * Done hands the written instructions (text and the row's identifier) to the host for the sheet
 * type and closes the sheet.
 */
class InstructionsBottomSheet : BaseBottomSheetProviderFragment() {

    data class InitModel(
        val title: String,
        val bottomSheetType: String,
        val bottomText: TextData?,
        val isCashOrder: Boolean,
        val shouldShowAudioInput: Boolean
    ) : Serializable

    private val fields = ArrayList<Pair<AddInstructionData, EditText>>()

    private val provider: CrystalInstructionsProvider?
        get() = (parentFragment as? CrystalInstructionsProvider) ?: (activity as? CrystalInstructionsProvider)

    private val initModel: InitModel?
        get() = arguments?.getSerializable(INIT_MODEL) as? InitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val model = initModel
        root.addView(TextView(context).apply { text = model?.title })
        fields.clear()
        provider?.getInstructionsList()?.filterIsInstance<AddInstructionData>()?.forEach { row ->
            row.title?.text?.let { title -> root.addView(TextView(context).apply { text = title }) }
            val field = EditText(context).apply {
                hint = row.placeholder
                setText(row.instructionText)
                isEnabled = !row.isInactive
                row.maxTextLength?.takeIf { it > 0 }?.let { filters = arrayOf(InputFilter.LengthFilter(it)) }
            }
            root.addView(field)
            if (row.shouldBeFocusedAtStart) field.requestFocus()
            fields.add(row to field)
        }
        model?.bottomText?.text?.let { bottom -> root.addView(TextView(context).apply { text = bottom }) }
        root.addView(Button(context).apply {
            id = R.id.submit
            setText(R.string.done)
            setOnClickListener { submit() }
        })
        return root
    }

    /** Hands the written instructions of the active rows to the host and closes. */
    private fun submit() {
        val type = initModel?.bottomSheetType ?: return
        val instructions = fields.filter { !it.first.isInactive }.map { (row, field) ->
            val text = field.text?.toString()?.trim().orEmpty()
            row.instructionText = text
            InstructionData(text, row.identifier)
        }
        provider?.onInstructionsSelected(type, instructions)
        dismissAllowingStateLoss()
    }

    companion object {
        private const val INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel): InstructionsBottomSheet = InstructionsBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }
    }
}
