/*
 * Shows, labels and wires the fragment's bottom button from observed ButtonData, or hides its
 * container when the data is null. Each non-null emission rewrites the label and replaces the
 * click listener, so the listener always carries the latest data.
 */
package app.order.view

import android.view.View
import android.widget.FrameLayout
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R.color
import androidx.lifecycle.Observer

class ButtonObserver<T>(val fragment: OrderForSomeOneFragment) : Observer<ButtonData?> {
    override fun onChanged(buttonData: ButtonData?) {
        buttonData?.let {
            // requireView throws IllegalStateException when the fragment has no view, so emissions
            // must arrive while the view exists.
            fragment.requireView().findViewById<FrameLayout>(R.id.buttonContainer).visibility = View.VISIBLE
            // When no text is given, the label falls back to the proceed_with_selected_contact
            // string. The icon codes become prefix and suffix text, which are empty when the icons
            // are absent.
            fragment.requireView().findViewById<ZTextView?>(R.id.button_textview)
                .setZTextData(
                    ZTextData.create(
                        25, text
                        = buttonData.text ?: ResourceUtils.getString(R.string.proceed_with_selected_contact), colorResId
                        = color.sushi_white, prefixText =
                    buttonData.prefixIcon?.code ?: "", suffixText = buttonData
                        .suffixIcon?.code ?: ""))

            fragment.requireView().findViewById<FrameLayout>(R.id.buttonContainer)
                .setOnClickListener(ButtonClickListener(it, fragment))
        } ?: run {
            // A null emission hides the container with GONE, so it takes no layout space until
            // later non-null data makes it visible again.
            fragment.requireView().findViewById<View>(R.id.buttonContainer).visibility = View.GONE
        }
    }
}
