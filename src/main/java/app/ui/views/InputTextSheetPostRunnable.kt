package app.ui.views

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.library.zomato.ordering.views.InputTextBottomSheet

/** Runs once the sheet's input is laid out: focuses it and opens the keyboard on it. */
class InputTextSheetPostRunnable(private val sheet: InputTextBottomSheet) : Runnable {
    override fun run() {
        val input = sheet.reviewInputSnippet?.inputLayout ?: return
        input.requestFocus()
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
