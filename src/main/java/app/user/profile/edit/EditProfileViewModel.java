/*
 * Backs the edit profile screen: it copies the starting profile into bindable fields, validates
 * and submits edits, and opens phone, email, photo and cover screens. It owns an EditProfileSaver
 * that listens for upload results and calls back onThumbUpdated and onHandleUpdated, which refresh
 * bindings and hide the progress view. Every screen action casts navigator to EditProfileActivity,
 * so the navigator must be that activity. onDestroy clears the navigator and detaches the saver,
 * after which the actions have neither to work with.
 */
package app.user.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsEventData;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.ui.utils.AppUiHelpers;
import app.ui.utils.AppUiHelpersKt;
import app.profile.twofa.network.TwoFactorService;
import app.user.profile.tracking.AnalyticsUtils;
import app.upload.store.Disposer;
import com.application.zomato.R;
import com.application.zomato.phoneverification.view.PhoneVerificationActivity;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.cover.view.CoverPhotoActivity;
import com.application.zomato.user.network.EditProfileData;
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;

public class EditProfileViewModel extends ViewModel implements EditProfileSaver.EditProfileSaverCallback {
    public TwoFactorService profileApi;

    public interface EditProfileNavigator {}

    /**
     * Starts false; EditProfileTextWatcher sets it through setSaveEnabled when the bio text
     * differs from bio.
     */
    public MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>();
    public String title;
    public String name;
    public String handle;
    /**
     * Original description; the text watcher compares the live text against it.
     */
    public String bio;
    public String phone;
    public String email;
    public String city;
    /**
     * Replaced by onThumbUpdated from the "thumbUrl" extra.
     */
    public String thumbUrl;
    public String countryIsd;
    public int countryId;
    public int cityId;
    public EditProfileSaver profileSaver;
    /**
     * Country id and ISD code with a leading plus, handed to phone verification.
     */
    public Pair<Integer, String> countryInfo;
    public EditProfileNavigator navigator;
    public boolean hasText = false;
    /**
     * Starts true and is recomputed whenever handle changes.
     */
    public boolean handleEmpty = true;
    /**
     * Untrimmed length of the last text seen by the text watcher.
     */
    public int textLength;
    public boolean emailChangeAllowed = false;

    public EditProfileViewModel(EditProfileData data, EditProfileNavigator navigator) {
        // The saver registers for upload events during its construction, so results can reach this
        // view model as soon as it exists.
        this.profileSaver = new EditProfileSaver(data, this);
        this.navigator = navigator;
        name = data.getName();
        handle = data.getHandle();
        bio = data.getDescription();
        phone = data.getPhone();
        email = data.getEmail();
        city = data.getCity();
        thumbUrl = data.getThumbUrl();
        cityId = data.getCityId();
        countryId = data.getCountryId();
        // A missing country id, read as 0, becomes 1, so countryInfo never carries 0 from here.
        countryId = countryId == 0 ?
                1 :
                countryId;
        // Example: an ISD code "44" becomes "+44"; an empty or null code becomes "+91".
        countryIsd = TextUtils.isEmpty(data.getCountryISDCode()) ?
                "+91" :
                AppUiHelpers.createBuilderWith("+")
                        .append(data.getCountryISDCode())
                        .toString();

        countryInfo = new Pair<>(countryId, countryIsd);
        title = ResourceUtils.getString(R.string.edit_profile);
        saveEnabled.setValue(false);
        // Computed from the starting handle, then both dependent bindings are notified.
        handleEmpty = TextUtils.isEmpty(handle);
        notifyPropertyChanged(173);
        notifyPropertyChanged(237);
        emailChangeAllowed = data.isEmailChangeAllowed();
        profileApi = RetrofitHelper.createZomatoService(TwoFactorService.class);

    }

    /**
     * Writes the live data and also notifies the binding, so both kinds of observer see the same
     * flag.
     */
    public void setSaveEnabled(boolean enabled) {
        saveEnabled.setValue(enabled);
        notifyPropertyChanged(539);
    }

    /**
     * Opens phone verification with the typed number, ISD code and country id; request code 2020
     * lets the activity match the result.
     */
    public void openPhoneVerification() {
        EditProfileActivity activity = (EditProfileActivity) navigator;
        Intent intent = new Intent(activity, PhoneVerificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PHONE_NUMBER_BUNDLE_KEY", activity.getPhoneNumber());
        EditProfileViewModel viewModel = activity.viewModel;
        Pair<Integer, String> pair;
        String isdCode;
        // With no view model or countryInfo, the code falls back to an empty ISD code and country
        // id 0. The code goes as shown, for example "+44".
        if (viewModel != null && (pair = viewModel.countryInfo) != null) {
            isdCode = pair.second;
        } else {
            isdCode = "";
        }
        bundle.putString("COUNTRY_CODE_BUNDLE_KEY", isdCode);
        EditProfileViewModel countryViewModel = activity.viewModel;
        Pair<Integer, String> countryPair;
        int selectedCountryId;
        if (countryViewModel != null && (countryPair = countryViewModel.countryInfo) != null) {
            selectedCountryId = countryPair.first;
        } else {
            selectedCountryId = 0;
        }
        bundle.putInt("COUNTRY_ID_BUNDLE_KEY", selectedCountryId);
        bundle.putInt("VERIFICATION_TYPE_KEY", 2);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 2020);
        // The tracked label is the same text the phone action shows.
        AnalyticsUtils.trackEvent("edit_phone_number_tapped", activity.viewModel.getPhoneActionText(),
                activity.getPhoneNumber(), "", "", "", "");
    }

    /**
     * Sends the user data to the two-factor screen with entity type "email"; request code 4105
     * identifies its result.
     */
    public void openEmailVerification() {
        EditProfileActivity activity = (EditProfileActivity) navigator;
        Intent intent = new Intent(activity, Profile2FAActivity.class);
        Bundle bundle = AppUiHelpersKt.bundleOfString("entity_type", "email");
        bundle.putSerializable("user_data", activity.getUserData());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 4105);
        // Tracks add_email when no email is stored yet, otherwise edit_email.
        AnalyticsTracker.trackEvent("edit_email_tapped", "edit_profile_page",
                TextUtils.isEmpty(email) ? "add_email" : "edit_email",
                "", "button_tap");
    }

    /**
     * Called by the saver after a successful photo upload. The new thumb URL and flag go into
     * profileData before saveProfileToUser, so the stored user gets them together with
     * largeImageUrl; a missing extras bundle throws and is caught in the saver.
     */
    public void onThumbUpdated(Intent intent) {
        Bundle bundle = intent.getExtras();
        thumbUrl = bundle.getString("thumbUrl");
        profileSaver.profileData.setThumbUrl(thumbUrl);
        notifyPropertyChanged(711);
        boolean thumbExists = bundle.getBoolean("thumbExists");
        profileSaver.profileData.setThumbExists(thumbExists);
        profileSaver.saveProfileToUser();
        notifyPropertyChanged(452);
        if (navigator != null) {
            intent.getStringExtra("message");
            ((EditProfileActivity) navigator).binding.progressView.setVisibility(View.GONE);
        }
    }


    /**
     * Applies the returned vanity URL, then closes the screen with result 601. profileUpdated is
     * set after finish, so a later saveProfile on this activity goes back instead of saving again.
     */
    public void onHandleUpdated(Intent intent) {
        handle = intent.getStringExtra("vanity_url");
        notifyPropertyChanged(236);
        handleEmpty = TextUtils.isEmpty(handle);
        notifyPropertyChanged(173);
        notifyPropertyChanged(237);
        if (navigator != null) {
            intent.getStringExtra("message");
            EditProfileActivity activity = (EditProfileActivity) navigator;
            activity.binding.progressView.setVisibility(View.GONE);
            activity.setResult(601);
            activity.finish();
            activity.profileUpdated = true;
        }
    }

    /**
     * An empty phone asks to verify; any stored phone offers add or change.
     */
    public String getPhoneActionText() {
        if (TextUtils.isEmpty(phone)) return ResourceUtils.getString(R.string.verify_phone_number);
        else return ResourceUtils.getString(R.string.add_change);
    }

    public int getPhoneVisibility() {
        return TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE;
    }

    /**
     * Validates name, phone and email and toasts the last error found. When all pass and something
     * changed it copies the form into profileData and starts the update task; when nothing changed
     * it goes back.
     */
    public void saveProfile() {
        ((EditProfileActivity) navigator).hideKeyboard();

        int status;
        String errorString;

        if (TextUtils.isEmpty(((EditProfileActivity) navigator).binding.nameEditText.getText().trim())) {
            // Example: "Al" trimmed has 2 characters and fails the three-character minimum below,
            // while "Ali" passes.
            status = 0;
            errorString = ResourceUtils.getString(R.string.name_cannot_be_empty);
        } else if (((EditProfileActivity) navigator).binding.nameEditText.getText().trim().length() < 3) {
            status = 0;
            errorString = String.format(ResourceUtils.getString(R.string.name_min_chars), Integer.valueOf(3));
        } else {
            status = 1;
            errorString = "";
        }

        int phoneLength = ((EditProfileActivity) navigator).getPhoneNumber().trim().length();
        // An empty phone is allowed; 1 to 4 characters after trimming is invalid, 5 or more
        // passes. This check and the email one overwrite any earlier error, so only the last one
        // is shown.
        if (phoneLength > 0 && phoneLength < 5) {
            status = 0;
            errorString = ResourceUtils.getString(R.string.invalid_phone_number);
        }

        // The email comes from the field set at construction rather than from an input, and a
        // blank email is allowed.
        String email = this.email == null ? "" : this.email.trim();
        if (email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            status = 0;
            errorString = ResourceUtils.getString(R.string.invalid_email_address);
        }

        // An empty error string means every check passed, so no toast appears.
        if (!errorString.matches("")) {
            Toast.makeText(((EditProfileActivity) navigator).getApplicationContext(), errorString, Toast.LENGTH_SHORT).show();
        }

        if (status != 0) {
            EditProfileActivity activity = (EditProfileActivity) navigator;
            // Save only when the profile was not updated already and some field differs
            if (!(activity.profileUpdated
                    || activity.binding.nameEditText.getText().equals(activity.viewModel.name)
                    && activity.binding.bioInput.getText().equals(activity.viewModel.bio)
                    && activity.binding.handleInput.getText().equals(activity.viewModel.handle)
                    && activity.binding.cityInput.getText().equals(activity.viewModel.profileSaver.profileData.getCity()))) {
                EditProfileActivity saveActivity = (EditProfileActivity) navigator;
                // The progress view is shown before the request starts.
                saveActivity.binding.progressView.setVisibility(View.VISIBLE);
                EditProfileData.Builder builder = new EditProfileData.Builder(
                        saveActivity.binding.nameEditText.getText(), saveActivity.binding.handleInput.getText());
                builder.city = saveActivity.binding.cityInput.getText();
                builder.phone = saveActivity.getPhoneNumber();
                builder.email = this.email;
                builder.description = saveActivity.binding.bioInput.getText();
                EditProfileData data = builder.build();
                profileSaver.profileData.setName(data.getName());
                profileSaver.profileData.setHandle(data.getHandle());
                profileSaver.profileData.setCity(data.getCity());
                profileSaver.profileData.setDescription(data.getDescription());
                profileSaver.profileData.setPhone(data.getPhone());
                profileSaver.profileData.setEmail(data.getEmail());
                // The city id comes from this view model rather than from the form.
                profileSaver.profileData.setCityId(cityId);
                // The new name is written to preferences before the request result is known.
                PrefsHelper.putString("username", data.getName());
                EditProfileData profileData = profileSaver.profileData;
                // The task receives the fields in this fixed order: name, phone, email,
                // description, city, city id as text, handle.
                String[] params = {profileData.getName(), profileData.getPhone(), profileData.getEmail(),
                        profileData.getDescription(), profileData.getCity(),
                        Integer.toString(profileData.getCityId()), profileData.getHandle()};
                // Runs on AsyncTask's thread pool executor so the request stays off the UI thread.
                new Disposer.UpdateProfileTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } else {
                ((EditProfileActivity) navigator).onBackPressed();
            }
        }
    }

    /**
     * Compares the button text with add_photo, ignoring case: without a photo it logs the tap and
     * opens media selection with request code 850; with one it hides the keyboard and shows photo
     * options after 200 ms.
     */
    public void onPhotoClicked() {
        String buttonText = profileSaver.getPhotoButtonText();
        if (buttonText.equalsIgnoreCase(ResourceUtils.getString(R.string.add_photo))) {
            AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
            builder.eventName = "profile_change_photo";
            builder.var1 = "edit_profile";
            builder.var2 = "tapped_add_profile_photo";
            builder.var5 = "";
            builder.var4 = "button_tap";
            builder.send();
            ComponentActivity activity = (EditProfileActivity) navigator;
            Intent intent = new Intent(activity, SelectMediaActivity.class);
            intent.putExtra("source", SelectMediaSource.EDIT_PROFILE);
            activity.startActivityForResult(intent, 850);
        } else {
            EditProfileActivity activity = (EditProfileActivity) navigator;
            activity.hideKeyboard();
            try {
                // Posting with a delay gives the keyboard time to close first; an exception here
                // is logged, not thrown.
                new Handler().postDelayed(new PhotoOptionsRunnable(activity), 200L);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
    }

    /**
     * Tracks the tap even when navigator is null, then opens the cover screen without asking for a
     * result.
     */
    public void onEditCoverPhotoClicked() {
        AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
        builder.eventName = "profile_edit_cover_photo";
        builder.var1 = "prev_edit_profile_trigger";
        builder.var2 = "tapped_edit_cover_photo";
        builder.var3 = "";
        builder.var5 = "";
        builder.var4 = "button_tap";
        builder.var6 = "";
        builder.send();

        EditProfileNavigator navigator = (this.navigator);
        if (navigator == null) return;

        Activity activity = (EditProfileActivity) navigator;
        activity.startActivity(new Intent(activity, CoverPhotoActivity.class));
    }

    /**
     * Breaks the links both ways: the saver loses its callback and stops listening, and this view
     * model drops navigator and saver, so late upload results find a null callback and do nothing.
     */
    @Override
    public void onDestroy() {
        navigator = null;
        EditProfileSaver saver = profileSaver;
        saver.callback = null;
        Disposer.removeListener(saver);
        profileSaver = null;
    }
}
