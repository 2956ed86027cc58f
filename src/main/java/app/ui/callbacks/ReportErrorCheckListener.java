/*
 * Keeps the ReportError screen's five reason flags in step with its check labels. Each check or
 * uncheck sets the flag that matches the label's view id, then asks the screen to refresh its
 * submit button from the new flags.
 */
package app.ui.callbacks;

import androidx.annotation.NonNull;

import com.application.zomato.R;
import com.application.zomato.activities.ReportError;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public class ReportErrorCheckListener implements ZCheckLabel.CheckChangeListener {
    public final ReportError reportError;

    public ReportErrorCheckListener(ReportError reportError2) {
        this.reportError = reportError2;
    }

    @Override
    public boolean canToggle(@NonNull ZCheckLabel zCheckLabel) {
        // Every label may always toggle; this listener never vetoes a check.
        return true;
    }

    @Override
    public void onUnchecked(@NonNull ZCheckLabel zCheckLabel) {
        // A label whose id matches none of the five cases changes no flag but still triggers the
        // submit-button refresh below.
        switch (zCheckLabel.getId()) {
            case R.id.address_incorrect:
                this.reportError.addressIncorrect = false;
                break;
            case R.id.closed:
                this.reportError.outletClosed = false;
                break;
            case R.id.menu_outdated:
                this.reportError.menuOutdated = false;
                break;
            case R.id.others:
                this.reportError.othersChecked = false;
                break;
            case R.id.phone_incorrect:
                this.reportError.phoneIncorrect = false;
                break;
        }
        // Called after the switch so the refresh sees the flag already updated.
        ReportError.updateSubmitButton(this.reportError);
    }

    @Override
    public void onChecked(@NonNull ZCheckLabel zCheckLabel) {
        // Mirror of onUnchecked, setting the same flag to true.
        switch (zCheckLabel.getId()) {
            case R.id.address_incorrect:
                this.reportError.addressIncorrect = true;
                break;
            case R.id.closed:
                this.reportError.outletClosed = true;
                break;
            case R.id.menu_outdated:
                this.reportError.menuOutdated = true;
                break;
            case R.id.others:
                this.reportError.othersChecked = true;
                break;
            case R.id.phone_incorrect:
                this.reportError.phoneIncorrect = true;
                break;
        }
        ReportError.updateSubmitButton(this.reportError);
    }
}
