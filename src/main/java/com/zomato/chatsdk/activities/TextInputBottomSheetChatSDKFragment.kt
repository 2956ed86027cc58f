/*
 * Shows a bottom sheet with markdown titles, a text field and one submit button, built from a
 * TextInputBottomSheetFragmentData read from the "DATA" argument in onCreate. onCreateView
 * inflates the views, styles them and fills the titles and button from that data. onViewCreated
 * starts submit disabled, and onActivityCreated wires the click handlers. Results go to a Listener
 * taken from the host context in onAttach: submit passes the data object with the trimmed input,
 * while close and refresh pass null.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.setEditTextBackground
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import app.resources2.ResourceHelper
import app.feedback.listeners.BottomSheetHeightUpdater
import app.feedback.listeners.SubmitButtonTextWatcher
import app.auth.social.ListUtils
import chat.activity.Refreshable
import f.b.c.i.callback.ChatEventListener
import q8.b0.a

/**
 * Bottom sheet that takes a free text input and hands it back to the hosting [Listener].
 */
class TextInputBottomSheetChatSDKFragment : BaseBottomSheetProviderChatSDKFragment(), Refreshable {

    /**
     * These views stay null until onCreateView assigns them, and the click wiring in
     * onActivityCreated relies on that having happened first.
     */
    private var innerLayout: LinearLayout? = null
    private var editText: EditText? = null
    var submitButton: ZButton? = null
    private var closeButton: ZIconFontTextView? = null
    private var titleLayout: LinearLayout? = null
    /**
     * Stays null when the "DATA" argument is missing or holds another type; then no titles or
     * button data are applied and a submit reports null.
     */
    private var fragmentData: TextInputBottomSheetFragmentData? = null

    /**
     * onAttach overwrites this with the host context cast to Listener, replacing any earlier
     * value, with null if the host doesn't implement it.
     */
    var listener: Listener? = null

    companion object {}

    /**
     * Reports a null result like the close button, but neither hides the keyboard nor dismisses
     * the sheet.
     */
    override fun refresh() {
        listener?.onResult(null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        submitButton?.setOnClickListener {
            // apply mutates the fragment's own data object and hands back that same instance; for
            // example "  yes please  " arrives as "yes please", and blank input arrives as an
            // empty string.
            listener?.onResult(fragmentData?.apply {
                editableText = editText?.text?.toString()?.trim()
            })
            // The keyboard is hidden only while the activity is neither destroyed nor finishing,
            // but the sheet is dismissed either way.
            activity?.let {
                if (!it.isDestroyed && !it.isFinishing) a.hideKeyboard(requireView(), it)
            }
            dismiss()
        }

        // A null result is how the listener tells a close apart from a submit.
        closeButton?.setOnClickListener {
            listener?.onResult(null)
            activity?.let { if (!it.isDestroyed && !it.isFinishing) a.hideKeyboard(requireView(), it) }
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog theme has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        fragmentData = arguments?.getSerializable("DATA") as? TextInputBottomSheetFragmentData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater with this themed context makes the layout resolve its attributes
        // from the chat SDK theme rather than the host's.
        val contextThemeWrapper = ContextThemeWrapper(getContext(), R.style.UnifiedChatSDKTheme)
        val newInflater = inflater.cloneInContext(contextThemeWrapper)
        val view = newInflater.inflate(R.layout.fragment_text_input_bottom_sheet, container, false)
        innerLayout = view.findViewById(R.id.innerLayout)
        editText = view.findViewById(R.id.editText)
        // The size is the dimension for text size 14, already in pixels, so COMPLEX_UNIT_PX
        // applies it without further scaling.
        editText?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ChatSdk.instance.getApplication().resources.getDimensionPixelOffset(ZTextView.getTextSizeDimenRes(14))
                        .toFloat()
        )
        submitButton = view.findViewById(R.id.submitButtom)
        closeButton = view.findViewById(R.id.closeButton)
        titleLayout = view.findViewById(R.id.titleLayout)

        editText?.setEditTextBackground(
                ContextCompat.getColor(ResourceHelper.context, R.color.sushi_white),
                ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        .toFloat(),
                ContextCompat.getColor(ResourceHelper.context, R.color.sushi_grey_400),
                ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        )

        innerLayout?.extendOutlineBottom(
                ChatSdk.instance.getApplication().resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        .toFloat()
        )

        // Posting defers the height update until after the view is laid out.
        view.post(BottomSheetHeightUpdater(this, view))

        fragmentData?.let { data ->

            val titles: Iterable<TextData?> = data.titles

            titleLayout?.removeAllViews()
            titles.forEach {
                // One ZTextView per entry, null entries included, each built with text size 12.
                val textView = ZTextView(context = requireContext())
                textView.setMarkdownOrTextData(
                        ZTextData.create(12, it)
                )
                titleLayout?.addView(textView)
            }

            // Only the first entry of buttons is used.
            val buttonData: ButtonData? = ListUtils.getOrNull(data.buttons, 0)
            if (buttonData != null && submitButton != null) {
                // This changes the ButtonData inside fragmentData's list, so the data passed back
                // carries type "solid".
                buttonData.type = "solid"
                submitButton?.setButtonData(buttonData)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled, so a press before any text change does nothing.
        submitButton?.isEnabled = false
        editText?.addTextChangedListener(SubmitButtonTextWatcher(this))
        closeButton.setStrokedBackground(ContextCompat.getColor(requireContext(), R.color.sushi_grey_400), null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * onResult gets the filled data on submit and null on close or refresh.
     */
    interface Listener : ChatEventListener {
        fun onResult(fragmentData: TextInputBottomSheetFragmentData?)
    }
}
