package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.actions.api.ApiCallActionHandler
import app.http.Callback
import app.http.GsonHelper
import app.scheduling.OrderSchedulingConstants
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.orderscheduling.data.ScheduleData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Bottom sheet where the user picks when an order is to be delivered. The sheet loads its options
 * from the page's api-call action (InitModel.apiData): a header, the slots (nested items; the
 * leaves are the choices, the server marks one as selected) and a positive and a negative button.
 * The positive button stores the chosen slot id in [OrderSchedulingConstants.orderSchedulingId]
 * and hands the button's click action to the listener, which refreshes the opening page; the
 * negative button hands its action over (when it has one) and closes the sheet.
 */
class OrderScheduleSelectorFragment : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_INIT_MODEL = "init_model"

        /** Where the sheet was opened from. */
        enum class EntryPoint {
            TYPE_HOME,
            TYPE_HOME_TAB,
            TYPE_CART,
            TYPE_CLEAR_CART,
            TYPE_DEEPLINK
        }

        fun newInstance(initModel: InitModel): OrderScheduleSelectorFragment =
            OrderScheduleSelectorFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
            }
    }

    data class InitModel(val entryPoint: EntryPoint, val apiData: ApiCallActionData?) : Serializable

    /** Told which button action the user chose. */
    interface Listener {
        fun onButtonClicked(actionData: ActionItemData)
    }

    private var listener: Listener? = null
    private var selectedSlotId: String? = null
    private var container: LinearLayout? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private val initModel: InitModel?
        get() = arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        container = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiData = initModel?.apiData
        if (apiData == null) {
            dismissAllowingStateLoss()
            return
        }
        ApiCallActionHandler.callApi(apiData, object : Callback<Any> {
            override fun onSuccess(response: Any) {
                val data = try {
                    GsonHelper.getGson().fromJson(GsonHelper.getGson().toJsonTree(response), ResponseData::class.java)
                } catch (e: Exception) {
                    null
                }
                if (data == null) onFailure(null) else showData(data)
            }

            override fun onFailure(t: Throwable?) {
                if (isAdded) dismissAllowingStateLoss()
            }
        }, context = context)
    }

    /** The leaves of the slot tree, in order: these are what the user chooses from. */
    private fun leaves(items: List<ScheduleData>?): List<ScheduleData> {
        val result = ArrayList<ScheduleData>()
        items?.forEach { item ->
            val children = item.data
            if (children.isNullOrEmpty()) result.add(item) else result.addAll(leaves(children))
        }
        return result
    }

    private fun showData(data: ResponseData) {
        val root = container ?: return
        if (!isAdded) return
        root.removeAllViews()
        val context = root.context
        data.header?.title?.text?.let { title ->
            root.addView(TextView(context).apply { text = title; textSize = 18f })
        }
        data.header?.subtitle?.text?.let { subtitle ->
            root.addView(TextView(context).apply { text = subtitle })
        }
        val slots = leaves(data.items)
        selectedSlotId = slots.firstOrNull { it.isSelected == true }?.slotId ?: OrderSchedulingConstants.orderSchedulingId
        val group = RadioGroup(context)
        slots.forEachIndexed { index, slot ->
            val label = listOfNotNull(slot.title?.text, slot.subTitle?.text).joinToString("\n")
            group.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = label
                isChecked = slot.slotId != null && slot.slotId == selectedSlotId
                setOnClickListener { selectedSlotId = slots[index].slotId }
            })
        }
        root.addView(group)
        addButton(root, data.primaryButton, true)
        addButton(root, data.secondaryButton, false)
    }

    private fun addButton(root: LinearLayout, buttonData: ButtonData?, isPositive: Boolean) {
        buttonData ?: return
        root.addView(Button(root.context).apply {
            text = buttonData.text
            setOnClickListener {
                if (isPositive) {
                    OrderSchedulingConstants.orderSchedulingId = selectedSlotId
                }
                buttonData.clickAction?.let { listener?.onButtonClicked(it) }
                dismissAllowingStateLoss()
            }
        })
    }
}
