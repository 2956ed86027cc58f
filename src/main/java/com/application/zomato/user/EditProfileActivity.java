/*
 * Hosts the profile edit form. createIntent flattens a User into intent extras, and
 * buildProfileData reads those extras back into the EditProfileData that createViewModel hands to
 * the view model. onCreate reads binding and viewModel only after super.onCreate; it checks
 * viewModel for null but uses binding directly. onActivityResult applies what the screens launched
 * from the form send back (a new email, a picked city, chosen photos or a verified phone) to the
 * view model, and most of these paths then refresh the shared user. Leaving by back or the home
 * button hides the keyboard and finishes.
 */
package com.application.zomato.user;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.data.User;
import com.application.zomato.data.UserProfileTour;
import com.application.zomato.user.network.EditProfileData;
import com.application.zomato.user.usermanager.UserManager;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.mediakit.photos.photos.model.Photo;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import app.resources3.KeyboardPaddingHelper;
import app.resources3.ListUtils;
import app.ui.base.BaseResActivity;
import app.lib.ui.input.filters.NameInputFilter;
import app.binding.FormLayoutBinding;
import app.upload.store.Disposer;
import app.user.profile.edit.EditProfileSaver;
import app.user.profile.edit.EditProfileViewModel;
import app.main.core.user.ProfileTourRunnable;
import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Objects;

public class EditProfileActivity extends BaseResActivity implements EditProfileViewModel.EditProfileNavigator {
    public boolean isInitialized = false;
    public FormLayoutBinding binding;
    public EditProfileViewModel viewModel;

    /**
     * Hides the bottom sheet and resets the status bar colour only when the sheet is showing, so
     * calling it with nothing shown changes nothing.
     */
    public static void hideProgressIfShowing(EditProfileActivity activity) {
        if (activity.binding.bottomSheet.isShowing()) {
            activity.binding.bottomSheet.hide();
            ViewUtils.setStatusBarColor(activity, R.color.sushi_black);
        }
    }

    /**
     * Returns null for a null user, so callers must check before starting it. Each key written
     * here must match the key buildProfileData or onCreate reads, and trigger_page is always the
     * literal Settings_page, whatever the user holds.
     */
    public static Intent createIntent(Context context, User user) {
        if (user == null) {
            return null;
        }
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("name", user.get_name());
        intent.putExtra("city", user.get_city());
        intent.putExtra("phone", user.getMobile());
        intent.putExtra("email", user.getEmail());
        intent.putExtra("bio", user.getBio());
        intent.putExtra("thumb_exists", user.isThumbExists());
        intent.putExtra("thumb_url", user.get_thumb_image());
        intent.putExtra("city_id", user.getCityId());
        intent.putExtra("vanity_url", user.getVanityUrl());
        intent.putExtra("cover_photo", user.getCoverPhoto());
        intent.putExtra("country_id", user.getCountryId());
        intent.putExtra("country_isd_code", user.getCountryISDCode());
        // Read back in onCreate rather than in buildProfileData, and used there only when the
        // stored value is a UserProfileTour.
        intent.putExtra("tour_obj", user.getTourObj());
        intent.putExtra("is_email_change_allowed", user.isEmailChangeAllowed());
        intent.putExtra("trigger_page", "Settings_page");
        return intent;
    }

    /**
     * Sets the content view and keeps the binding for later field access; the cast assumes
     * form_layout generates a FormLayoutBinding.
     */
    @Override
    public ViewDataBinding inflateBinding() {
        this.binding = (FormLayoutBinding) DataBindingUtil.setContentView(this, R.layout.form_layout);
        return this.binding;
    }

    /**
     * The initial form data is rebuilt from the launching intent each time the view model is
     * created.
     */
    @Override
    public ViewModel createViewModel(Bundle bundle) {
        this.viewModel = new EditProfileViewModel(buildProfileData(), this);
        return this.viewModel;
    }

    @Override
    public void bindViewModel() {
        this.binding.setViewModel(this.viewModel);
    }

    /**
     * Missing city, phone and email become empty strings, but a missing name, bio, thumb URL,
     * cover photo or ISD code stays null. Missing ints become 0, and email change defaults to
     * allowed. With no intent at all, the builder gets an empty name and vanity URL, and every
     * other field keeps the builder's own default.
     */
    public final EditProfileData buildProfileData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            int countryId = intent.getIntExtra("country_id", 0);
            String countryIsdCode = intent.getStringExtra("country_isd_code");
            String name = intent.getStringExtra("name");
            String city = intent.getStringExtra("city") != null ? intent.getStringExtra("city") : "";
            String phone = intent.getStringExtra("phone") != null ? intent.getStringExtra("phone") : "";
            String email = intent.getStringExtra("email") != null ? intent.getStringExtra("email") : "";
            String bio = intent.getStringExtra("bio");
            // containsKey separates an absent key, which gives an empty string, from a present
            // one; a key that is present but holds null stays null.
            String vanityUrl = intent.getExtras().containsKey("vanity_url") ? intent.getStringExtra("vanity_url") : "";
            boolean thumbExists = intent.getBooleanExtra("thumb_exists", false);
            boolean emailChangeAllowed = intent.getBooleanExtra("is_email_change_allowed", true);
            String thumbUrl = intent.getStringExtra("thumb_url");
            int cityId = intent.getIntExtra("city_id", 0);
            String coverPhoto = intent.getStringExtra("cover_photo");
            String triggerPage = intent.getExtras().containsKey("trigger_page") ? intent.getStringExtra("trigger_page") : "";
            EditProfileData.Builder builder = new EditProfileData.Builder(name, vanityUrl);
            builder.city = city;
            builder.phone = phone;
            builder.email = email;
            builder.bio = bio;
            builder.thumbExists = thumbExists;
            builder.thumbUrl = thumbUrl;
            builder.cityId = cityId;
            builder.countryId = countryId;
            builder.countryIsdCode = countryIsdCode;
            builder.triggerPage = triggerPage;
            builder.coverPhoto = coverPhoto;
            builder.isEmailChangeAllowed = emailChangeAllowed;
            return builder.build();
        }
        EditProfileData.Builder emptyBuilder = new EditProfileData.Builder("", "");
        return emptyBuilder.build();
    }

    public String getEnteredText() {
        return this.binding.footerText.getText().toString();
    }

    /**
     * Only hides the keyboard. An exception from that is logged and swallowed, so onBackPressed
     * still reaches finish().
     */
    public void logExitEvent() {
        try {
            KeyboardPaddingHelper.hideKeyboard(this);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * View-taking click handler that goes through onBackPressed, so the keyboard is hidden before
     * the screen closes.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ArrayList photos;
        if (requestCode != 4105) {
            if (requestCode != 17011) {
                if (requestCode != 850) {
                    // Only the phone case falls through to the code after this chain, and only
                    // when all three OTP extras are present; every other path returns inside the
                    // chain.
                    if (requestCode != 2020 || resultCode != -1 || intent == null || !intent.hasExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY") || !intent.hasExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY") || !intent.hasExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY")) {
                        return;
                    }
                } else if (resultCode == -1 && intent != null && !ListUtils.isNullOrEmpty(photos = (ArrayList) intent.getSerializableExtra("selected_media_photo_list"))) {
                    String imageUri = ((Photo) photos.get(0)).getImageUri();
                    EditProfileSaver disposer = this.viewModel.profileSaver;
                    Objects.requireNonNull(disposer);
                    Context context = Disposer.getContext();
                    // The upload runs on the shared thread-pool executor with the image URI as its
                    // single parameter, so it doesn't wait behind other tasks on the serial
                    // executor. The overlay is made visible once the task has started.
                    new Disposer.UploadTask(disposer).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imageUri);
                    this.binding.overlayLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            } else if (resultCode != -1 || intent == null || intent.getExtras() == null) {
                return;
            } else {
                // The event is logged before the location is checked, so a location without a city
                // is still tracked.
                AnalyticsTracker.trackEvent("selected_location", "edit_profile_page", "", "", "button_tap");
                ZomatoLocation zomatoLocation = (ZomatoLocation) intent.getExtras().getSerializable("extra_zomato_location");
                if (zomatoLocation != null) {
                    City city = zomatoLocation.getCity();
                    if (city == null) {
                        return;
                    }
                    // cityId is changed before the names are compared, even when the name turns
                    // out to be the same.
                    this.viewModel.cityId = city.getId();
                    EditProfileViewModel cityViewModel = this.viewModel;
                    String name = city.getName();
                    // Save is enabled only when the old and new names differ. For example, going
                    // from Delhi to Pune enables it, and picking the same name again disables it.
                    // When either name is null, the save state is left as it was.
                    if (!(cityViewModel.city == null || name == null)) {
                        cityViewModel.setSaveEnabled(!cityViewModel.city.equals(name));
                    }
                    // The name is stored even when it is null, and the binding is notified so the
                    // bound city field redraws.
                    cityViewModel.city = name;
                    cityViewModel.notifyPropertyChanged(107);
                    return;
                }
                return;
            }
        } else if (resultCode == -1 && intent != null) {
            // An empty or missing new_email is ignored. Otherwise the view model is updated, the
            // saver's user is changed and saved, and then the shared user is refreshed.
            String newEmail = intent.getStringExtra("new_email");
            if (!TextUtils.isEmpty(newEmail)) {
                EditProfileViewModel emailViewModel = this.viewModel;
                emailViewModel.email = newEmail;
                emailViewModel.notifyPropertyChanged(172);
                emailViewModel.profileSaver.user.setEmail(newEmail);
                emailViewModel.profileSaver.saveUser();
                UserManager.instance.refreshUser();
                return;
            }
            return;
        } else {
            return;
        }
        // Reached only from the verified-phone branch. The country id would fall back to 1, but
        // the guard above already requires that extra.
        EditProfileViewModel phoneViewModel = this.viewModel;
        phoneViewModel.phone = intent.getStringExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY");
        phoneViewModel.notifyPropertyChanged(424);
        EditProfileViewModel countryViewModel = this.viewModel;
        countryViewModel.countryInfo = new Pair<>(Integer.valueOf(intent.getIntExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY", 1)), intent.getStringExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY"));
        countryViewModel.notifyPropertyChanged(130);
        // The button text and the visibility of the ISD field and divider are read back from the
        // view model after its phone and country change, and set on the views directly.
        this.binding.submitButton.setText(this.viewModel.getPhoneActionText());
        this.binding.isdEditText.setVisibility(this.viewModel.getPhoneVisibility());
        this.binding.dividerView.setVisibility(this.viewModel.getPhoneVisibility());
        UserManager.instance.refreshUser();
    }

    /**
     * Doesn't call super: it hides the keyboard and finishes directly.
     */
    @Override
    public void onBackPressed() {
        logExitEvent();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupActionBar();
        // The load event is tagged with trigger_page when the launching intent carries it,
        // otherwise with an empty string.
        AnalyticsTracker.trackEvent("Edit Profile load", (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("trigger_page")) ? "" : getIntent().getStringExtra("trigger_page"), "", "", "passive");
        EditProfileViewModel editProfileViewModel = this.viewModel;
        // The profile tour starts only when the view model exists, has no phone, and tour_obj
        // holds a UserProfileTour. It is posted to the bottom sheet's queue, so it runs later
        // rather than inside onCreate.
        if (editProfileViewModel != null && TextUtils.isEmpty(editProfileViewModel.phone) && getIntent().hasExtra("tour_obj") && getIntent().getExtras() != null && (getIntent().getExtras().get("tour_obj") instanceof UserProfileTour)) {
            UserProfileTour userProfileTour = (UserProfileTour) getIntent().getSerializableExtra("tour_obj");
            if (userProfileTour != null) {
                this.binding.bottomSheet.post(new ProfileTourRunnable(this, userProfileTour));
            }
        }
        // setFilters replaces any filters the layout put on the name field, leaving the name
        // filter as the only one.
        this.binding.nameEditText.setFilters(new InputFilter[]{new NameInputFilter()});
    }

    /**
     * 16908332 is the platform's android.R.id.home, the toolbar's up button. It is handled like
     * back so the keyboard is hidden first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /** Set once the profile was saved from this screen; a later save then just goes back. */
    public boolean profileUpdated = false;

    /** The phone number the form shows (set by the phone verification's answer). */
    public String getPhoneNumber() {
        // Reads the same footer text view that getEnteredText reads.
        return this.binding.footerText.getText().toString();
    }

    /** The profile as the form holds it (the two-factor screen reads it). */
    public EditProfileData getUserData() {
        // Returns the saver's own data object rather than a copy, so the caller's changes reach
        // the saver.
        return this.viewModel.profileSaver.profileData;
    }

    /**
     * Unlike logExitEvent, an exception thrown here is not caught.
     */
    public void hideKeyboard() {
        KeyboardPaddingHelper.hideKeyboard(this);
    }
}
