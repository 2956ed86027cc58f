/*
 * Click handler for a BottomSheetKYCLocation whose mode picks the action: mode 0 dismisses the
 * sheet, and mode 1 reports EditionLocationSource.SHEET to the sheet's location source listener.
 */
package unnamed;

import android.view.View;

import com.zomato.library.edition.form.helpers.EditionLocationSource;
import com.zomato.library.edition.location.BottomSheetKYCLocation;

import app.edition.location.EditionLocationSourceListener;

public final class KycLocationClickListener implements View.OnClickListener {
    public final Object sheet;
    public final int mode;

    public KycLocationClickListener(int i, Object obj) {
        mode = i;
        sheet = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        if (i != 0) {
            EditionLocationSourceListener editionLocationSourceListener;
            if (i != 1) {
                throw null;
            } else if (((BottomSheetKYCLocation) sheet).getActivity() != null && (editionLocationSourceListener = ((BottomSheetKYCLocation) sheet).locationSourceListener) != null) {
                editionLocationSourceListener.onLocationSourceChanged(EditionLocationSource.SHEET);
            }
        } else {
            ((BottomSheetKYCLocation) sheet).dismiss();
        }
    }
}
