/*
 * LiveData observer for a NotificationPrefsFragment's button. Kind 0 sets the button's enabled
 * state from a Boolean. Kind 1 shows the progress bar while work is in progress and swaps the
 * button text: blank while loading, a string resource otherwise. Other kinds throw.
 */
package unnamed;

import android.widget.ProgressBar;
import androidx.lifecycle.Observer;

import com.application.zomato.R;
import com.application.zomato.notification.NotificationPrefsFragment;
import com.zomato.ui.atomiclib.atom.ZButton;

import app.resources3.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPrefsObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public NotificationPrefsObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Boolean bool = (Boolean) t;
                ProgressBar progressBar = (ProgressBar) ((NotificationPrefsFragment) this.target)._$_findCachedViewById(R.id.zprogressview);
                // These Intrinsics checks throw if a view is not found or the value is null, so
                // the fragment's view must exist when values arrive.
                Intrinsics.checkNotNullExpressionValue(progressBar, "zprogressview");
                Intrinsics.checkNotNullExpressionValue(bool, "inProgress");
                // 0 and 8 are View.VISIBLE and View.GONE, so the hidden bar takes no space.
                progressBar.setVisibility(bool.booleanValue() ? 0 : 8);
                ZButton zButton = (ZButton) ((NotificationPrefsFragment) this.target)._$_findCachedViewById(R.id.button);
                Intrinsics.checkNotNullExpressionValue(zButton, "button");
                // The label is cleared while loading: true gives an empty button beside the
                // visible bar, and false restores the resource text.
                zButton.setText(bool.booleanValue() ? "" : ResourceUtils.getString(2131820916));
                return;
            }
            throw null;
        }
        Boolean bool2 = (Boolean) t;
        // Kind 0 looks up the same cached button and also throws on a null value or a missing
        // view.
        ZButton zButton2 = (ZButton) ((NotificationPrefsFragment) this.target)._$_findCachedViewById(R.id.button);
        Intrinsics.checkNotNullExpressionValue(zButton2, "button");
        Intrinsics.checkNotNullExpressionValue(bool2, "enable");
        zButton2.setEnabled(bool2.booleanValue());
    }
}
