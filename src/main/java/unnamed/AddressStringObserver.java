/*
 * Reacts to string values from LiveData for a confirm-location fragment, choosing the action by
 * the kind number passed at construction. Kind 0 hides the keyboard and shows the string as a
 * toast. Kind 1 puts it in the shimmer view's title. Kind 2 forwards it to the view model's
 * updateText.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;
import androidx.lifecycle.Observer;

import app.resources3.KeyboardPaddingHelper;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class AddressStringObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public AddressStringObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object value) {
        String str = (String) value;
        switch (this.kind) {
            case 0:
                String str2 = str;
                // A null value shows nothing. So does a fragment no longer added to its activity,
                // since the toast is built from the fragment's context.
                if (str2 != null && ((ConfirmLocationFragment) this.target).isAdded()) {
                    KeyboardPaddingHelper.hideKeyboard(((ConfirmLocationFragment) this.target).getActivity());
                    Toast.makeText(((ConfirmLocationFragment) this.target).getContext(), str2, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                // requireBinding is used without a null check, so this kind expects the fragment's
                // binding to exist. A null string is passed straight to setText.
                View findViewById = ConfirmLocationFragment.requireBinding((ConfirmLocationFragment) this.target).shimmerView.findViewById(R.id.title1);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "binding.shimmerView.find…d<ZTextView>(R.id.title1)");
                ((ZTextView) findViewById).setText(str);
                return;
            case 2:
                String str3 = str;
                if (str3 != null) {
                    ConfirmLocationFragment.requireViewModel((ConfirmLocationFragment) this.target).updateText(str3);
                    return;
                }
                return;
            default:
                // Any kind other than 0, 1 or 2 throws a NullPointerException, because throwing
                // null does so.
                throw null;
        }
    }
}
