package checkout.sdk.methods.viewholders.sectionfooter

import android.view.View
import app.ui.sectionfooter.SectionFooterData2

/** A tap on a section's footer tells the options page which footer it was. */
class SectionFooterClickListener(
    private val listener: SectionFooterViewHolder.SectionFooterListener?,
    private val item: SectionFooterData2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onItemClick(item)
    }
}
