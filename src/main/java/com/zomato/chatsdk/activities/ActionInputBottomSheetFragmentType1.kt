/*
 * Shows a bottom sheet whose title, message and stacked action buttons come from an
 * ActionInputBottomSheetType1Data. That data is read from the "DATA" argument in onCreate, so it
 * must be set before onViewCreated builds the views. If the host context implements Listener, it
 * becomes the target for results; refresh reports a null result to it. The close button and each
 * action button get click listeners that are given this fragment. When the data or its button list
 * is absent, no action buttons are added.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import chat.activity.Refreshable
import app.feedback.listeners.ActionButtonClickListener
import app.feedback.listeners.CancelClickListener
import chat.support.analytics.ChatErrorReporter
import f.b.c.i.callback.ChatEventListener

class ActionInputBottomSheetFragmentType1 : BaseBottomSheetProviderChatSDKFragment(), Refreshable {

    companion object {

    }

    /**
     * Refreshing reloads nothing; it only forwards a null result to the attached listener, if
     * there is one.
     */
    override fun refresh() {
        listener?.onSheetResult(null)
    }

    interface Listener : ChatEventListener {
        fun onSheetResult(result: Any?)
    }

    private var sheetData: ActionInputBottomSheetType1Data? = null
    var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null when the host does not implement Listener, so result
        // callbacks then do nothing.
        listener = context as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        // A missing or differently typed "DATA" argument yields null here instead of throwing.
        sheetData = arguments?.getSerializable("DATA") as? ActionInputBottomSheetType1Data

        ChatErrorReporter.logOpenEvent("ACTIONABLE_BOTTOM_SHEET_OPENED")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Cloning the inflater with a theme wrapper makes the layout use the chat SDK theme
        // instead of the host's.
        return inflater
            .cloneInContext(ContextThemeWrapper(context, R.style.UnifiedChatSDKTheme))
            .inflate(R.layout.fragment_action_input_bottom_sheet_type_1, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.innerLayout)?.apply {
            // The outline is extended downward by the base spacing dimension, taken from the SDK
            // application's resources.
            extendOutlineBottom(
                ChatSdk.instance.getApplication().resources
                    .getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
            )
        }

        requireView().findViewById<ZIconFontTextView>(R.id.closeButton)?.apply {
            setStrokedBackground(
                ContextCompat.getColor(requireContext(), R.color.sushi_grey_400),
                null,
                null
            )
        }
        requireView().findViewById<ZIconFontTextView>(R.id.closeButton)?.setOnClickListener(CancelClickListener(this))

        requireView().findViewById<ZTextView>(R.id.titleView)?.setMarkdownOrTextData(
            ZTextData.Companion.create(25, sheetData?.title)
        )

        requireView().findViewById<ZTextView>(R.id.messageView)?.setMarkdownOrTextData(
            ZTextData.Companion.create(22, sheetData?.message, textColorRes = R.color.sushi_grey_700)
        )

        // Copying context into a local lets the null check smart-cast it for the button
        // constructor and the margin lookup.
        val context = context
        if (context != null) {
            val actionableButtons = sheetData?.actionableButtons
            if (actionableButtons != null) {
                // Buttons are added in list order; each fills the width, wraps its height and sits
                // one base spacing below the previous view.
                actionableButtons.forEach { actionableButton ->
                    ZButton(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = context.getPixelOffset(R.dimen.sushi_spacing_base)
                        }
                        setButtonData(actionableButton.buttonData)
                        // Each listener receives its button's data, the context and this fragment,
                        // so a click can act on the sheet.
                        setOnClickListener(ActionButtonClickListener(actionableButton, context, this@ActionInputBottomSheetFragmentType1))
                    }.let {
                        requireView().findViewById<LinearLayout>(R.id.buttonsLayout).addView(it)
                    }
                }
            }
        }
    }
}
