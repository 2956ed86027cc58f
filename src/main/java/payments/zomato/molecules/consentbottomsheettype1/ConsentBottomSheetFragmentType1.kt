/*
 * Shows a themed bottom sheet that asks the user for consent. onCreate reads a
 * ConsentBottomSheetType1Data from the fragment arguments, and onCreateView inflates the layout
 * and binds the title, list and two buttons. onActivityCreated then fills those views, turning
 * each non-null message into an InformationMessageItem row. The data must be read and the views
 * bound before onActivityCreated runs, because it uses both. Each button calls the matching
 * ConsentActionListener method, if one is set, and then closes the sheet.
 */
package payments.zomato.molecules.consentbottomsheettype1

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.ui.molecules.consent.InformationMessagesAdapter
import common.ui.molecules.consent.data.InformationMessageItem
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.ui.android.R

class ConsentBottomSheetFragmentType1 : BottomSheetDialogFragment() {

    lateinit var message: PaymentsTextView
    lateinit var informationMessagesList: RecyclerView
    lateinit var positive: PaymentsButton
    lateinit var negative: PaymentsButton

    lateinit var consentBottomSheetType1Data: ConsentBottomSheetType1Data

    /**
     * This is set by the host. When it is null, a tap only dismisses the sheet.
     */
    var listener: ConsentActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The cast expects the bundle to hold a ConsentBottomSheetType1Data under exactly this
            // key.
            consentBottomSheetType1Data = getSerializable("consent_bottom_sheet_type1_data")
                as ConsentBottomSheetType1Data
        }
    }

    /**
     * These are the callbacks for the two buttons. Each one fires once per tap, just before the
     * sheet is dismissed.
     */
    interface ConsentActionListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wrapping the activity in PaymentsAppTheme and cloning the inflater makes the inflated
        // views take their theme attributes from that style.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        val view: View = localInflater
            .inflate(R.layout.payments_consent_bottom_sheet_type1, container, false)

        message = view.findViewById(R.id.title)
        informationMessagesList = view.findViewById(R.id.information_messages)
        positive = view.findViewById(R.id.positive_button)
        negative = view.findViewById(R.id.negative_button)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        message.setText(consentBottomSheetType1Data.title)
        val recyclerViewAdapter = InformationMessagesAdapter()
        informationMessagesList.setAdapter(recyclerViewAdapter)
        // Rows are collected here first. A list of three messages with one null gives two rows,
        // and a null list gives an empty adapter.
        val informationMessageItems = ArrayList<InformationMessageItem>(0)
        val messagesList = consentBottomSheetType1Data.messagesList
        if (messagesList != null) {
            // Inside this loop, the loop variable hides the message text view field.
            for (message: InformationMessage? in messagesList) {
                message?.let {
                    informationMessageItems.add(InformationMessageItem(it))
                }
            }
        }
        recyclerViewAdapter.setItems(informationMessageItems)
        positive.setText(consentBottomSheetType1Data.positiveText)
        negative.setText(consentBottomSheetType1Data.negativeText)
        // The listener runs before dismiss, so it is called while the sheet is still attached.
        positive.setOnClickListener {
            listener?.onPositiveClick()
            dismiss()
        }
        negative.setOnClickListener {
            listener?.onNegativeClick()
            dismiss()
        }
    }

    companion object {

    }
}
