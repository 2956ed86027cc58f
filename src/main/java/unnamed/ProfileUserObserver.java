/*
 * LiveData observer for a ProfileFragment that starts another screen when a user value arrives:
 * type 0 opens EditProfileActivity for that user, and type 1 opens CoverPhotoActivity without
 * using the value.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import androidx.lifecycle.Observer;

import com.application.zomato.data.User;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.cover.view.CoverPhotoActivity;
import com.application.zomato.user.profile.views.ProfileFragment;

import java.util.Objects;

public final class ProfileUserObserver<T> implements Observer {
    // 0 opens the profile editor, 1 opens the cover photo screen.
    public final int type;
    public final Object fragment;

    public ProfileUserObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                User user = (User) value;
                ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                ProfileFragment.Companion companion = ProfileFragment.companion;
                // A fragment not attached to an activity returns null here, and then nothing is
                // started.
                Activity activity = profileFragment.getActivity();
                if (activity != null) {
                    CoverPhotoActivity.Companion companion2 = CoverPhotoActivity.companion;
                    Intent intent = new Intent(activity, CoverPhotoActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                // Any type other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        } else {
            User user2 = (User) value;
            ProfileFragment profileFragment2 = (ProfileFragment) this.fragment;
            ProfileFragment.Companion companion3 = ProfileFragment.companion;
            // Throws a NullPointerException if the fragment is null, before the user is checked.
            Objects.requireNonNull(profileFragment2);
            // A null user starts nothing; the intent is built from the fragment's context and the
            // user.
            if (user2 != null) {
                profileFragment2.startActivity(EditProfileActivity.createIntent(profileFragment2.getContext(), user2));
            }
        }
    }
}
