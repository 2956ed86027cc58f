package app.consumer.android.qrscanner.view

import android.widget.TextView
import androidx.lifecycle.Observer
import app.consumer.android.qrscanner.data.QrPageData
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** Shows the sheet's texts from the page data: the collapsed title/subtitle, the code field's hint and the button. */
class BaseCartItemViewHolder(private val activity: QrCaptureActivity) : Observer<QrPageData> {
    override fun onChanged(value: QrPageData) {
        (activity.getCachedView(R.id.collapsedTitle) as? TextView)?.text = value.title
        (activity.getCachedView(R.id.collapsedSubtitle) as? TextView)?.text = value.subtitle
        (activity.getCachedView(R.id.expandedSheetButton) as? ZButton)?.text = value.buttonText
        val field = activity.getCachedView(R.id.qrCodeInput) as? ZTextInputField
        if (field != null) {
            field.setHint(value.inputHint)
            if (!activity.inputFields.contains(field)) activity.inputFields.add(field)
        }
    }
}
