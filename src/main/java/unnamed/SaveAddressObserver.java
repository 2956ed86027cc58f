/*
 * Observes String values for a SaveAddressFragment, and mode chooses the effect. Mode 0 writes a
 * non-empty title into both the mapless toolbar and the header, then hides the header's separator.
 * Mode 1 hides the keyboard and shows a non-null message as a toast while the fragment is added.
 * Mode 2 forwards text to the view model's text input only in mapless mode, and any other mode
 * throws NullPointerException.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.resources3.KeyboardPaddingHelper;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Lambda class for Observer
 */
public final class SaveAddressObserver<T> implements Observer {
    public final Object fragment;
    public final int mode;

    public SaveAddressObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object newValue) {
        switch (mode) {
            case 0:
                final String title;
                // TextUtils.isEmpty treats null and "" alike, so neither changes the title.
                if (!TextUtils.isEmpty(title = (String)newValue)) {
                    TextView textView = SaveAddressFragment.getBinding((SaveAddressFragment)fragment).maplessToolbarText;
                    // Each view is checked for null right after lookup, so a missing toolbar text,
                    // header, title or separator throws instead of being skipped.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.maplessToolbarText");
                    TextView textView2;
                    View view;
                    View view2;
                    textView.setText(title);
                    view = SaveAddressFragment.getBinding((SaveAddressFragment)fragment).header;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.header");
                    textView2 = (ZTextView)view.findViewById(R.id.title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.header.title");
                    textView2.setText(title);
                    view = SaveAddressFragment.getBinding((SaveAddressFragment)fragment).header;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.header");
                    view2 = (NitroZSeparator)view.findViewById(R.id.locationHeaderSeperator);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.header.locationHeaderSeperator");
                    // The separator is hidden only when a title is shown; an empty title leaves it
                    // as it was.
                    view2.setVisibility(View.GONE);
                    break;
                }
                break;
            case 1:
                final String msg = (String)newValue;
                if (msg != null) {
                    final SaveAddressFragment saveAddressFragment = (SaveAddressFragment)fragment;
                    // The isAdded check stops a message that arrives after the fragment is
                    // detached from reaching a null activity or context.
                    if (saveAddressFragment.isAdded()) {
                        KeyboardPaddingHelper.hideKeyboard(saveAddressFragment.getActivity());
                        Toast.makeText(saveAddressFragment.getContext(), msg, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    break;
                }
                break;
            case 2:
                final String text = (String)newValue;
                // Null text is forwarded as is in mapless mode; otherwise the text is dropped.
                if (((SaveAddressFragment)fragment).isMapless()) {
                    SaveAddressFragment.getViewModel((SaveAddressFragment)fragment).getTextInputLD().setValue(text);
                    break;
                }
                break;
            default:
                throw null;
        }
    }
}
