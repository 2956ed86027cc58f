/*
 * Observes String values for an OrderForSomeOneFragment. Mode 0 shows the value as a short toast,
 * and mode 1 returns it as a chosen contact id to the calling activity and closes that activity.
 * Any other mode throws NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment;

/**
 * Lambda class for Observer
 */
public final class ContactResultObserver<T> implements Observer {
    public final Object fragment;
    public final int mode;

    public ContactResultObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object newValue) {
        switch (mode) {
            case 0:
                final String id = (String)newValue;
                Toast.makeText(((OrderForSomeOneFragment)fragment).getActivity(), id, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                final String contactID = (String)newValue;
                final Fragment orderFragment = (OrderForSomeOneFragment)fragment;
                Intent intent = new Intent();
                // The id is passed back under the "contact_id" extra with RESULT_OK. It is set
                // before finish so the caller receives it.
                intent.putExtra("contact_id", contactID);
                Activity activity = orderFragment.getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                // Each activity lookup is null-checked, so a detached fragment makes this branch a
                // no-op.
                Activity finishingActivity = orderFragment.getActivity();
                if (finishingActivity != null) {
                    finishingActivity.finish();
                }
                break;
            default:
                throw null;
        }
    }
}
