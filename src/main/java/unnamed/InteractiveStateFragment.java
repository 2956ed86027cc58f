/*
 * Carries an InteractiveState across recreation by writing its state ID and request records into
 * the saved-instance Bundle and reading them back in onCreate. The fragment exposes that state as
 * its InteractiveRequestListener through getHelper, returns its host activity from getData, and
 * looks up a stored fragment under the wrappedFragment key in restoreState. Nothing is saved when
 * there are no request records, so in that case the state keeps whatever ID it already has.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import app.ui.utils.AppUiHelpers;

@SuppressLint({"NewApi"})
public final class InteractiveStateFragment extends Fragment implements TagProvider {
    public InteractiveState interactiveState = new InteractiveState(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InteractiveState state = this.interactiveState;
        Objects.requireNonNull(state);
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(InteractiveState.STATE_KEY);
            if (bundle != null) {
                String logTag = LogHelper.TAG;
                Log.d(InteractiveState.TAG, "Restoring interactive state from saved instance state");
                // A missing ID only logs a warning. The records are still restored, and the state
                // keeps its current ID.
                String string = bundle.getString("interactiveStateId");
                String str = InteractiveState.TAG;
                if (string == null) {
                    Log.w(str, "Restoring interactive state from instance state but no state ID found");
                } else {
                    Log.d(str, AppUiHelpers.createBuilderWith("Reassigning interactive state ").append(state.stateId).append(" to ").append(string).toString());
                    // UUID.fromString throws IllegalArgumentException on a malformed string, which
                    // would make onCreate fail.
                    state.stateId = UUID.fromString(string);
                }
                ArrayList parcelableArrayList = bundle.getParcelableArrayList("requestRecords");
                if (parcelableArrayList != null) {
                    // addAll appends to the existing records rather than replacing them, so any
                    // records already present stay in front.
                    state.requestRecords.addAll(parcelableArrayList);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        InteractiveState state = this.interactiveState;
        if (state.requestRecords.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("interactiveStateId", state.stateId.toString());
            // putParcelableArrayList requires an ArrayList, so the records are copied into a new
            // one.
            bundle.putParcelableArrayList("requestRecords", new ArrayList(state.requestRecords));
            outState.putBundle(InteractiveState.STATE_KEY, bundle);
            String message = AppUiHelpers.createBuilderWith("InteractiveState ").append(state.stateId).append(": writing to save instance state").toString();
            String logTag = LogHelper.TAG;
            Log.d(InteractiveState.TAG, message);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public Object restoreState(Bundle state) {
        return getFragmentManager().getFragment(state, "wrappedFragment");
    }

    @Override
    public Object getData() {
        return getActivity();
    }

    @Override
    public InteractiveRequestListener getHelper() {
        return this.interactiveState;
    }
}
