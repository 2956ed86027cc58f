/*
 * Turns LiveData events into actions on a ProfileFragment, ignoring the observed value in every
 * mode. Mode 0 reports the profile page type to a parent listener and flushes pending data
 * bindings. Modes 1 and 2 open ChooseRestaurantActivity for reviews or for photos. Mode 3 starts
 * the activity intent built for "UserProfilePage", and mode 4 opens the media picker for profile
 * editing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.home.PageTypeListener;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.user.profile.views.ProfileFragment;
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.lib.data.tab.PageTypeEnum;

public final class ProfileEventHandler<T> implements Observer {
    public final int mode;
    public final Object fragment;

    public ProfileEventHandler(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int currentMode = this.mode;
        Object target = this.fragment;
        if (currentMode != 0) {
            if (currentMode == 1) {
                Fragment reviewFragment = (ProfileFragment) target;
                FragmentActivity activity = reviewFragment.getActivity();
                // getActivity() is null while the fragment is not attached to an activity, and
                // then no chooser is started.
                if (activity != null) {
                    ChooseRestaurantActivity.start(activity, ChooseRestaurantActivity.Target.TARGET_REVIEW);
                }
            } else if (currentMode == 2) {
                Fragment photosFragment = (ProfileFragment) target;
                FragmentActivity activity2 = photosFragment.getActivity();
                if (activity2 != null) {
                    ChooseRestaurantActivity.start(activity2, ChooseRestaurantActivity.Target.TARGET_PHOTOS);
                }
            } else if (currentMode == 3) {
                Fragment profileFragment = (ProfileFragment) target;
                profileFragment.startActivity(ZomatoActivity.createIntent(profileFragment.getContext(), "UserProfilePage"));
            } else if (currentMode == 4) {
                Fragment mediaFragment = (ProfileFragment) target;
                Context context = mediaFragment.getContext();
                if (context != null) {
                    Intent intent = new Intent(context, SelectMediaActivity.class);
                    intent.putExtra("source", SelectMediaSource.EDIT_PROFILE);
                    // Started from the fragment, so the result with request code 850 comes back to
                    // the fragment rather than only to its activity.
                    mediaFragment.startActivityForResult(intent, 850);
                }
            } else {
                // Modes above 4 or below 0 throw a NullPointerException.
                throw null;
            }
        } else {
            BaseFragment baseFragment = (ProfileFragment) target;
            // With no PageTypeListener found, the page type is not reported, but the bindings
            // below are still flushed.
            PageTypeListener pageTypeListener = baseFragment.getFromParent(PageTypeListener.class);
            if (pageTypeListener != null) {
                pageTypeListener.onPageTypeChanged(PageTypeEnum.PAGE_PROFILE);
            }
            ViewDataBinding viewDataBinding = ((ProfileFragment) target).binding;
            if (viewDataBinding != null) {
                // executePendingBindings applies queued binding changes right away instead of
                // waiting for the next scheduled pass.
                viewDataBinding.executePendingBindings();
            }
        }
    }
}
