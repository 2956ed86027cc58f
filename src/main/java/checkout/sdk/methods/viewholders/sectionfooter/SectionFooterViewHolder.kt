package checkout.sdk.methods.viewholders.sectionfooter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.sectionfooter.SectionFooterData2
import payments.zomato.paymentkit.R

/**
 * The footer line under a section of the payment options list; its text may hold a link.
 */
class SectionFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val footerText: TextView = view.findViewById(R.id.footer_text)

    /** Told when a section's footer is tapped. */
    interface SectionFooterListener {
        fun onItemClick(sectionItem: SectionFooterData2)
    }
}
