package f.a.a.a.genericsheet

import android.view.View
import app.auth.social.ListUtils
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet

class DismissClickListener(private val sheet: GenericBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Marked as dismissing before the page_dismiss event; tracking is skipped when there is no
        // sheet data.
        sheet.setDismissing(true)
        sheet.goldMinOrderValue?.getBottomSheetData?.let {
            ListUtils.trackSheetEvent(AnalyticsTracker.instance, it, "page_dismiss")
        }
    }
}
