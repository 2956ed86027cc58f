/*
 * Forwards button data from LiveData to an edition bottom sheet. A separate instance is created
 * per button, selected by the kind number.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.lifecycle.Observer;

import com.zomato.library.edition.misc.views.EditionGenericBottomSheet;
import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.button.ButtonData;

/**
 * Kind 0 stores the submit button data in the view model. Kind 1 stores the skip button data and
 * drives the submit layout and the submit button.
 */
public final class ButtonDataObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public ButtonDataObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        if (i == 0) {
            ButtonData it = (ButtonData) value;
            EditionGenericBottomSheet sheet = (EditionGenericBottomSheet) this.target;
            sheet.getViewModel().setSubmitButton(it);
        } else if (i != 1) {
            // A kind other than 0 or 1 throws a NullPointerException.
            throw null;
        } else {
            ButtonData it = (ButtonData) value;
            EditionGenericBottomSheet sheet2 = (EditionGenericBottomSheet) this.target;
            LinearLayout linearLayout = sheet2.submitLayout;
            if (linearLayout != null) {
                // A null value hides the whole submit layout, and any button data shows it. If the
                // layout field is null this step is skipped, but the view model still receives the
                // value.
                linearLayout.setVisibility(it != null ? View.VISIBLE : View.GONE);
            }
            sheet2.getViewModel().setSkipButton(it);
            ZButton zButton = sheet2.submitButton;
            if (zButton != null) {
                java.util.List<String> supportedTypes = ZButton.SUPPORTED_TYPES;
                // Renders the value on the submit button, passing the dimen_0 resource as the
                // second argument. A null button field skips this step.
                zButton.setButtonData(it, R.dimen.dimen_0);
            }
        }
    }
}
