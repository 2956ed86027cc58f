/*
 * Observer that opens a UserStatFragment dialog from a ProfileFragment when UserStatsData arrives.
 * Both kinds pack the same six fields into a Bundle and show the fragment on the profile's child
 * fragment manager under the tag UserStatFragment. They differ only in the first boolean passed to
 * newInstance: true for kind 0 and false for kind 1. A null value shows nothing, and any other
 * kind throws a NullPointerException.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.application.zomato.user.profile.views.ProfileFragment;
import com.application.zomato.user.stats.UserStatFragment;

import java.util.Objects;

import app.user.profile.edit.stats.UserStatsData;

public final class ProfileStatsObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                UserStatsData userStatsData = (UserStatsData) obj;
                Fragment fragment = (ProfileFragment) this.target;
                ProfileFragment.Companion companion = ProfileFragment.COMPANION;
                // requireNonNull checks only the fragment reference, so a null target fails here
                // before the data is checked.
                Objects.requireNonNull(fragment);
                if (userStatsData != null) {
                    Bundle bundle = new Bundle();
                    // Each key is a literal repeated in both branches, so a key change must be
                    // made in both.
                    bundle.putInt("USERID", userStatsData.userId);
                    bundle.putString("stats_user_name", userStatsData.userName);
                    bundle.putString("stats_user_thumb", userStatsData.userThumb);
                    bundle.putBoolean("stats_user_verified", userStatsData.verified);
                    bundle.putInt("stats_num_reviews", userStatsData.numReviews);
                    bundle.putString("color", userStatsData.color);
                    // Showing on getChildFragmentManager ties the dialog to this profile
                    // fragment's lifecycle.
                    UserStatFragment.newInstance(bundle, false, true).show(fragment.getChildFragmentManager(), "UserStatFragment");
                    return;
                }
                return;
            }
            throw null;
        }
        UserStatsData userStatsData2 = (UserStatsData) obj;
        Fragment fragment2 = (ProfileFragment) this.target;
        ProfileFragment.Companion companion2 = ProfileFragment.COMPANION;
        Objects.requireNonNull(fragment2);
        if (userStatsData2 != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putInt("USERID", userStatsData2.userId);
            bundle2.putString("stats_user_name", userStatsData2.userName);
            bundle2.putString("stats_user_thumb", userStatsData2.userThumb);
            bundle2.putBoolean("stats_user_verified", userStatsData2.verified);
            bundle2.putInt("stats_num_reviews", userStatsData2.numReviews);
            bundle2.putString("color", userStatsData2.color);
            // Same as kind 1 except that newInstance receives true as its first flag.
            UserStatFragment.newInstance(bundle2, true, true).show(fragment2.getChildFragmentManager(), "UserStatFragment");
        }
    }

    public ProfileStatsObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
