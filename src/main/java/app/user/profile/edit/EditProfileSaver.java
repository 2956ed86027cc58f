/*
 * Listens for upload results and writes an edited profile into the stored user. The constructor
 * registers the instance with Disposer, and uploadFinished then reacts by request id: 1001 leads
 * to onHandleUpdated, 1002 to onThumbUpdated, and 9005 to a new cover photo URL. On failure it
 * hides the activity's progress view and toasts the message carried in the Intent.
 * saveProfileToUser copies profileData into the user that UserManager supplies and stores it back.
 * The callback is cast directly to EditProfileViewModel and its navigator to EditProfileActivity,
 * so both must be those types.
 */
package app.user.profile.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.resources3.ResourceUtils;
import app.commons.upload.listeners.LifecycleObserver;
import app.user.profile.edit.cover.data.model.CoverPhotoEvent;
import app.upload.store.Disposer;
import com.application.zomato.R;
import com.application.zomato.data.User;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.network.EditProfileData;
import com.application.zomato.user.usermanager.UserManager;

import kotlin.jvm.functions.Function1;

public class EditProfileSaver implements LifecycleObserver {

    /**
     * Empty until a successful 1002 result supplies a "largeUrl" extra; while it is empty or null,
     * saveProfileToUser leaves the user's large image untouched.
     */
    public String largeImageUrl = "";
    /**
     * Working copy of the profile: the view model writes edited fields into it before the update
     * task runs, and saveProfileToUser reads every field from it.
     */
    public EditProfileData profileData;
    /**
     * Set to null by EditProfileViewModel.onDestroy, which is why every branch of uploadFinished
     * checks it before use.
     */
    public EditProfileSaverCallback callback;
    /** The signed-in user the saved profile is written into. */
    public User user = UserManager.getUserLiveData().getValue() != null ? UserManager.getUserLiveData().getValue() : new User();

    public interface EditProfileSaverCallback {}

    public EditProfileSaver(EditProfileData data, EditProfileSaverCallback callback) {
        this.profileData = data;
        this.callback = callback;
        // Registration is what makes uploadFinished receive results; the view model's onDestroy
        // removes it again, so a saver left behind by a closed screen stops getting events.
        Disposer.addListener(this);
    }

    public void saveProfileToUser() {
        // The user arrives through a callback rather than a return value, so the copy happens
        // whenever UserManager delivers it; a null user means nothing is saved.
        UserManager.instance.getUser(new Function1() {
            @Override
            public Object invoke(Object obj) {
                User user = (User) obj;
                if (user != null) {
                    user.setName(profileData.getName());
                    user.setBio(profileData.getDescription());
                    user.setVanityUrl(profileData.getHandle());
                    user.setPhone(profileData.getPhone());
                    user.setEmail(profileData.getEmail());
                    user.setCity(profileData.getCity());
                    user.setCityId(profileData.getCityId());
                    user.setThumbExists(profileData.isThumbExists());
                    user.setThumbImage(profileData.getThumbUrl());
                    user.setCoverPhoto(profileData.getCoverPhotoUrl());
                    if (!TextUtils.isEmpty(largeImageUrl)) {
                        user.setLargeImage(largeImageUrl);
                    }
                    // Writes the changed user back so the new fields are kept by UserManager.
                    UserManager.instance.updateUser(user);
                }
                return null;
            }
        });
    }

    /**
     * The label depends only on isThumbExists; onPhotoClicked compares this text with add_photo to
     * choose between picking a new photo and showing photo options.
     */
    public String getPhotoButtonText() {
        if (profileData.isThumbExists()) {
            return ResourceUtils.getString(R.string.edit_photo);
        } else {
            return ResourceUtils.getString(R.string.add_photo);
        }
    }

    @Override
    public void uploadFinished(int requestId, int eventTypeTag, int stateTag, Object nitroObject, int index, boolean flag, String message) {
        // Request ids not listed fall through and are ignored. Each case swallows any exception,
        // including a ClassCastException when nitroObject is not an Intent or the callback is
        // another type.
        switch (requestId) {
            case 1001: {
                try {
                    // flag false means the upload failed: only the progress view and the toast
                    // react, while profileData and the user stay unchanged.
                    if (!flag) {
                        EditProfileSaverCallback saverCallback = callback;
                        if (saverCallback != null) {
                            Intent intent = (Intent) nitroObject;
                            EditProfileViewModel viewModel = (EditProfileViewModel) saverCallback;
                            String str = intent.getStringExtra("message");
                            EditProfileViewModel.EditProfileNavigator navigator = viewModel.navigator;
                            if (navigator != null) {
                                EditProfileActivity activity = (EditProfileActivity) navigator;
                                activity.binding.progressView.setVisibility(View.GONE);
                                Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        // The user is saved before onHandleUpdated finishes the activity, so the
                        // stored profile changes even though the screen closes right after.
                        saveProfileToUser();
                        EditProfileSaverCallback saverCallback2 = callback;
                        if (saverCallback2 != null) {
                            Intent intent2 = (Intent) nitroObject;
                            EditProfileViewModel viewModel2 = (EditProfileViewModel) saverCallback2;
                            viewModel2.onHandleUpdated(intent2);
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            // largeImageUrl is captured before onThumbUpdated saves the user, so the new large URL
            // is saved with the new thumb.
            case 1002: {
                try {
                    EditProfileSaverCallback saverCallback = callback;
                    if (saverCallback != null) {
                        if (!flag) {
                            Intent intent = (Intent) nitroObject;
                            EditProfileViewModel viewModel = (EditProfileViewModel) saverCallback;
                            EditProfileViewModel.EditProfileNavigator navigator = viewModel.navigator;
                            if (navigator != null) {
                                String str = intent.getStringExtra("message");
                                EditProfileActivity activity = (EditProfileActivity) navigator;
                                activity.binding.progressView.setVisibility(View.GONE);
                                Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Intent intent2 = (Intent) nitroObject;
                            EditProfileViewModel viewModel2 = (EditProfileViewModel) saverCallback;
                            // The instanceof check guards only the largeUrl read; intent2 is
                            // already cast above, so a non-Intent object still ends in the catch.
                            if ((nitroObject instanceof Intent)) {
                                Intent intent3 = (Intent) nitroObject;
                                Bundle extras = intent3.getExtras();
                                if (extras != null) largeImageUrl = extras.getString("largeUrl");
                            }
                            viewModel2.onThumbUpdated(intent2);
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 9005: {
                try {
                    if (flag) {
                        // Other object types are ignored, and a failed cover upload shows no
                        // message.
                        if (nitroObject instanceof CoverPhotoEvent) {
                            profileData.setCoverPhotoUrl(((CoverPhotoEvent) nitroObject).getCoverUrl());
                            saveProfileToUser();
                            EditProfileSaverCallback saverCallback = callback;
                            // Notifies the view model's bindings so the view picks up the new
                            // cover URL.
                            if (saverCallback != null) {
                                ((EditProfileViewModel) saverCallback).notifyPropertyChanged(131);
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    /**
     * Start events change nothing here.
     */
    @Override
    public void uploadStarted(int requestId, int eventTypeTag, String message, Object data) {

    }

    /** Keeps [user] as the signed-in user. */
    public void saveUser() {
        // Stores the user field captured at construction, which is a new empty User if the live
        // data held none at that time.
        UserManager.instance.updateUser(user);
    }
}
