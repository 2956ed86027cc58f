/*
 * Closes the sheet on tap, then logs a page_dismiss event with no extra fields, but only if the
 * view model holds sheet data.
 */
package f.a.a.a.genericsheet

import android.view.View
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet

class DismissClickListener(private val sheet: GenericBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismissSheet(true)
        sheet.viewModel?.getBottomSheetData?.let {
            AnalyticsTracker.instance.trackEvent(it, "page_dismiss", emptyMap())
        }
    }
}
