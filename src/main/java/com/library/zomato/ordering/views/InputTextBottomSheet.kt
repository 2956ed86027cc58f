/*
 * Shows a bottom-sheet dialog with a title, a single text input and a bottom button, built from an
 * InputBottomSheetData passed in the arguments under "model_data". onCreate sets the dialog style,
 * and onCreateView inflates the sheet and sets the window's dim and animation. onViewCreated then
 * inserts the review-input layout, binds the header, button and text field, and wires the dismiss
 * controls. If the argument is missing or of another type, the sheet dismisses itself at once.
 * While the user types, the input view holder calls back through onInputChanged, which enables the
 * bottom button only for valid input.
 */
package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.alert.ui.StringUtils
import app.feedback.viewholders.ReviewInputViewHolder
import app.utils.hideKeyboard
import app.ui.views.InputTextSheetClickListener
import app.ui.views.InputTextSheetPostRunnable
import app.ui.views.InputTextSheetResizeRunnable
import app.ui.views.InputTextSheetShowListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.InputBottomSheetData

class InputTextBottomSheet : BaseBottomSheetProviderFragment(), ReviewInputViewHolder.ReviewInputListener {

    var inputBottomSheetData: InputBottomSheetData? = null
    var reviewInputSnippet: ReviewInputViewHolder? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    val overlayDimAmount = 0.4f

    override fun onInputChanged(s: String, isValid: Boolean) {
        // Called by the ReviewInputViewHolder created in onViewCreated. requireView throws if the
        // fragment has no view at that point.
        val button = requireView().findViewById<ZButton>(R.id.bottom_button)
        button.isEnabled = isValid
    }

    override fun dismiss() {
        // The keyboard is hidden after the dismiss call, using the fragment's view when one is
        // still present.
        super.dismiss()
        view?.let {
            it.hideKeyboard(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's returned view is ignored, and this fragment's own layout is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val inflatedView = LayoutInflater.from(activity).inflate(R.layout.layout_inputtext_bottomsheet, container, false)

        // Window settings are skipped when there is no dialog or window.
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = 0.7f
            params.windowAnimations = R.style.DialogAnimationCart
            window.attributes = params
        }
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or one of another type yields null, which leads to the dismiss in the
        // run branch below.
        inputBottomSheetData = arguments?.getSerializable("model_data") as? InputBottomSheetData
        inputBottomSheetData?.let {
            // Posted so it runs after the view's layout pass.
            view.post(InputTextSheetResizeRunnable(this, view))
            nitroOverlay = view.findViewById(R.id.overlay)
            nitroOverlay?.setItem(NitroOverlayData().apply {
                overlayType = 0
                progressBarType = 1
                sizeType = 5
            })

            // Both layouts take their parents only for layout parameters. The base view is
            // attached to input_root later, at child index 2, so input_root must already hold at
            // least two children.
            val inflateWithBaseLayout = LayoutInflater.from(context).inflate(R.layout.feedback_journey_base_view, requireView().findViewById(R.id.input_root), false)
            val inflatedChildContainer = LayoutInflater.from(context).inflate(R.layout.feedback_review_input_layout, inflateWithBaseLayout.findViewById(R.id.child_container), false)
            inflateWithBaseLayout.findViewById<FrameLayout>(R.id.child_container).addView(inflatedChildContainer)
            // Passing this fragment as the listener is what routes input changes to
            // onInputChanged.
            reviewInputSnippet = ReviewInputViewHolder(inflateWithBaseLayout, this)
            // Posted to run after the input layout's next layout pass.
            reviewInputSnippet?.inputLayout?.post(InputTextSheetPostRunnable(this))
            inflateWithBaseLayout.setPaddingFromResources(R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_between_large)
            requireView().findViewById<LinearLayout>(R.id.input_root).addView(inflateWithBaseLayout, 2)
            dialog?.setOnShowListener(InputTextSheetShowListener.instance)

            it.header?.let { header ->
                requireView().findViewById<ZTextView>(R.id.title).setTextData(ZTextData.create(
                        type = 27,
                        data = header.title
                ))
            }

            // A missing button or button text leaves the label empty.
            requireView().findViewById<ZButton>(R.id.bottom_button)?.text = it.bottomButton?.text ?: ""
            requireView().findViewById<ZButton>(R.id.bottom_button)?.setOnClickListener(InputTextSheetClickListener(this))

            // Without textFieldData the input is left unbound. When no max length is given,
            // Int.MIN_VALUE is passed as the limit.
            it.textFieldData?.let { textFieldData ->
                reviewInputSnippet?.bind(FeedbackReviewInputSnippetData(
                        placeHolder = ZTextData.create(type = 14, data = textFieldData.placeholder),
                        isEnable = true,
                        maxCharLength = textFieldData.maxTextLength ?: Int.MIN_VALUE))
            }

            // The same dismiss callback is used for the root, the cross-button container and the
            // cross button.
            StringUtils.setupDialogDismiss(
                    dialog,
                    requireView().findViewById(R.id.input_root),
                    requireView().findViewById(R.id.crossButtonContainer),
                    requireView().findViewById(R.id.crossButton),
            ) {
                // Dismisses only while the fragment is attached and its activity is neither
                // finishing nor destroyed.
                if (isAdded) {
                    activity?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            dismiss()
                        }
                    }
                }
            }
        } ?: run {
            // No usable sheet data, so the sheet closes without showing anything.
            dismiss()
        }
    }

    companion object {
    }
}
