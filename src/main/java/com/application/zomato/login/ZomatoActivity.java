/*
 * Runs the login screen. It builds the phone, social and email entry points from stored login
 * configuration, then sends each chosen method one of two ways. When the "oauth_enabled"
 * preference is set, it hands a LoginAction to the base class's action executor; otherwise it
 * calls LoginRepository.loginApi directly with a callback. Sub-screens slide in over the base
 * screen, and each one pushes its code onto screenStack, which onBackPressed pops to decide what
 * to hide. OTP and email verification results end in handleLoginResponse, while social and email
 * logins report through onLoginDetails and onLoginVerified. onLoginDetails stores the user and
 * tokens in PrefsHelper and navigates home. onActivityResult consumes results from the country
 * picker, the OTP verification screen, the credential hint pickers and location settings.
 */
package com.application.zomato.login;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.application.zomato.R;
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse;
import com.application.zomato.language.LanguageBottomSheet;
import com.application.zomato.main.DeferredDeeplinkBroadcastReceiver;
import com.application.zomato.phoneverification.view.OTPVerificationActivity;
import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.library.zomato.ordering.common.JumboPerfTrace;
import com.library.zomato.ordering.location.BaseLocationManager;
import com.library.zomato.ordering.preferences.data.PreferencesApiService;
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl;
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.loginkit.LoginSource;
import com.zomato.loginkit.model.LoginData;
import com.zomato.loginkit.model.LoginDetails;
import com.zomato.loginkit.model.LoginOTPVerificationResponse;
import com.zomato.loginkit.model.OauthToken;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data;
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet;
import com.zomato.zdatakit.response.Place;

import eightbitlab.com.blurview.BlurView;

import app.core.basics.permissions.PermissionHelper;
import app.core.basics.utils.CommonUtils;
import app.activity.ActivityTracker;
import app.http.GsonHelper;
import app.tracing.TraceManager;
import app.analytics2.EventTracker;
import app.resources3.KeyboardPaddingHelper;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.login.BaseLoginActivity;
import app.login.LoginActions;
import app.auth.listeners.AuthProfileListener;
import app.auth.listeners.FacebookAuthListener;
import app.auth.listeners.GenericAuthListener;
import app.auth.listeners.GoogleAuthListener;
import app.auth.listeners.OtpVerificationListener;
import login.flow.LoginAction;
import app.login.model.FailureData;
import app.login.model.OtpData;
import app.login.model.OtpMetaData;
import app.login.model.OtpStatusResponse;
import app.login.model.SendOtpRequest;
import app.login.model.SignUpWithOtpData;
import app.auth.token.NetworkUtils;
import app.auth.social.FacebookAuthData;
import app.auth.social.FacebookLoginHelper;
import app.auth.social.GoogleAuthData;
import app.auth.social.GoogleLoginHelper;
import app.core.network.headers.HeaderCache;
import app.core.ui.dialogs.PermissionDialogHelper;
import app.core.ui.common.vernacular.VernacularStrings;
import com.google.android.gms.auth.api.Auth;
import app.gms.crash.CrashReporter;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;
import app.location.LocationCacheManager;
import app.location.LocationObserver;
import app.preferences.data.PreferenceStaticState;
import app.lib.ordering.utils.LoginConfigUtils;
import app.locale.LocaleUtils;
import app.login2.BackArrowListener;
import app.login2.BackButtonListener;
import app.login2.BlurVisibilityObserver;
import app.login2.BlurredBackgroundHolder;
import app.login2.CountryPickerClickListener;
import app.login2.CreateAccountClickListener;
import app.login2.LoginDetailsResponseCallback;
import app.login2.EmailOtpResendCallback;
import app.login2.LoginOtpVerificationCallback;
import app.login2.FacebookLinkAccountListener;
import login.flow.LoginActionListener;
import app.login2.GoogleConnectionFailedListener;
import app.login2.GoogleLinkAccountListener;
import app.login2.LoginDetailsLocationCallback;
import app.login2.InputTextWatcher;
import app.login2.KeyboardVisibilityListener;
import app.login2.LanguageClickListener;
import app.login2.LinkAccountClickListener;
import app.login2.LoginAnalytics;
import app.login2.LoginApi;
import app.login2.LoginButtonResizer;
import app.login2.LoginResponseCallback;
import app.login2.LoginHelper;
import app.login2.LoginOptionClickListener;
import app.login2.LoginOtpCallback2;
import app.login2.LoginPageClickListener;
import app.login2.LoginRepository;
import app.login2.LoginRequestCallback;
import app.login2.LoginScreenHolder;
import app.login2.LoginStateObserver;
import app.login2.LoginViewHolder;
import app.login2.MobileInputWatcher;
import app.login2.MoreLoginClickListener;
import app.login2.NameInputWatcher;
import app.login2.OpenEmailAppClickListener;
import app.login2.OtpCountdownTimer;
import app.login2.OtpEditorActionListener;
import app.login2.OtpVerifyCallback;
import app.login2.OtpViewHolder;
import app.login2.PaddingAnimatorListener;
import app.login2.BackClickListener2;
import app.login2.PersonalDetailsSubmitListener;
import app.login2.PhoneFocusListener;
import app.login2.PhoneInputWatcher;
import app.login2.PhoneNumberRemovedListener;
import app.login2.ResendEmailClickListener;
import app.login2.SendOtpClickHandler;
import app.login2.PhoneVerificationCallback;
import app.login2.ShowOtpPageClickListener;
import app.login2.SignupPageClickListener;
import app.login2.SkipLoginClickListener;
import app.login2.SmartLockHintRunnable;
import app.login2.ToolbarBackListener;
import app.login2.WindowInsetsListener;
import app.profile.input.LetterSpaceFilter;
import app.session.SessionUtils;
import blur.view.engine.BlurViewController;
import blur.view.engine.RenderBlurAlgorithm;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.CancellationException;

public class ZomatoActivity extends BaseLoginActivity<LoginOTPVerificationResponse>
        implements DeferredDeeplinkBroadcastReceiver.DeferredDeeplinkListener,
        SharedPreferences.OnSharedPreferenceChangeListener, LoginActions, LocationObserver,
        LanguageBottomSheet.LanguageChangeListener, MoreLoginBottomSheet.ButtonClickListener {

    public static final String TAG = ZomatoActivity.class.getSimpleName();
    /**
     * Holds the email OTP state: verificationUuid, retry interval and verify message. submitSignup
     * sets verificationUuid to the typed email. onLoginDetails overwrites the state from the login
     * metadata on OTP and email-signup success. resendEmailOtp and showEmailOtpPage read it.
     */
    public final OtpMetaData otpState = new OtpMetaData("", 0, null, null, null);
    // Screen codes of the login flow; 87 is the base login screen
    public final Stack<Integer> screenStack = new Stack<>();
    /**
     * Main-thread handler for delayed keyboard and hint-picker tasks. onDestroy clears all of its
     * callbacks, so a delayed task cannot touch views after the activity is gone.
     */
    public final Handler handler = new Handler();
    public LoginViewHolder viewBinding;
    /**
     * Display height in pixels, read in onCreate. animateIn and hideViewAnimated use it as the
     * slide distance, so each sub-screen enters from and leaves to just below the visible area.
     */
    public int screenHeight;
    public LoginViewHolder.FormViewHolder emailLoginViewHolder;
    public LoginViewHolder.FormViewHolder signupViewHolder;
    public LoginScreenHolder.PersonalDetailsHolder personalDetailsViewHolder;
    public LoginScreenHolder.SocialLoginOptionsHolder linkAccountViewHolder;
    public LoginViewHolder.AlternateFormViewHolder emailOtpViewHolder;
    public OtpViewHolder otpViewHolder;
    public OtpViewHolder switchDeeplinkViewHolder;
    public GoogleApiClient googleApiClient;

    public ProgressDialog progressDialog;

    public boolean fromSplash;
    public boolean checkZomatoActivity;

    /**
     * Identifier returned by the server, or taken from a hash deep link. requestEmailOtp sends it
     * as the URL key, so it must be set before that call.
     */
    public String identifierHash;
    public String triggerIdentifier = "";
    public boolean phoneLoginEnabled = true;
    /**
     * Character count of whichever form field is current. The personal-details and signup screens
     * use it to decide whether their submit button starts enabled.
     */
    public int inputLength = 0;
    /**
     * Last email typed or picked. openLoginPage restores it into the field, and submitSignup
     * requires it together with signupInput.
     */
    public String email = "";
    /**
     * Name typed or picked for signup. It is cleared when the user backs out of the signup or
     * email login screen.
     */
    public String signupInput = "";
    public int previousPage = 0;
    /**
     * At most one OTP countdown runs at a time. A new one cancels the old before replacing it, and
     * onDestroy cancels the last.
     */
    public CountDownTimer countDownTimer = null;
    /**
     * Chooses between the "deeplink" and "manual" event names when email login succeeds or fails.
     * The deep-link intent handlers set it to true.
     */
    public boolean isDeeplinkFlow = true;
    public String phoneNumber = "";
    /**
     * Numeric country of the phone number. sendOtp treats id 1 specially by requiring exactly 10
     * digits.
     */
    public int countryId;
    public String countryIsdCode;
    /**
     * When true, the phone field does not use the credential hint picker. It is read from
     * preferences in onCreate and set after the picker returns. Preference changes to a
     * non-default country also set it.
     */
    public boolean disablePhoneSelection = false;
    /**
     * Set to false when the phone hint picker returns. While it is true, the Facebook and Google
     * buttons ignore taps.
     */
    public boolean isLoginInProgress = false;
    public String sourceKey = "";
    public MoreLoginBottomSheet moreLoginSheet;
    /**
     * Login methods to display, either parsed from the "login_buttons" preference or filled by
     * loadLoginOptions. onCreate splits them into phone, always-shown icons and the "more" sheet.
     */
    public ArrayList<LoginOptionButtonV2> loginOptions = new ArrayList<>();
    public String headingText = null;
    public LoginHelper analyticsHelper;
    public LoginRepository authService;
    /**
     * Animates an integer from 0 to the sushi_zero dimension. onCreate attaches a
     * PaddingAnimatorListener and sets a 150 ms duration.
     */
    public final ValueAnimator logoAnimator = ValueAnimator.ofInt(0,
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_zero));
    public boolean isCredentialPickerShown = false;
    /**
     * Computed once in onCreate. The credential hint results (request codes 22, 23 and 24) are
     * acted on only when Play services were available.
     */
    public Boolean isGooglePlayAvailable = Boolean.FALSE;

    public ZomatoActivity() {
        super();
        // Starts the stack with the base screen, so the first back press from a sub-screen has a
        // screen to return to.
        screenStack.push(87);
    }

    /**
     * Resends the email OTP for the address stored in otpState.verificationUuid with refresh set
     * to true. It does nothing when no address was recorded. The callback receives the resend
     * button and the two text views so it can update them when the request finishes.
     */
    public static void resendEmailOtp(ZomatoActivity activity) {
        OtpMetaData otpState = activity.otpState;
        if (otpState != null) {
            String verificationUuid = otpState.verificationUuid;
            if (verificationUuid != null) {
                ZButton resendButton = activity.otpViewHolder.secondaryButton;
                LoginViewHolder.AlternateFormViewHolder holder = activity.emailOtpViewHolder;
                ZTextView primaryText = holder.primaryText;
                ZTextView secondaryText = holder.secondaryText;
                activity.requestOtp(new OtpData(verificationUuid),
                        new EmailOtpResendCallback(activity, resendButton, primaryText, secondaryText), true);
            }
        }
    }

    /**
     * Short toast that is dropped when the activity is finishing or destroyed, or when the message
     * is empty. showToastMessage is the long, vertically centred variant.
     */
    public static void showToastIfAlive(final ZomatoActivity activity, final String msg) {
        if (!activity.isFinishing()
                && !activity.isDestroyed()
                && !TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onCreate reads the "source_key" extra into sourceKey. It is used in analytics, and the value
     * "SplashScreen" makes onCreate start location detection.
     */
    public static Intent createIntent(Context context, String source) {
        Intent intent = new Intent(context, ZomatoActivity.class);
        intent.putExtra("source_key", source);
        return intent;
    }

    /**
     * Extracts hash and token from the intent. If both are non-empty, the token is verified.
     *
     * @param intent
     */
    public final void handleHashTokenIntent(Intent intent) {
        String hash = intent.getStringExtra("hash");
        String token = intent.getStringExtra("token");

        if (!TextUtils.isEmpty(hash) && !TextUtils.isEmpty(token)) {
            // Stored before the request because requestEmailOtp reads identifierHash as its URL
            // key.
            identifierHash = hash;
            requestEmailOtp(token, true);
            isDeeplinkFlow = true;
        }
    }

    @Override
    public void onDeferredDeeplink() {
        // Reads the deep link saved under "DEEPLINK_URL_KEY". A link containing
        // "bypass_login=true" skips login as a bypass rather than a tap, which changes the
        // analytics event sent in skipLogin.
        String deeplinkUri = PrefsHelper.getString("DEEPLINK_URL_KEY", "");
        if (!TextUtils.isEmpty(deeplinkUri) && deeplinkUri.contains("bypass_login=true")) {
            skipLogin(false);
        }
    }

    @Override
    public void onLoginOptionSelected(LoginOptionButtonV2 data) {
        // Facebook and Google logins are not started while isLoginInProgress is set. Email always
        // opens the email login page, and other types are ignored.
        LoginAnalytics loginAnalytics = LoginAnalytics.INSTANCE;
        if ("facebook".equalsIgnoreCase(data.getType())) {
            if (!isLoginInProgress) {
                startFacebookLogin();
                loginAnalytics.trackFeatureTapped("continue_with_facebook", sourceKey);
            }
        } else if ("google".equalsIgnoreCase(data.getType())) {
            if (!isLoginInProgress) {
                startGoogleLogin();
                loginAnalytics.trackFeatureTapped("continue_with_google", sourceKey);
            }
        } else if ("email".equalsIgnoreCase(data.getType())) {
            this.openLoginPage(viewBinding.rootView);
            loginAnalytics.trackFeatureTapped("continue_with_email", sourceKey);
        }
    }

    public final void handleLoginDataIntent(Intent intent) {
        // The "tapped_login_link" event is sent for every intent handled here, even one with no
        // "login_data" extra. The login itself runs only when the parcel is present.
        LoginData loginData = (LoginData) intent.getParcelableExtra("login_data");
        getAnalytics().trackEvent("tapped_login_link");
        if (loginData != null) {
            loginWithEmailData(loginData, true);
            isDeeplinkFlow = true;
        }
    }

    /**
     * Routes a verification response. A non-empty access token completes login through
     * onLoginDetails with source OTP. Without one, the login case decides the next screen: 1 shows
     * personal details and 3 shows account linking, both only for the user-detail response type.
     * Any other value does nothing, and a null case shows a retry toast.
     */
    public final <T extends LoginOTPVerificationResponse> void handleLoginResponse(T responseData) {
        String accessToken = responseData.getAccessToken();
        AnalyticsEvent.Builder responseEvent = AnalyticsEvent.builder();
        responseEvent.eventName = "login_response";
        responseEvent.var1 = "app_login";
        responseEvent.var2 = phoneNumber;
        responseEvent.var3 = String.valueOf(responseData.getLoginCase());
        responseEvent.var4 = "" + countryId;
        responseEvent.var5 = "";
        responseEvent.var6 = "";
        responseEvent.send();
        if (!TextUtils.isEmpty(accessToken)) {
            LoginDetails loginDetails = new LoginDetails();
            loginDetails.setAccessToken(accessToken);
            loginDetails.setExtraText(responseData.getEmail());
            loginDetails.setName(responseData.getName());
            loginDetails.setThumb(responseData.getThumb());
            if (responseData.getOauthToken() != null) loginDetails.setToken(responseData.getOauthToken());
            // The nested user id overrides the top-level id when it is non-zero. For example, a
            // top-level id of 5 with a user id of 9 stores 9.
            if (responseData.getId() != 0) loginDetails.setId(responseData.getId());
            if (responseData.getUser() != null)
                if (responseData.getUser().getId() != 0) loginDetails.setId(responseData.getUser().getId());
            onLoginDetails(LoginSource.OTP, loginDetails);
        } else {
            // Kept so that later steps for this user can send the hash back, such as linking an
            // existing account or the email OTP.
            identifierHash = responseData.getIdentifierHash();

            if (responseData.getLoginCase() != null) {
                switch (responseData.getLoginCase()) {
                    case 1: {
                        if (responseData instanceof LoginOTPVerificationUserDetailResponse)
                            showPersonalDetails((LoginOTPVerificationUserDetailResponse) responseData);
                        break;
                    }

                    case 3: {
                        if (responseData instanceof LoginOTPVerificationUserDetailResponse) {
                            LoginOTPVerificationUserDetailResponse userDetailResponse = (LoginOTPVerificationUserDetailResponse) responseData;

                            // Pushed before the views are filled. While 93 is on top,
                            // onBackPressed ignores back presses, so the user must pick an option.
                            screenStack.push(93);
                            viewBinding.frame.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white));

                            if (userDetailResponse.getLoginMethods() != null) {
                                for (String loginMethod : userDetailResponse.getLoginMethods()) {
                                    if (loginMethod != null) {
                                        switch (loginMethod) {
                                            case "facebook":
                                                linkAccountViewHolder.facebookLayout.setVisibility(View.VISIBLE);
                                                linkAccountViewHolder.facebookLogo.setImageResource(R.drawable.icon_facebook);
                                                linkAccountViewHolder.facebookName.setText(userDetailResponse.getName());
                                                linkAccountViewHolder.facebookEmail.setText(userDetailResponse.getEmail());
                                                break;

                                            case "google":
                                                linkAccountViewHolder.googleLayout.setVisibility(View.VISIBLE);
                                                linkAccountViewHolder.googleLogo.setImageResource(R.drawable.icon_sidebar_google);
                                                linkAccountViewHolder.googleName.setText(userDetailResponse.getName());
                                                linkAccountViewHolder.googleEmail.setText(userDetailResponse.getEmail());
                                                break;

                                            case "email":
                                                linkAccountViewHolder.emailLayout.setVisibility(View.VISIBLE);
                                                linkAccountViewHolder.emailLogo.setImageResource(R.drawable.icon_nav_mail);
                                                linkAccountViewHolder.emailName.setText(userDetailResponse.getName());
                                                linkAccountViewHolder.emailEmail.setText(userDetailResponse.getEmail());
                                                break;

                                            default:
                                                break;
                                        }
                                    }
                                }

                                // Each flag is "1" when the matching row is visible. These are the
                                // rows this response made visible, plus any left visible from
                                // earlier.
                                String isGoogleAccountLinkingExists = linkAccountViewHolder.googleLayout.getVisibility() == View.VISIBLE ? "1" : "0";
                                String isFacebookAccountLinkingExists = linkAccountViewHolder.facebookLayout.getVisibility() == View.VISIBLE ? "1" : "0";
                                String isMailAccountLinkingExists = linkAccountViewHolder.emailLayout.getVisibility() == View.VISIBLE ? "1" : "0";

                                AnalyticsEvent.Builder impressionEvent = AnalyticsEvent.builder();
                                impressionEvent.eventName = "link_account_impression";
                                impressionEvent.var1 = "app_login";
                                impressionEvent.var2 = "";
                                impressionEvent.var3 = isGoogleAccountLinkingExists;
                                impressionEvent.var4 = isFacebookAccountLinkingExists;
                                impressionEvent.var5 = isMailAccountLinkingExists;
                                impressionEvent.var6 = "";
                                impressionEvent.send();

                                linkAccountViewHolder.facebookLayout
                                        .setOnClickListener(new FacebookLinkAccountListener(this, userDetailResponse));

                                linkAccountViewHolder.googleLayout
                                        .setOnClickListener(new GoogleLinkAccountListener(this, userDetailResponse));

                                linkAccountViewHolder.emailLayout
                                        .setOnClickListener(new LinkAccountClickListener(this));

                                linkAccountViewHolder.createAccountButton
                                        .setOnClickListener(new CreateAccountClickListener(this, userDetailResponse));
                            }

                            getAnalytics()
                                    .animateIn(linkAccountViewHolder.containerView, screenHeight);
                        }
                        break;
                    }

                    default:
                        break;
                }
            } else {
                showToastMessage(getResources().getString(R.string.error_please_try_again));
            }
        }
    }

    public final void hideViewAnimated(final View view) {
        // Moves the view down by screenHeight over 300 ms and then hides it. Callers pop
        // screenStack first, so the start listener sees the screen being returned to.
        Animation slideUpAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, screenHeight);
        slideUpAnimation.setDuration(300L);
        slideUpAnimation.setInterpolator(new FastOutSlowInInterpolator());
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (screenStack.isEmpty()) {
                    return;
                }
                // Returning to the base screen (87) restores the transparent status bar and frame
                // that the sub-screens had turned white.
                if (screenStack.peek() == 87) {
                    ViewUtils.setStatusBarColor(ZomatoActivity.this, R.color.color_transparent);
                    viewBinding.frame.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is applied only after the animation ends, so the view stays visible while
                // it slides out. The keyboard is then hidden for the root window.
                view.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(viewBinding.rootView.getWindowToken(), 0);
            }
        });
        view.startAnimation(slideUpAnimation);
    }

    public final boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void onGoogleAuthData(GoogleAuthData googleAuthData) {
        // In the direct path, the Google id token and verified flag go to authGoogle. The callback
        // also receives the Google data, and LoginOtpCallback2 reports back under source GOOGLE.
        if (PrefsHelper.getBoolean("oauth_enabled", false)) {
            LoginActionListener<LoginOTPVerificationResponse> executor = getAuthActions();
            if (executor != null) {
                executor.onAction(new LoginAction.GoogleLogin(googleAuthData));
            }
        } else {
            LoginRepository repository = getAuthService();
            LoginOtpCallback2 callback = new LoginOtpCallback2<>(LoginSource.GOOGLE, this);
            Objects.requireNonNull(repository);
            callback.onStart();
            LoginApi api = LoginRepository.loginApi;
            String token = googleAuthData.getIdToken();
            boolean isSignUp = googleAuthData.getVerified();
            Map<String, String> versionMap = NetworkUtils.getVersionMap();
            api.authGoogle(token, isSignUp, versionMap).enqueue(new LoginDetailsLocationCallback(callback, googleAuthData));
        }
    }

    /**
     * Re-reads each localized string by view id so the visible texts follow the new locale. The
     * footer shows the default locale's display name, and the terms text is rebuilt with its
     * styling.
     */
    @Override
    public void onLanguageChanged() {
        // UI update specifically after language change
        ((ZButton) findViewById(R.id.footer)).setText(Locale.getDefault().getDisplayName());
        ((ZButton) findViewById(R.id.send_otp_button)).setText(R.string.send_otp);
        ((ZEditTextFinal) findViewById(R.id.phone_input_edit_text)).setHint(
                ResourceUtils.getString(R.string.enter_mobile_number));
        ((ZButton) findViewById(R.id.header_skip_activity_button)).setText(R.string.skip);
        ((ZTextView) findViewById(R.id.location_selected_header)).setText(
                ResourceUtils.getString(R.string.by_clicking_on_send_Otp));
        ((ZTextView) findViewById(R.id.login_footnote_text)).setText(
                ResourceUtils.getString(R.string.email_sign_up_message));
        getAnalytics()
                .setTermsText(viewBinding.titleText, ViewUtilsKt.getColorFromAttr(this,
                        android.R.attr.textColorPrimaryInverse),
                        ResourceUtils.getString(R.string.sign_up_terms_text),
                        FontWrapper.Fonts.Semibold);
    }

    /**
     * Appends the four built-in options in the fixed order phone, Google, Facebook and email. It
     * does not clear loginOptions first, so callers decide whether the list starts empty.
     */
    public final void addDefaultLoginOptions() {
        loginOptions.add(
                new LoginOptionButtonV2("phone_number", null, true, true));
        loginOptions.add(
                new LoginOptionButtonV2("google",
                        new LoginOptionButtonTextData(ResourceUtils.getString(R.string.continue_with_google)), true, true));
        loginOptions.add(
                new LoginOptionButtonV2("facebook",
                        new LoginOptionButtonTextData(ResourceUtils.getString(R.string.continue_with_facebook)), true, false));
        loginOptions.add(
                new LoginOptionButtonV2("email",
                        new LoginOptionButtonTextData(ResourceUtils.getString(R.string.with_email)), true, false));
    }

    /**
     * Personal-details screen for login case 1. The submit button starts enabled only if the name
     * field already holds text, and NameInputWatcher then tracks edits. The WhatsApp consent
     * checkbox is shown with forced-hidden ripple and centred images when the response carries its
     * data, and hidden otherwise.
     */
    public void showPersonalDetails(LoginOTPVerificationUserDetailResponse user) {
        screenStack.push(92);
        setSoftInputAdjustResize();
        ZTextInputField nameField = personalDetailsViewHolder.nameField;
        ViewUtils.showKeyboard(this, nameField.getEditText());
        viewBinding.frame.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white));
        inputLength = nameField.getEditText().length();
        if (user.getWhatsAppConsentCheckBoxData() == null) {
            personalDetailsViewHolder.imageTextCheckbox.setVisibility(View.GONE);
        } else {
            ZCheckBoxType3Snippet checkBox = personalDetailsViewHolder.imageTextCheckbox;
            ImageTextCheckBox3Data whatsAppConsentCheckBoxData = user.getWhatsAppConsentCheckBoxData();
            whatsAppConsentCheckBoxData.setShouldForceHideRipple(Boolean.TRUE);
            whatsAppConsentCheckBoxData.setShouldCenterAlignImages(Boolean.TRUE);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setData(user.getWhatsAppConsentCheckBoxData());
        }
        personalDetailsViewHolder.submitButton.setEnabled(inputLength > 0);
        nameField.setTextWatcher(new NameInputWatcher(this, 0));
        personalDetailsViewHolder.submitButton.setOnClickListener(new PersonalDetailsSubmitListener(this, user));
        personalDetailsViewHolder.closeIcon.setOnClickListener(new BackClickListener2(this));
        getAnalytics().animateIn(personalDetailsViewHolder.containerView, screenHeight);
        AnalyticsEvent.Builder impressionEvent = AnalyticsEvent.builder();
        impressionEvent.eventName = "personal_details_impression";
        impressionEvent.var1 = "app_login";
        impressionEvent.var2 = "";
        impressionEvent.var3 = "";
        impressionEvent.var4 = "";
        impressionEvent.var5 = "";
        impressionEvent.var6 = "";
        impressionEvent.send();
    }

    /**
     * Signup screen (code 89), prefilled with signupInput, which may come from the credential
     * picker. Submit needs at least 3 characters: for example, "Al" leaves it disabled and "Ali"
     * enables it.
     */
    public void showSignupPage() {
        setSoftInputAdjustResize();
        LoginAnalytics.INSTANCE.trackMailPageLoaded("signup_page");
        screenStack.push(89);
        viewBinding.frame.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white));
        final ZTextInputField inputTextField = signupViewHolder.phoneInput;
        inputTextField.setVisibility(View.VISIBLE);
        inputTextField.getEditText().setText(signupInput);
        KeyboardPaddingHelper.hideKeyboard(this);
        inputLength = signupInput.length();
        signupViewHolder.submitButton.setEnabled(inputLength >= 3);
        inputTextField.setTextWatcher(new PhoneInputWatcher(this));
        inputTextField.addInputFilters(new LetterSpaceFilter());
        signupViewHolder.submitButton.setOnClickListener(new SignupPageClickListener(this));
        getAnalytics().animateIn(signupViewHolder.rootView, screenHeight);
        EventTracker.track(new CleverTapEvent("New_to_Zomato_Signup_Button_Tapped"));
    }

    @Override
    public void onLoginVerified(LoginSource loginSource, FailureData failureData) {
        LoginAnalytics analyticsInstance = LoginAnalytics.INSTANCE;
        String loginFailureMessage = failureData.errorDescription;
        boolean isMessageEmpty = TextUtils.isEmpty(loginFailureMessage);
        String reason = TextUtils.isEmpty(failureData.error) ? loginFailureMessage : failureData.error;
        dismissProgressDialog();
        if (!isMessageEmpty) showToastMessage(loginFailureMessage);
        switch (loginSource) {
            case FACEBOOK:
                analyticsInstance.trackLoginSuccess("facebook", 0, reason,
                        null, null);
                getAnalytics().trackEventWithDetails("LoginFail",
                        "Facebook", failureData.failureReason.toString(), reason);
                break;
            case GOOGLE:
                analyticsInstance.trackLoginSuccess("google", 0, reason,
                        null, null);
                getAnalytics().trackEventWithDetails("LoginFail",
                        "Google", failureData.failureReason.toString(), reason);
                break;
            case EMAIL_LOGIN:
                analyticsInstance.trackLoginSuccess("mail", 0, reason,
                        1, null);
                getAnalytics().trackEventWithDetails(
                        isDeeplinkFlow ? "api_deeplink_login_failed" : "api_manual_otp_login_failed",
                        "Email", failureData.failureReason.toString(), reason);
                // Re-enables the OTP screen's primary button, if that screen has been inflated, so
                // the user can try again.
                if (otpViewHolder != null) {
                    otpViewHolder.primaryButton.setEnabled(true);
                }
                break;
            case EMAIL_SIGN_UP:
                analyticsInstance.trackLoginSuccess("mail", 0, reason,
                        0, null);
                getAnalytics().trackEventWithDetails("SignUpFail",
                        "Email", failureData.failureReason.toString(), reason);
                signupViewHolder.submitButton.setEnabled(true);
                break;
            default:
                // no-op
                break;
        }

        SCREEN_FAILURE_TYPE screenFailureType = SCREEN_FAILURE_TYPE.LOGIN_FAILURE_SCREEN_FAILURE;
        String screenFailureSubType = loginSource.name();
        Exception loginException = failureData.exception;
        // Cancellations are not reported as an error screen, but any exception is still logged to
        // the crash logger below.
        if (!(loginException instanceof CancellationException)) {
            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "NO_CONTENT_VIEW_ERROR_SHOWN";
            builder.var1 = screenFailureType.name();
            builder.var2 = reason;
            builder.var3 = screenFailureSubType;
            builder.var4 = "";
            AnalyticsTracker.track(builder.build(), "");
        }

        Exception exception = failureData.exception;
        if (exception != null) {
            ZCrashLogger.logException(exception);
        }
    }

    @Override
    public void onFacebookAuth(String hash, FacebookAuthData fbUser) {
        if (PrefsHelper.getBoolean("oauth_enabled", false)) {
            super.onFacebookAuth(hash, fbUser);
        } else {
            getAuthService()
                    .loginWithHash(hash, fbUser, null, new LoginOtpCallback2<>(LoginSource.OTP, this));
        }
    }

    public void showEmailOtpPage() {
        // Records the screen below before pushing 90. A signup screen (89) below tags the
        // analytics event "signup"; anything else is tagged "login".
        if (!screenStack.isEmpty()) {
            previousPage = screenStack.peek();

            String tag = previousPage == 89
                    ? "signup"
                    : "login";

            getAnalytics()
                    .trackEventWithDetails("EmailOTPPageLoaded", tag, email, "");
        }

        screenStack.push(90);
        viewBinding.frame.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white));
        viewBinding.inflateOtpLayout();
        otpViewHolder = viewBinding.otpInclude;

        ZButton resendOtpButton = otpViewHolder.secondaryButton;

        // Retry interval is in seconds. For example, 30 gives the label "00:30" and a 30000 ms
        // countdown ticking every 1000 ms. The resend button stays disabled and the info text
        // greyed when they are set up.
        String timerValue = formatTimer(otpState.getRetryInterval());
        resendOtpButton.setText(ResourceUtils.getFormattedString(R.string.resend_otp_text, timerValue));
        resendOtpButton.setEnabled(false);

        ZTextView infoTextView = emailOtpViewHolder.primaryText;
        infoTextView.setEnabled(false);
        infoTextView.setTextColor(
                ViewUtilsKt.getColorFromAttr(this, android.R.attr.textColorSecondary));

        ZTextView timerTextView = emailOtpViewHolder.secondaryText;
        timerTextView.setVisibility(View.VISIBLE);
        long timerInterval = otpState.getRetryInterval() * 1000;
        timerTextView.setText(timerValue);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new OtpCountdownTimer(this,
                timerInterval, 1000L, timerTextView, resendOtpButton, infoTextView);

        countDownTimer.start();
        emailOtpViewHolder.titleText.setText(otpState.getVerifyMessage());
        getAnalytics().animateIn(emailOtpViewHolder.rootView, screenHeight);
    }

    /**
     * Asks the server to send a login email for the given hash. Without OAuth the listener's
     * onStart runs before the request is queued, so progress shows at once.
     */
    public void fetchLoginHash(String hash, AuthProfileListener listener) {
        if (PrefsHelper.getBoolean("oauth_enabled", false)) {
            LoginActionListener<LoginOTPVerificationResponse> executor = getAuthActions();
            if (executor != null) {
                executor.onAction(new LoginAction.EmailVerifyAccountSendOtp(hash, listener));
            }
        } else {
            Objects.requireNonNull(getAuthService());
            listener.onStart();
            LoginApi api = LoginRepository.loginApi;
            Map<String, String> versionMap = NetworkUtils.getVersionMap();
            api.sendLoginMail(hash, versionMap).enqueue(new LoginResponseCallback(listener));
        }
    }

    public final void setSoftInputAdjustResize() {
        // Keeps the keyboard open and resizes the window so the form and its submit button stay
        // above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Rounds and clips the BlurView, then replaces its blur controller with one that blurs the
     * given root at radius 25. The old controller is destroyed first so two controllers never run
     * on the same view.
     */
    public final void setupBlurView(BlurView contents, ConstraintLayout root) {
        ViewUtils.setRoundedBackground(contents, ResourceUtils.getColor(R.color.color_transparent), ResourceUtils.getDimension(R.dimen.client_corner_radius_large));
        contents.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        contents.setClipToOutline(true);

        float radius = 25f;

        final BlurViewController blurController = new BlurViewController(contents, root, contents.overlayColor);
        contents.blurController.destroy();

        contents.blurController = blurController;
        blurController.blurAlgorithm = new RenderBlurAlgorithm(this);
        blurController.blurRadius = radius;
        blurController.blurEnabled = true;
    }

    /**
     * Long toast centred vertically with a small offset. It is dropped if the activity is
     * finishing or destroyed, or the message is empty.
     */
    public final void showToastMessage(String message) {
        if (!isFinishing() && !isDestroyed() && !TextUtils.isEmpty(message)) {
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_plus));
            toast.show();
        }
    }

    /**
     * Delays by 100 ms through handler so the field can take focus first. onDestroy's
     * removeCallbacksAndMessages cancels a pending call.
     */
    public final void showKeyboardDelayed(final EditText field) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showKeyboard(ZomatoActivity.this, field);
            }
        }, 100L);
    }

    @Override
    public void onLoginStarted(LoginSource loginSource) {
        switch (loginSource) {
            case GOOGLE:
                showProgressDialog(getResources().getString(R.string.signing_in));
                getAnalytics().trackEventWithDetails("LoginStart", "Google", "", "");
                break;

            case FACEBOOK:
                showProgressDialog(getResources().getString(R.string.signing_in));
                getAnalytics().trackEventWithDetails("LoginStart", "Facebook", "", "");
                break;

            case OTP:
                showProgressDialog(getResources().getString(R.string.signing_in));
                getAnalytics().trackEventWithDetails("LoginStart", "Phone", "", "");
                break;

            case EMAIL_LOGIN:
                showProgressDialog(getResources().getString(R.string.signing_in));
                getAnalytics().trackEventWithDetails("LoginStart", "Email", "", "");
                break;

            case EMAIL_SIGN_UP:
                showProgressDialog(getResources().getString(R.string.creating_your_account));
                getAnalytics().trackEventWithDetails("SignUpStart", "Email", "", "");
                break;

            default:
                // no-op
                break;
        }
    }

    /**
     * Creates a new non-cancellable dialog only when none is showing. Repeated calls while one is
     * visible keep the existing dialog and its message.
     */
    public final void showProgressDialog(String message) {
        if (!isFinishing() && !isDestroyed()) {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(this, "", message, true, false);
                progressDialog.setCancelable(false);
            }
        }
    }

    /**
     * When opened from splash, the app either fetches login config (LoginRequestCallback) or goes
     * home directly. Otherwise the activity just finishes. The analytics event separates a tapped
     * skip from a deep-link bypass.
     */
    public void skipLogin(boolean isSkipClicked) {
        if (fromSplash) {
            if (LoginConfigUtils.shouldFetchLoginConfig()) {
                getAuthService().fetchLoginConfig(new LoginRequestCallback(this));
            } else {
                getAnalytics().finishAndNavigateHome(fromSplash, checkZomatoActivity, triggerIdentifier);
            }
        } else {
            finish();
        }

        if (isSkipClicked) {
            AnalyticsTracker.trackEvent("tapped_skiplogin", "login_page", "", "", "skiplogintapped");
            EventTracker.track(new CleverTapEvent("Skip_Login_Tapped"));
        } else {
            AnalyticsTracker.trackEvent("bypassed_login", "login_page", "", "", "bypasslogindeeplink");
        }
    }

    /**
     * Starts the location traces and registers this activity as a device-location observer.
     * onLocationUpdated and onLocationError stop both traces and unregister.
     */
    public final void detectLocationAuto() {
        TraceManager.startTrace("LOCATION_DETECTION_AUTO");
        JumboPerfTrace.startTrace("LOCATION_DETECTION_AUTO");
        LocationCacheManager.Companion locationCacheManager = LocationCacheManager.Companion;
        locationCacheManager.getInstance().addDeviceLocationObserver(this);
        locationCacheManager.getInstance().showLocationSettings(this);
    }

    @Override
    public void onLoginDetails(LoginSource loginSource, LoginDetails loginDetails) {
        LoginAnalytics loginAnalytics = LoginAnalytics.INSTANCE;
        PrefsHelper.remove("unified-chat-user-id");
        PrefsHelper.remove("unified-chat-client-id");
        // A new user who changed preferences before login (isDirty) is flagged to see the
        // preference bottom sheet.
        if (((loginDetails.getNewUser() != null && loginDetails.getNewUser()) || (loginDetails.getUser() != null && loginDetails.getUser().isNewUser()))
                && PreferenceStaticState.isDirty) {
            PrefsHelper.putBoolean("show_preference_bottomsheet", true);
        }
        Objects.requireNonNull(getAnalytics());
        // Prefers the top-level id and falls back to the nested user's id only when the top-level
        // id is 0. For example, 0 with user id 42 stores 42, while 0 with no user stores 0.
        int uid = loginDetails.getId() == 0
                ? ((loginDetails.getUser() == null)
                ? loginDetails.getId()
                : loginDetails.getUser().getId())
                : loginDetails.getId();
        PrefsHelper.putInt("uid", uid);
        PrefsHelper.putString("email", loginDetails.getExtraText());
        PrefsHelper.putString("username", loginDetails.getName());
        PrefsHelper.putString("thumbUrl", loginDetails.getThumb());
        PrefsHelper.putString("access_token", loginDetails.getAccessToken());
        if (loginDetails.getToken() != null) {
            OauthToken oauthToken = loginDetails.getToken();
            // The OAuth pair is stored with the current time so later code can tell how old the
            // tokens are.
            PrefsHelper.putLong("token_last_updated_at", System.currentTimeMillis());
            PrefsHelper.putString("zomato_access_token", oauthToken.getAccessToken());
            PrefsHelper.putString("zomato_refresh_token", oauthToken.getRefreshToken());
            PrefsHelper.putString("token_expires_at", oauthToken.getExpiresAt());
            PrefsHelper.putString("access_token_type", oauthToken.getType());
        }

        PrefsHelper.putString("access_uuid", "");
        PrefsHelper.remove("access_uuid");

        AppsFlyerLib
                .getInstance()
                .setCustomerUserId(String.valueOf(SessionUtils.getUserId()));

        ZCrashLogger.setUserId(String.valueOf(uid));
        String userName = loginDetails.getName();
        if (ZCrashLogger.isLoggable(userName)) {
            CrashReporter.getInstance().core.setCustomKey("userName", userName);
        }

        String loginChannel = loginSource.toString();
        EventTracker eventTracker = EventTracker.INSTANCE;

        CleverTapEvent loginSuccessEvent = new CleverTapEvent("Login_Successful");
        loginSuccessEvent.addProperty("first_login", null);
        loginSuccessEvent.addProperty("login_channel", loginChannel);
        eventTracker.track(loginSuccessEvent);

        // Platform name for the first-signup event. Phone (OTP) keeps the default "Phone", unknown
        // sources get "".
        String PLATFORM = "Phone";

        switch (loginSource) {
            case FACEBOOK:
                PLATFORM = "Facebook";
                loginAnalytics.trackLoginSuccessForMethod("facebook", 1);
                getAnalytics().trackEventWithDetails("LoginSuccess", "Facebook", "", "");
                break;
            case GOOGLE:
                PLATFORM = "Google";
                loginAnalytics.trackLoginSuccessForMethod("google", 1);
                getAnalytics().trackEventWithDetails("LoginSuccess", "Google", "", "");
                break;
            case OTP:
                loginAnalytics.trackLoginSuccessForMethod("phone", 1);
                getAnalytics().trackEventWithDetails("LoginSuccess", "Phone", "", "");
                otpState.copyFrom(loginDetails.getMetaData());
                break;
            case EMAIL_LOGIN:
                PLATFORM = "Email";
                loginAnalytics.trackLoginSuccess("mail", 1,
                        "", 1, Boolean.FALSE);
                getAnalytics().trackEventWithDetails(isDeeplinkFlow ? "api_deeplink_login_success" :
                        "api_manual_otp_login_success", "Email", "", "");
                break;
            case EMAIL_SIGN_UP:
                dismissProgressDialog();
                loginAnalytics.trackLoginSuccess("mail", 1,
                        "", 0, Boolean.TRUE);
                getAnalytics().trackEventWithDetails("SignUpSuccess", "Email", "", "");
                // The metadata must be copied before showEmailOtpPage, which reads the retry
                // interval and verify message from otpState.
                otpState.copyFrom(loginDetails.getMetaData());
                showEmailOtpPage();
                return;
            default:
                PLATFORM = "";
                break;
        }

        CleverTapEvent.ProfilePropertiesMap profileMap = new CleverTapEvent
                .ProfilePropertiesMap().identity(loginDetails.getId().intValue())
                .email(loginDetails.getExtraText())
                .name(loginDetails.getName());

        CleverTapAPI cleverTapApi = EventTracker.getCleverTapApi();
        if (cleverTapApi != null) {
            cleverTapApi.onUserLogin(profileMap.toMap());
        }
        eventTracker.track(new CleverTapEvent("Login_Success"));

        // FIRST_LOGIN defaults to true, so o2_First_Signup is sent on the first successful
        // non-signup login on this install. The flag is then cleared.
        if (PrefsHelper.getBoolean("FIRST_LOGIN", true)) {
            CleverTapEvent event1 = new CleverTapEvent("o2_First_Signup");
            event1.addProperty("Source", PLATFORM);
            eventTracker.track(event1);
            PrefsHelper.putBoolean("FIRST_LOGIN", false);
        }

        ActivityTracker.listener = null;
        HeaderCache.INSTANCE.update("");

        getAnalytics().finishAndNavigateHome(fromSplash, checkZomatoActivity, triggerIdentifier);
    }

    public final void sendOtp() {
        // Country 1 needs exactly 10 digits; any other country needs at least one. For example,
        // "98765" with country 1 shows an invalid-number toast, while an empty field just focuses
        // the input. The send_otp_tapped event is sent in every case.
        if ((countryId == 1 && phoneNumber.length() == 10) || (countryId != 1 && phoneNumber.length() > 0)) {
            if (phoneNumber.length() > 0) {
                SendOtpRequest sendOtpRequest = new SendOtpRequest(phoneNumber, countryId, getPackageName(), "sms", null);
                GenericAuthListener otpListener = new GenericAuthListener() {
                    @Override
                    public void onNetworkError(String errorMessage, String errorTitle) {
                        String msg = TextUtils.isEmpty(errorMessage)
                                ? ResourceUtils.getString(NetworkUtils.isNetworkAvailable(ZomatoActivity.this) ? R.string.error_something_went_wrong : R.string.unable_to_connect)
                                : errorMessage;
                        showToastMessage(msg);
                        dismissProgressDialog();
                    }

                    // Opens the OTP verification screen for the number. Mode 4 is passed when
                    // OAuth is enabled and 3 otherwise, along with the message id and the attempt
                    // and call flags from the response.
                    public void onOtpSent(OtpStatusResponse otpStatusResponse) {
                        dismissProgressDialog();
                        boolean isOAuthEnabled = PrefsHelper.getBoolean("oauth_enabled", false);
                        OTPVerificationActivity.Companion launcher = OTPVerificationActivity.Companion;
                        launcher.startForResult(ZomatoActivity.this, phoneNumber,
                                0, countryId, countryIsdCode, isOAuthEnabled ? 4 : 3,
                                otpStatusResponse.getMessageUuid(), null,
                                null, null, null, false,
                                otpStatusResponse.getAreMessageAttemptsLeft(), otpStatusResponse.getAreCallAttemptsLeft(),
                                otpStatusResponse.isCallButtonShown(), true, false, true);
                    }

                    @Override
                    public void onStart() {
                        showProgressDialog(ResourceUtils.getString(R.string.sending_otp));
                    }
                };
                if (PrefsHelper.getBoolean("oauth_enabled", false)) {
                    LoginActionListener<LoginOTPVerificationResponse> executor = getAuthActions();
                    if (executor != null) {
                        executor.onAction(new LoginAction.GetPhoneOtp(sendOtpRequest, otpListener));
                    }
                } else {
                    Objects.requireNonNull(getAuthService());
                    otpListener.onStart();
                    LoginApi api = LoginRepository.loginApi;
                    Map<String, String> versionMap = NetworkUtils.getVersionMap();
                    api.initiateLogin(sendOtpRequest.getPhone(), sendOtpRequest.getCountryId(), sendOtpRequest.getPackageName(),
                            sendOtpRequest.getVerificationType(), versionMap).enqueue(new PhoneVerificationCallback(otpListener));
                }
            }
        } else {
            if (phoneNumber.length() > 0) {
                showToastMessage(ResourceUtils.getString(R.string.phone_number_invalid));
            } else {
                showKeyboardDelayed(((LoginScreenHolder) viewBinding).mobileEditText.getzEditTextFinalViewHolder().editText);
            }
        }

        LoginAnalytics.INSTANCE
                .trackPlaceCustomEvent("send_otp_tapped", "app_login", phoneNumber,
                        String.valueOf(countryId));
    }

    /**
     * Verifies an email OTP token against identifierHash. Success or failure is recorded as "true"
     * or "false" on email_otp_request_is_successful, and a verified response continues in
     * handleLoginResponse.
     */
    public final void requestEmailOtp(String token, boolean refresh) {
        String urlKey = identifierHash;

        OtpVerificationListener userOtpListener = new OtpVerificationListener() {
            @Override
            public void onNetworkError(String message, String errorType) {
                dismissProgressDialog();
                showToastMessage(message);
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "email_otp_request_is_successful";
                builder.var1 = "app_login";
                builder.var2 = "";
                builder.var3 = "false";
                builder.var4 = "";
                builder.var5 = "";
                builder.var6 = "";
                builder.send();
            }

            @Override
            public void onOtpVerified(LoginOTPVerificationResponse responseData) {
                dismissProgressDialog();
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "email_otp_request_is_successful";
                builder.var1 = "app_login";
                builder.var2 = "";
                builder.var3 = "true";
                builder.var4 = "";
                builder.var5 = "";
                builder.var6 = "";
                builder.send();
                handleLoginResponse(responseData);
            }

            @Override
            public void onStart() {
                showProgressDialog(ResourceUtils.getString(R.string.verifying_your_account));
            }
        };
        if (PrefsHelper.getBoolean("oauth_enabled", false)) {
            LoginActionListener<LoginOTPVerificationResponse> executor = getAuthActions();
            if (executor != null) {
                executor.onAction(new LoginAction.EmailVerifyAccountVerifyOtp(urlKey, token, refresh, userOtpListener));
            }
        } else {
            Objects.requireNonNull(getAuthService());
            userOtpListener.onStart();
            LoginApi api = LoginRepository.loginApi;
            Map<String, String> versionMap = NetworkUtils.getVersionMap();
            api.verifyOtp(urlKey, token, versionMap).enqueue(new LoginOtpVerificationCallback(userOtpListener));
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        if (VernacularStrings.isStaticStringsDisabled()) {
            super.attachBaseContext(base);
        } else {
            super.attachBaseContext(VernacularStrings.wrap(base));
        }
    }

    @Override
    public void onLocationUpdated(Location lastLocation) {
        TraceManager.stopTrace("LOCATION_DETECTION_AUTO");
        JumboPerfTrace.stopTrace("LOCATION_DETECTION_AUTO");
        LocationCacheManager.Companion manager = LocationCacheManager.Companion;
        BaseLocationManager store = manager.getInstance().locationStore;
        Double lat = lastLocation != null ? lastLocation.getLatitude() : null;
        Double lon = lastLocation != null ? lastLocation.getLongitude() : null;

        if (lat != null && lon != null) {
            AnalyticsEvent.Builder builder1 =
                    AnalyticsEvent.builder();
            builder1.eventName = "LoginLocationSetEvent";
            builder1.var1 = lat.toString();
            builder1.var2 = lon.toString();
            AnalyticsTracker.track(builder1.build(), "");
        }
        store.setLastLocation(lastLocation);
        if (PreferenceStaticState.isDirty) {
            new UserPreferenceRepoImpl(RetrofitHelper.createZomatoService(PreferencesApiService.class))
                    .fetchPreferences(null);
        }
        manager.getInstance().removeDeviceLocationObserver(this);
    }

    /**
     * Lazily binds the repository singleton. onDestroy clears the field, and a later call binds it
     * again.
     */
    public final LoginRepository getAuthService() {
        if (authService == null)
            authService = LoginRepository.INSTANCE;
        return authService;
    }

    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * Hides the keyboard and disables submit before requesting an email OTP. The typed value is
     * kept in email so openLoginPage can restore it. An empty field sends nothing.
     */
    public void submitEmailLogin() {
        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(viewBinding.rootView.getWindowToken(), 0);
        emailLoginViewHolder.submitButton.setEnabled(false);

        Editable emailInput = emailLoginViewHolder.emailInput.getEditText().getText();
        if (emailInput != null) {
            this.email = emailInput.toString();
            String email = emailInput.toString();
            if (!email.isEmpty()) {
                requestOtp(new OtpData(email),
                        new OtpVerifyCallback(this, email), false);
            }
            getAnalytics().trackEvent("api_login_intent");
        }
    }

    @Override
    public void onFacebookLogin(FacebookAuthData facebookAuthData) {
        if (PrefsHelper.getBoolean("oauth_enabled", false)) {
            LoginActionListener<LoginOTPVerificationResponse> executor = getAuthActions();
            if (executor != null) {
                executor.onAction(new LoginAction.FacebookLogin(facebookAuthData));
            }
        } else {
            LoginRepository repository = getAuthService();
            LoginOtpCallback2 callback = new LoginOtpCallback2<>(LoginSource.FACEBOOK, this);
            Objects.requireNonNull(repository);
            callback.onStart();
            LoginApi api = LoginRepository.loginApi;
            String token = facebookAuthData.getAccessToken();
            String userId = facebookAuthData.getPermissions();
            Map<String, String> versionMap = NetworkUtils.getVersionMap();
            api.authFacebook(token, userId, versionMap).enqueue(new LoginDetailsResponseCallback(callback));
        }
    }

    /**
     * Needs both email and name. The email is stored as otpState.verificationUuid so
     * resendEmailOtp can resend to it later. Success arrives at onLoginDetails as EMAIL_SIGN_UP,
     * which opens the email OTP page.
     */
    public void submitSignup() {
        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(viewBinding.rootView.getWindowToken(), 0);

        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(signupInput)) {
            otpState.verificationUuid = email;

            SignUpWithOtpData signUpWithOtpData = new SignUpWithOtpData(email, signupInput);
            if (PrefsHelper.getBoolean("oauth_enabled", false)) {
                LoginActionListener<LoginOTPVerificationResponse> executor = getAuthActions();
                if (executor != null) {
                    executor.onAction(new LoginAction.EmailSignup(signUpWithOtpData));
                }
            } else {
                LoginRepository repository = getAuthService();
                LoginOtpCallback2 callback = new LoginOtpCallback2<>(LoginSource.EMAIL_SIGN_UP, this);
                Objects.requireNonNull(repository);
                callback.onStart();
                LoginApi api = LoginRepository.loginApi;
                String signUpEmail = signUpWithOtpData.getEmail();
                String name = signUpWithOtpData.getName();
                Map<String, String> versionMap = NetworkUtils.getVersionMap();
                api.signUp(signUpEmail, name, versionMap).enqueue(new LoginDetailsResponseCallback(callback));
            }
        }
        getAnalytics().trackEvent("api_signup_intent");
        EventTracker.track(new CleverTapEvent("Signup_Button_Tapped"));
    }

    @Override
    public void onLoginCancelled(LoginSource loginSource) {
        if (loginSource == LoginSource.GOOGLE) {
            dismissProgressDialog();
            getAnalytics().trackEventWithDetails("LoginCancel", "Google", "", "");
        } else if (loginSource == LoginSource.FACEBOOK) {
            dismissProgressDialog();
        }
    }

    public final void dismissMoreLoginSheet() {
        if (isFinishing() || isDestroyed()) return;
        // Pending transactions are run first so a sheet that was just committed can be found by
        // its tag. dismissAllowingStateLoss avoids the state-loss exception after
        // onSaveInstanceState.
        getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("MoreLoginBottomSheet");
        if (fragment != null && fragment instanceof BottomSheetDialogFragment)
            ((BottomSheetDialogFragment) fragment).dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoginAnalytics analyticsInstance = LoginAnalytics.INSTANCE;
        if (1037 == requestCode && RESULT_OK == resultCode
                && data != null
                && data.getExtras() != null) {
            // Missing extras fall back to "+91" and id 1. For example, an ISD extra of 44 becomes
            // "+44".
            countryIsdCode =
                    data.getExtras().containsKey("country_isd_code")
                            ? "+" + data.getExtras().getInt("country_isd_code")
                            : "+91";
            countryId =
                    data.getExtras().containsKey("country_id") ?
                            data.getExtras().getInt("country_id", 1) : 1;

            if (viewBinding instanceof LoginScreenHolder) {
                ((LoginScreenHolder) viewBinding).isdEditText
                        .setCountry(countryId, countryIsdCode, true);
                ((LoginScreenHolder) viewBinding).phoneCodeText.setText(countryIsdCode);
            }

            getAnalytics().trackEventWithDetails("country_selected",
                    String.valueOf(countryId), "", "");
        } else if (9779 == requestCode && RESULT_OK == resultCode &&
                null != data && data.hasExtra("OTP_VERIFIED_RESPONSE")) {
            Serializable otpData = data.getSerializableExtra("OTP_VERIFIED_RESPONSE");
            if (otpData instanceof LoginOTPVerificationUserDetailResponse) {
                LoginOTPVerificationUserDetailResponse responseData = (LoginOTPVerificationUserDetailResponse) otpData;
                handleLoginResponse(responseData);
            }
            KeyboardPaddingHelper.hideKeyboard(ZomatoActivity.this);
        } else if (22 == requestCode) {
            // Any result of the phone hint picker, including cancel, records that it has run and
            // restores normal keyboard input on the phone field.
            disablePhoneSelection = true;
            isLoginInProgress = false;
            ((LoginScreenHolder) viewBinding).mobileEditText.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(true);
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    if (isGooglePlayAvailable) {
                        Credential credential = (Credential) data
                                .getParcelableExtra("com.google.android.gms.credentials.Credential");
                        if (credential != null) {
                            String number = credential.getId();
                            // Only numbers containing "+91" are used, and everything up to and
                            // including it is cut. For example, "+919876543210" becomes
                            // "9876543210" and OTP is sent at once. Other numbers are ignored.
                            if (!TextUtils.isEmpty(number) && number.contains("+91")) {
                                number = number.substring(number.indexOf("+91") + 3);
                                ((LoginScreenHolder) viewBinding).mobileEditText
                                        .setText(number);
                                getAnalytics().trackEventWithDetails("PhoneNoSelected", number, "app_login", "");
                                KeyboardPaddingHelper.hideKeyboard(ZomatoActivity.this);
                                sendOtp();
                            }
                        }
                    }
                }
            } else if (1001 == resultCode && isGooglePlayAvailable) {
                getAnalytics().trackEventWithDetails("NoneSelected", "app_login", "", "");
                showKeyboardDelayed(((LoginScreenHolder) viewBinding).mobileEditText.getzEditTextFinalViewHolder().editText);
            } else {
                showKeyboardDelayed(((LoginScreenHolder) viewBinding).mobileEditText.getzEditTextFinalViewHolder().editText);
            }
        } else if (23 == requestCode) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    if (isGooglePlayAvailable) {
                        Credential mCredential = (Credential) data
                                .getParcelableExtra("com.google.android.gms.credentials.Credential");
                        if (mCredential != null) {
                            String emailAddress = mCredential.getId();
                            String name = mCredential.getName();
                            // The picked name is kept for a later signup even if the email turns
                            // out invalid. A valid email fills the field and submits the email
                            // login directly.
                            if (name != null) {
                                signupInput = name;
                            }
                            if (!TextUtils.isEmpty(emailAddress) && CommonUtils.isValidEmail(emailAddress)) {
                                email = emailAddress;
                                emailLoginViewHolder.emailInput
                                        .getEditText()
                                        .setText(email);
                                analyticsInstance.trackEmailSelected("login_page", emailAddress, mCredential.getName());
                                KeyboardPaddingHelper.hideKeyboard(this);
                                submitEmailLogin();
                            }
                        }
                    }
                }
            } else {
                analyticsInstance.trackNoneSelected("login_page");
                showKeyboardDelayed(emailLoginViewHolder.emailInput.getEditText());
            }
        } else if (24 == requestCode) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    if (isGooglePlayAvailable) {
                        Credential mCredential = (Credential) data
                                .getParcelableExtra("com.google.android.gms.credentials.Credential");
                        if (mCredential != null) {
                            // For signup the picked email and name only fill the form; nothing is
                            // submitted.
                            String emailAddress = mCredential.getId();
                            if (!TextUtils.isEmpty(emailAddress)
                                    && CommonUtils.isValidEmail(emailAddress)) {
                                email = emailAddress;
                                signupViewHolder.emailInput
                                        .getEditText()
                                        .setText(email);
                            }
                            String name = mCredential.getName();
                            if (!TextUtils.isEmpty(name)) {
                                signupViewHolder.phoneInput.getEditText()
                                        .setText(name);
                            }
                            analyticsInstance.trackEmailSelected("signup_page", emailAddress, name);
                        }
                    }
                }
            } else {
                analyticsInstance.trackNoneSelected("signup_page");
                showKeyboardDelayed(signupViewHolder.phoneInput.getEditText());
            }
        } else if (1 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                detectLocationAuto();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        if (screenStack.isEmpty()) {
            super.onBackPressed();
            return;
        }

        int screenCode = screenStack.peek();

        if (screenCode == 93) {
            return;
        }

        // Popped before hiding so hideViewAnimated's start listener sees the screen being returned
        // to.
        screenStack.pop();

        try {
            if (screenCode == 92) {
                getAnalytics()
                        .trackEventWithDetails("BackButtonTapped",
                                "personal_details_page", "", "");
                hideViewAnimated(personalDetailsViewHolder.rootView);
            } else if (screenCode == 89) {
                signupInput = "";
                hideViewAnimated(signupViewHolder.rootView);
                getAnalytics().
                        trackEventWithDetails("BackButtonTapped", "signup_page", "", "");
            } else if (screenCode == 88) {
                email = "";
                signupInput = "";
                hideViewAnimated(emailLoginViewHolder.rootView);
                getAnalytics().
                        trackEventWithDetails("BackButtonTapped", "email_login_page", "", "");
            } else if (screenCode == 90) {
                hideViewAnimated(emailOtpViewHolder.rootView);
                getAnalytics()
                        .trackEventWithDetails("BackButtonTapped", "EmailOTPPage", "", "");

                // Leaving the email OTP page opened from signup also closes the signup screen
                // under it, which returns the user to the previous screen.
                if (!screenStack.isEmpty() && screenStack.peek() == 89) {
                    screenStack.pop();
                    hideViewAnimated(signupViewHolder.rootView);
                }
            } else if (screenCode == 91) {
                hideViewAnimated(otpViewHolder.rootView);
                otpViewHolder.otpEditText.reset();
                getAnalytics().trackEvent("api_switch_deeplink_intent");
                getAnalytics()
                        .trackEventWithDetails("BackButtonTapped", "EmailOTPPage", "", "");
            } else if (screenCode == 94) {
                hideViewAnimated(switchDeeplinkViewHolder.rootView);
                switchDeeplinkViewHolder.otpEditText.reset();
            } else
                super.onBackPressed();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ZCrashLogger.logLifecycleEvent("ZOMATO", ZCrashLogger.UI_TYPE.APPLICATION, ZCrashLogger.UI_EVENT_TYPE.ON_CREATE_START);
        // The locale is applied before super.onCreate so the inflated layout uses it.
        LocaleUtils.setAppLocale(this, Locale.getDefault().getLanguage());
        super.onCreate(savedInstanceState);
        isGooglePlayAvailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS;

        String loginButtons = PrefsHelper.getString("login_buttons", "");

        if (!TextUtils.isEmpty(loginButtons)) {
            try {
                if (getIntent().getBooleanExtra("freshstart", false)) {
                    LoginRepository.showLanguageBottomSheet.observe(this, new LoginStateObserver(this));
                }
                // Uses the server's button list when present, or falls back to the older
                // allowed_logins format. Any parse failure clears what was loaded and uses the
                // fallback.
                AllowedLoginsResponse allowedLoginResponse = GsonHelper.fromJson(loginButtons, AllowedLoginsResponse.class);
                if (allowedLoginResponse.getLoginButtonsV2() != null) {
                    this.loginOptions = allowedLoginResponse.getLoginButtonsV2();
                } else {
                    loadLoginOptions();
                }
                if (allowedLoginResponse.getLoginPageText() != null
                        && allowedLoginResponse.getLoginPageText().getHeadingText() != null) {
                    this.headingText = allowedLoginResponse.getLoginPageText().getHeadingText();
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                loginOptions.clear();
                loadLoginOptions();
            }
        } else {
            loadLoginOptions();
        }

        // Phone login counts only if an enabled "phone_number" option exists. It picks the full
        // phone layout (LoginScreenHolder) or the brand background layout
        // (BlurredBackgroundHolder), and later casts depend on that choice.
        boolean hasPhoneLogin = false;
        if (loginOptions != null && !loginOptions.isEmpty()) {
            for (LoginOptionButtonV2 option : loginOptions) {
                if (option.getType() != null
                        && option.getType().equalsIgnoreCase("phone_number")
                        && option.getEnabled() != null
                        && option.getEnabled()) {
                    hasPhoneLogin = true;
                    break;
                }
            }
        }
        this.phoneLoginEnabled = hasPhoneLogin;

        if (phoneLoginEnabled) {
            setContentView(R.layout.activity_zomato_new);
            viewBinding = new LoginScreenHolder(findViewById(R.id.frame));
        } else {
            setContentView(R.layout.layout_login_flowapp_brand_background);
            viewBinding = new BlurredBackgroundHolder(findViewById(R.id.frame));
        }

        BlurView blurView = (BlurView) findViewById(R.id.blur_view_lang_root);
        LoginRepository.showLangOptions.observe(this, new BlurVisibilityObserver(blurView));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                getWindow() != null &&
                getWindow().getDecorView() != null) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new WindowInsetsListener(this));
        }

        this.disablePhoneSelection = PrefsHelper.getBoolean("should_disable_default_phone_selection",
                false);

        PrefsHelper.prefs.registerOnSharedPreferenceChangeListener(this);
        new DeferredDeeplinkBroadcastReceiver(this, this, this);

        emailLoginViewHolder = viewBinding.primaryForm;
        signupViewHolder = viewBinding.secondaryForm;
        if (viewBinding instanceof LoginScreenHolder) {
            personalDetailsViewHolder = ((LoginScreenHolder) viewBinding).personalDetailsHolder;
            linkAccountViewHolder = ((LoginScreenHolder) viewBinding).socialLoginHolder;
        }
        emailOtpViewHolder = viewBinding.alternateView;

        if (this.loginOptions != null && !this.loginOptions.isEmpty()) {
            ArrayList<LoginOptionButtonV2> otherLogins = new ArrayList<>();

            // The phone option only reveals the phone input views. Every other option goes on to
            // be placed as an icon or in the "more" sheet.
            for (LoginOptionButtonV2 loginOption : loginOptions) {
                if ("phone_number".equalsIgnoreCase(loginOption.getType())) {
                    if (viewBinding instanceof LoginScreenHolder) {
                        ((LoginScreenHolder) viewBinding).orContainer.setVisibility(View.VISIBLE);
                        ((LoginScreenHolder) viewBinding).sendOtpButton.setVisibility(View.VISIBLE);
                        ((LoginScreenHolder) viewBinding).phoneNumberContainer.setVisibility(View.VISIBLE);
                    }
                    continue;
                }
                otherLogins.add(loginOption);
            }

            if (otherLogins.isEmpty()) {
                if (viewBinding instanceof LoginScreenHolder) {
                    ((LoginScreenHolder) viewBinding).orContainer.setVisibility(View.GONE);
                }
            }

            ArrayList<LinearLayout> allButtons = new ArrayList<>();
            ArrayList<LoginOptionButtonV2> moreLogins = new ArrayList<>();
            LinearLayout loginButtonsContainer = viewBinding.container;

            for (LoginOptionButtonV2 loginOption : otherLogins) {
                // Options marked always-show become icon buttons: a mail glyph for email,
                // otherwise the Facebook or Google image. A type matching neither gets an image
                // view with no drawable. Other options go to moreLogins.
                if (loginOption.getShouldAlwaysShow() != null && loginOption.getShouldAlwaysShow()) {
                    LinearLayout layout = new LinearLayout(
                            new ContextThemeWrapper(this, R.style.sushi_logo_button));

                    layout.setGravity(Gravity.CENTER);
                    int dim = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_logo_size);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dim, dim);
                    params.leftMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_logo_margin);
                    params.rightMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_logo_margin);
                    layout.setLayoutParams(params);
                    layout.setGravity(Gravity.CENTER);

                    if ("email".equalsIgnoreCase(loginOption.getType())) {
                        ZIconFontTextView textView = new ZIconFontTextView(new ContextThemeWrapper(this, R.style.ZTextView));
                        textView.setText(ResourceUtils.getString(R.string.sushi_icon_mail));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_icon_big));

                        textView.setGravity(Gravity.CENTER);

                        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(-2, -2);
                        textViewLayoutParams.gravity = Gravity.CENTER;
                        textView.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.WasabiIcon));
                        textView.setLayoutParams(textViewLayoutParams);

                        layout.addView(textView);
                    } else {
                        Drawable drawable = null;
                        if (loginOption.getType().equalsIgnoreCase("facebook")) {
                            drawable = AppCompatResources.getDrawable(this, R.drawable.icon_facebook);
                        } else if (loginOption.getType().equalsIgnoreCase("google")) {
                            drawable = AppCompatResources.getDrawable(this, R.drawable.icon_sidebar_google);
                        }
                        ZRoundedImageView imageView = new ZRoundedImageView(new ContextThemeWrapper(this, R.style.sushi_logo_button));
                        imageView.setCornerRadius(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_rounding));

                        imageView.setImageDrawable(drawable);
                        int imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_image_size);
                        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(imageWidth, imageWidth);
                        params3.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(params3);

                        layout.addView(imageView);
                    }
                    ViewUtils.setRoundedRectangleBackground(layout, ResourceUtils.getColor(R.color.sushi_white),
                            ResourceUtils.getDimension(R.dimen.corner_radius_micro),
                            ResourceUtils.getColor(R.color.sushi_grey_200),
                            ResourceUtils.getColor(R.color.color_eeeeee));
                    layout.setClickable(true);
                    layout.setFocusable(true);
                    layout.setOnClickListener(new LoginOptionClickListener(this, loginOption));
                    allButtons.add(layout);
                    continue;
                }
                moreLogins.add(loginOption);
            }

            // All remaining options share one "more" button that opens the bottom sheet built
            // below.
            if (moreLogins.size() > 0) {
                LinearLayout layout = new LinearLayout(new ContextThemeWrapper(this, R.style.sushi_logo_button));

                layout.setGravity(Gravity.CENTER);
                int dim = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_logo_size);

                ZIconFontTextView textView = new ZIconFontTextView(new ContextThemeWrapper(this, R.style.ZTextView));
                textView.setText(ResourceUtils.getString(R.string.sushi_icon_more));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_icon_big));
                textView.setGravity(Gravity.CENTER);

                LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(-2, -2);
                textViewLayoutParams.gravity = Gravity.CENTER;
                textView.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.WasabiIcon));
                textView.setLayoutParams(textViewLayoutParams);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dim, dim);
                params.leftMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_logo_margin);
                params.rightMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_logo_margin);
                layout.setLayoutParams(params);
                layout.setGravity(Gravity.CENTER);
                layout.addView(textView);

                ViewUtils.setRoundedRectangleBackground(layout, ResourceUtils.getColor(R.color.sushi_white),
                        ResourceUtils.getDimension(R.dimen.corner_radius_micro),
                        ResourceUtils.getColor(R.color.sushi_grey_200),
                        ResourceUtils.getColor(R.color.color_eeeeee));
                layout.setClickable(true);
                layout.setFocusable(true);
                layout.setOnClickListener(new MoreLoginClickListener(this));
                allButtons.add(layout);
            }

            for (LinearLayout button : allButtons) {
                loginButtonsContainer.addView(button);
            }

            // The sheet is prepared with moreLogins even when that list is empty.
            MoreLoginBottomSheet sheet = new MoreLoginBottomSheet();
            Bundle arguments = new Bundle();
            arguments.putSerializable("init_model", moreLogins);
            sheet.setArguments(arguments);
            this.moreLoginSheet = sheet;
        }
        this.phoneNumber = "";
        // A stored country id of 0 becomes 1. The ISD code is the stored digits with "+" added:
        // for example, stored "91" gives "+91", and an empty value gives "+91".
        this.countryId = PrefsHelper.getInt("app_start_countryId", 1) != 0 ?
                PrefsHelper.getInt("app_start_countryId", 1) : 1;
        this.countryIsdCode = !TextUtils.isEmpty(PrefsHelper.getString("app_start_countryISDCode", "+91")) ?
                "+" + PrefsHelper.getString("app_start_countryISDCode", "91")
                : "+91";

        if (viewBinding instanceof LoginScreenHolder) {
            ViewUtilsKt.afterLayout(viewBinding.rootView, new LoginButtonResizer(this));

            ((LoginScreenHolder) viewBinding).sendOtpButton.setText(ResourceUtils.getString(R.string.send_otp));
            ((LoginScreenHolder) viewBinding).mobileEditText.setHint(ResourceUtils.getString(R.string.enter_mobile_number));

            viewBinding.titleText.setText(ResourceUtils.getString(R.string.sign_up_terms_text));
            viewBinding.subtitleText.setText(ResourceUtils.getString(R.string.by_clicking_on_send_Otp));

            if (viewBinding.divider instanceof ZButton) {
                ((ZButton) viewBinding.divider).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension(R.dimen.sushi_text_size_scaled));
                ((ZButton) viewBinding.divider).setText(ResourceUtils.getString(R.string.skip));
            }

            // Turns the footer into a translucent pill-shaped language button showing the current
            // display language with a prefix icon.
            if (viewBinding.footer instanceof ZButton) {
                IconData iconData = new IconData();
                iconData.set_code("e893");

                ButtonData buttonData = new ButtonData();
                buttonData.setType("solid");
                buttonData.setBgColor(new ColorData("black", "500", "black", "200",
                        Double.valueOf(0.5), Double.valueOf(1.0)));
                buttonData.setColor(new ColorData("white", "100", "black", "200",
                        Double.valueOf(1.0), Double.valueOf(1.0)));
                buttonData.setText(Locale.getDefault().getDisplayLanguage());
                buttonData.setPrefixIcon(iconData);

                ((ZButton) viewBinding.footer).setButtonData(buttonData, R.dimen.textsize_scale_8, true);
                ((ZButton) viewBinding.footer).setCornerRadius(1000);
                ((ZButton) viewBinding.footer).setAlpha(0.55f);
            }

            LoginScreenHolder viewBinding = ((LoginScreenHolder) this.viewBinding);
            setupBlurView(viewBinding.blurView, viewBinding.mainRoot);
            setupBlurView(viewBinding.blurView1, viewBinding.mainRoot);

            viewBinding.bgImage.setImageBitmap(ViewUtils.getScaledBitmap(getResources(),
                    R.drawable.bg_illustration_login,
                    ViewUtilsKt.getScreenWidth(this),
                    ViewUtilsKt.getScreenHeight(this)));

            Drawable drawable = ViewUtils.getRoundedStrokeDrawable(ResourceUtils.getColor(R.color.sushi_white),
                    ResourceUtils.getDimension(R.dimen.login_bottom_margin),
                    ResourceUtils.getColor(R.color.color_eeeeee),
                    (int) ResourceUtils.getDimension(R.dimen.signup_button_stroke_width_micro));
            ((LoginScreenHolder) this.viewBinding).editTextContainer.setBackground(drawable);
            ViewUtils.setRoundedBackgroundWithStroke(((LoginScreenHolder) this.viewBinding).isdEditText, ResourceUtils.getColor(R.color.sushi_white),
                    ResourceUtils.getDimension(R.dimen.login_bottom_margin),
                    ResourceUtils.getColor(R.color.color_eeeeee),
                    (int) ResourceUtils.getDimension(R.dimen.signup_button_stroke_width_micro));

            if (isGooglePlayAvailable) {
                LoginScreenHolder screenHolder = (LoginScreenHolder) this.viewBinding;
                // The hint picker needs Play services, phone login and no earlier opt-out. Soft
                // input on focus is turned off so focusing the field can open the picker instead.
                // If client setup throws, normal keyboard input is restored.
                if (this.phoneLoginEnabled && !this.disablePhoneSelection && isGooglePlayAvailable) {
                    try {
                        this.googleApiClient = new GoogleApiClient.Builder(this)
                                .addApi(Auth.CREDENTIALS_API)
                                .enableAutoManage(this, GoogleConnectionFailedListener.
                                        INSTANCE)
                                .build();
                        screenHolder.mobileEditText.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(false);
                        screenHolder.mobileEditText.setOnFocusChangeListener(new PhoneFocusListener(this, screenHolder));
                    } catch (Exception e) {
                        screenHolder.mobileEditText.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(true);
                        showKeyboardDelayed(screenHolder.mobileEditText.getzEditTextFinalViewHolder().editText);
                        ZCrashLogger.logException(e);
                    }
                }
            }
            ((LoginScreenHolder) this.viewBinding).isdEditText
                    .setCountry(countryId, countryIsdCode, true);
            ((LoginScreenHolder) this.viewBinding).phoneCodeText.setText(countryIsdCode);

            ((LoginScreenHolder) this.viewBinding).isdEditText.setOnClickListener(new CountryPickerClickListener(this));

            ((LoginScreenHolder) this.viewBinding).mobileEditText
                    .setTextWatcher(new MobileInputWatcher(this));
            ((LoginScreenHolder) this.viewBinding).mobileEditText.setOnEditorActionListener(new OtpEditorActionListener(this));
            ((LoginScreenHolder) this.viewBinding).sendOtpButton.setOnClickListener(new SendOtpClickHandler(this));
            ((LoginScreenHolder) this.viewBinding).mobileEditText.setOnCrossClickListener(new PhoneNumberRemovedListener(this));

        } else if (viewBinding instanceof BlurredBackgroundHolder) {

            ((BlurredBackgroundHolder) viewBinding).backgroundImage.setImageBitmap(ViewUtils.getScaledBitmap(getResources(),
                    R.drawable.bg_illustration_login,
                    ViewUtilsKt.getScreenWidth(this),
                    ViewUtilsKt.getScreenHeight(this)));
        }

        TextView text = viewBinding.footnoteText;
        if (text != null && this.headingText != null)
            text.setText(this.headingText);

        emailLoginViewHolder.phoneInput.setVisibility(View.GONE);
        emailLoginViewHolder.emailInput.setVisibility(View.VISIBLE);
        emailLoginViewHolder.helperText.setVisibility(View.INVISIBLE);
        emailLoginViewHolder.emailInput.setHint(getResources().getString(R.string.email_hint));
        emailLoginViewHolder.titleText.setText(getResources().getString(R.string.with_email));
        emailLoginViewHolder.subtitleText.setVisibility(View.GONE);
        emailLoginViewHolder.emailInput
                .setTextWatcher(new InputTextWatcher(this));
        emailLoginViewHolder.submitButton.setOnClickListener(new LoginPageClickListener(this));
        emailLoginViewHolder.iconView.setOnClickListener(new BackButtonListener(this));
        signupViewHolder.subtitleText.setVisibility(View.VISIBLE);

        signupViewHolder.phoneInput.setVisibility(View.VISIBLE);
        signupViewHolder.emailInput.setVisibility(View.GONE);
        signupViewHolder.helperText.setVisibility(View.INVISIBLE);
        signupViewHolder.iconView
                .setOnClickListener(new BackArrowListener(this));
        signupViewHolder.titleText.setText(getResources().getString(R.string.sign_up_text));
        emailOtpViewHolder.iconView.setOnClickListener(new ToolbarBackListener(this));
        emailOtpViewHolder.button.setOnClickListener(new OpenEmailAppClickListener(this));
        emailOtpViewHolder.secondaryText.setOnClickListener(new ShowOtpPageClickListener(this));

        logoAnimator.addUpdateListener(new PaddingAnimatorListener(this));

        View root = viewBinding.rootView;
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, root));

        emailOtpViewHolder.primaryText.setOnClickListener(new ResendEmailClickListener(this));
        viewBinding.divider.setOnClickListener(new SkipLoginClickListener(this));
        viewBinding.footer.setOnClickListener(new LanguageClickListener(this));
        logoAnimator.setDuration(150L);

        // Source of the screen, used in the LoginPageLoaded event and to decide on location
        // detection below.
        String sourceKey = getIntent().getStringExtra("source_key");
        this.sourceKey = sourceKey;
        LoginAnalytics loginAnalytics = LoginAnalytics.INSTANCE;

        LocationCacheManager.Companion locationManager = LocationCacheManager.Companion;
        Place place = locationManager.getPlace();
        String placeID = place != null ? place.getPlaceId() : null;
        // Missing place id or type is sent as an empty string in the page-loaded event.
        String str = "";
        if (placeID == null) {
            placeID = str;
        }
        place = locationManager.getPlace();
        String placeType = place != null ? place.getPlaceType() : null;
        if (placeType != null) {
            str = placeType;
        }
        loginAnalytics.trackEvent("LoginPageLoaded", placeID, str,
                sourceKey != null ? sourceKey : "", "", "", "");

        Activity activity = getAnalytics().activityRef.get();
        if (null != activity) {
            try {
                ViewUtils.setTranslucentWindow(activity.getWindow());
                ViewUtils.setStatusBarColor(activity, android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        Intent intent = getIntent();
        // checkZomatoActivity is read only when not launched from splash; otherwise it keeps its
        // default false. Both values are passed on when navigating home.
        fromSplash = intent.getBooleanExtra("fromSplash", false);
        if (!this.fromSplash) {
            checkZomatoActivity = intent.getBooleanExtra("checkZomatoActivity", false);
        }
        Bundle b = intent.getExtras();
        if (b != null && b.getString("trigger_identifier") != null) {
            triggerIdentifier = intent.getExtras().getString("trigger_identifier");
        }

        getAnalytics()
                .setTermsText(viewBinding.titleText, ViewUtilsKt.getColorFromAttr(this,
                        android.R.attr.textColorPrimaryInverse),
                        ResourceUtils.getString(R.string.sign_up_terms_text),
                        FontWrapper.Fonts.Semibold);
        getAnalytics().trackEventWithDetails("LoginScreenPresented", phoneLoginEnabled ? "PhoneLoginEnabled" : "PhoneLoginDisabled", "", "");
        handleLoginDataIntent(intent);
        handleHashTokenIntent(intent);


        // When launched from splash with no stored location, it either asks for fine location
        // permission or starts detection at once if permission is already held.
        if ("SplashScreen".equals(this.sourceKey)) {
            LocationCacheManager.Companion locationManager2 = LocationCacheManager.Companion;
            if (locationManager2.getInstance().locationStore.getZomatoLocation() == null) {
                if (!locationManager2.hasFineLocationPermission()) {
                    String className = getClass().getCanonicalName();
                    AnalyticsEvent.Builder builder1 =
                            AnalyticsEvent.builder();
                    builder1.eventName = "LocationPermissionPromptShownEvent";
                    builder1.var1 = className;
                    AnalyticsTracker.track(builder1.build(), "");
                    PermissionHelper.requestLocationPermission(this);
                } else {
                    detectLocationAuto();
                }

            }
        }
        ZCrashLogger.logLifecycleEvent("ZOMATO", ZCrashLogger.UI_TYPE.APPLICATION, ZCrashLogger.UI_EVENT_TYPE.ON_CREATE_END);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PrefsHelper.prefs.unregisterOnSharedPreferenceChangeListener(this);
        analyticsHelper = null;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        LocationCacheManager.Companion.getInstance().removeDeviceLocationObserver(this);
        handler.removeCallbacksAndMessages(null);
        dismissProgressDialog();
        if (this.googleApiClient != null) {
            try {
                this.googleApiClient.stopAutoManage(this);
                this.googleApiClient.disconnect();
            } catch (Exception e) {
                ZCrashLogger.log("Client could not disconnect");
                ZCrashLogger.logException(e);
            }
        }
        if (!isActivityDestroyed()) {
            KeyboardPaddingHelper.hideKeyboard(this);
        }
        authService = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A re-delivered deep link goes through the same login-data and hash-token handlers as a
        // launch in onCreate.
        super.onNewIntent(intent);
        handleLoginDataIntent(intent);
        handleHashTokenIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 3 is handled as the location permission result. A grant starts detection,
        // while a denial that cannot be asked again shows a rationale dialog unless it is
        // suppressed.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String className = getClass().getCanonicalName();
                AnalyticsEvent.Builder builder1 =
                        AnalyticsEvent.builder();
                builder1.eventName = "LocationPermissionGrantedEvent";
                builder1.var1 = className;
                AnalyticsTracker.track(builder1.build(), "");
                detectLocationAuto();
            } else if (grantResults.length > 0
                    && !CommonUtils.canAskPermissionAgain(this)) {
                PermissionHelper.PermissionRationale permissionDialog = new PermissionHelper.PermissionRationale(permissions[0], this,
                        ResourceUtils.getString(R.string.rationale_location_permission));
                if (!permissionDialog.suppressed)
                    PermissionDialogHelper.showRationale(permissionDialog, this, requestCode, true, null);

            }
        }
    }

    @Override
    public void onResume() {
        ZCrashLogger.logLifecycleEvent("ZOMATO", ZCrashLogger.UI_TYPE.APPLICATION, ZCrashLogger.UI_EVENT_TYPE.ON_RESUME_REACHED);
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) {
            boolean shouldAutofill = false;

            if (key.equals("app_start_countryId")) {
                this.countryId = PrefsHelper.getInt("app_start_countryId", 1) != 0
                        ? PrefsHelper.getInt("app_start_countryId", 1) : 1;
                if (this.countryId != 1) {
                    this.disablePhoneSelection = true;
                }
                shouldAutofill = true;

            } else if (key.equals("app_start_countryISDCode")) {
                this.countryIsdCode = !TextUtils.isEmpty(PrefsHelper.getString("app_start_countryISDCode", "+91")) ?
                        "+" + PrefsHelper.getString("app_start_countryISDCode", "91")
                        : "+91";
                if (!this.countryIsdCode.equals("+91")) {
                    this.disablePhoneSelection = true;
                }
                shouldAutofill = true;

            } else if (key.equals("should_disable_default_phone_selection")) {
                this.disablePhoneSelection = PrefsHelper.getBoolean(key, false);
            }

            if (shouldAutofill) {
                LoginViewHolder holder = viewBinding;
                if (holder != null && holder instanceof LoginScreenHolder && ((LoginScreenHolder) holder).isdEditText != null) {
                    ((LoginScreenHolder) holder).isdEditText
                            .setCountry(this.countryId, this.countryIsdCode, true);
                    ((LoginScreenHolder) viewBinding).phoneCodeText.setText(countryIsdCode);
                }
            }
        }
    }

    /**
     * Email login screen (code 88). Submit starts enabled when the remembered email is not blank,
     * and the stored email is restored into the field. The hint picker runs about 700 ms later
     * (400 ms frame delay plus 300 ms handler delay), after the slide-in.
     */
    public void openLoginPage(View view) {
        setSoftInputAdjustResize();
        LoginAnalytics.INSTANCE.trackMailPageLoaded("login_page");
        screenStack.push(88);
        KeyboardPaddingHelper.hideKeyboard(this);
        viewBinding.frame.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white));
        emailLoginViewHolder.emailInput.getEditText().length();
        emailLoginViewHolder.submitButton.setEnabled(!TextUtils.isEmpty(this.email.trim()));
        emailLoginViewHolder.emailInput.getEditText().setText(this.email);
        getAnalytics().animateIn(emailLoginViewHolder.rootView, screenHeight);
        viewBinding.frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new SmartLockHintRunnable(new HintHolder(ZomatoActivity.this)), 300L);
            }
        }, 400L);
    }

    @Override
    public void onGoogleAuthWithHash(String hash, GoogleAuthData googleAuthData) {
        if (PrefsHelper.getBoolean("oauth_enabled", false)) {
            super.onGoogleAuthWithHash(hash, googleAuthData);
        } else {
            getAuthService()
                    .loginWithHash(hash, null, googleAuthData, new LoginOtpCallback2<>(LoginSource.OTP, this));
        }
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onLocationError(String reason) {
        TraceManager.stopTrace("LOCATION_DETECTION_AUTO");
        JumboPerfTrace.stopTrace("LOCATION_DETECTION_AUTO");
        LocationCacheManager.Companion.getInstance().removeDeviceLocationObserver(this);
    }

    /**
     * Email login with the email and the password field sent as a token. Results report under
     * EMAIL_LOGIN, where isDeeplinkFlow chooses the analytics names.
     */
    public void loginWithEmailData(LoginData loginData, boolean deeplink) {
        if (PrefsHelper.getBoolean("oauth_enabled", false)) {
            LoginActionListener<LoginOTPVerificationResponse> executor = getAuthActions();
            if (executor != null) {
                executor.onAction(new LoginAction.EmailLoginWithOtp(loginData, deeplink));
            }
        } else {
            LoginRepository repository = getAuthService();
            LoginOtpCallback2 callback = new LoginOtpCallback2<>(LoginSource.EMAIL_LOGIN, this);
            Objects.requireNonNull(repository);
            callback.onStart();
            LoginApi api = LoginRepository.loginApi;
            String identifier = loginData.getEmail();
            String token = loginData.getPassword();
            Map<String, String> versionMap = NetworkUtils.getVersionMap();
            api.authEmail(identifier, token, versionMap).enqueue(new LoginDetailsResponseCallback(callback));
        }
    }

    public void startFacebookLogin() {
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = "LoginStart";
        builder.var1 = "Facebook";
        AnalyticsTracker.track(builder.build(), "");
        // The Facebook helper is created on first use and reused for later taps.
        if (this.facebookManager == null)
            this.facebookManager = new FacebookLoginHelper(this);

        FacebookLoginHelper facebookManager = this.facebookManager;
        if (facebookManager != null)
            facebookManager.logIn(new FacebookAuthListener(this));

        getAnalytics().trackEvent("tapped_facebook");
    }

    public final void loadLoginOptions() {
        // Reads "allowed_logins" as a JSON map and adds an option for each known key present. The
        // order is fixed at phone, Google, Facebook, email, whatever the JSON order. An empty
        // preference, a null parse or an exception falls back to the default options.
        String allowedLogins = PrefsHelper.getString("allowed_logins", "");
        if (!TextUtils.isEmpty(allowedLogins)) {
            try {
                HashMap allowedLoginResponse = GsonHelper.fromJson(allowedLogins, HashMap.class);
                if (allowedLoginResponse != null) {
                    if (allowedLoginResponse.containsKey("phone_number")) {
                        loginOptions.add(new LoginOptionButtonV2("phone_number", null, true, true));
                    }
                    if (allowedLoginResponse.containsKey("google")) {
                        loginOptions.add(new LoginOptionButtonV2("google", new LoginOptionButtonTextData(ResourceUtils.getString(R.string.continue_with_google)), true, true));
                    }
                    if (allowedLoginResponse.containsKey("facebook")) {
                        loginOptions.add(new LoginOptionButtonV2("facebook", new LoginOptionButtonTextData(ResourceUtils.getString(R.string.continue_with_facebook)), true, false));
                    }
                    if (allowedLoginResponse.containsKey("email")) {
                        loginOptions.add(new LoginOptionButtonV2("email", new LoginOptionButtonTextData(ResourceUtils.getString(R.string.with_email)), true, false));
                    }
                } else {
                    addDefaultLoginOptions();
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                addDefaultLoginOptions();
            }
        } else {
            addDefaultLoginOptions();
        }
    }

    /**
     * Created lazily because onDestroy clears it. A call after that creates a new helper instead
     * of returning null.
     */
    public final LoginHelper getAnalytics() {
        if (analyticsHelper == null) {
            analyticsHelper = new LoginHelper(this);
        }
        return analyticsHelper;
    }

    /**
     * Requests an email OTP for otpData. Without OAuth the listener's onStart runs before
     * authToken is queued, and LoginResponseCallback reports back to the listener.
     */
    public void requestOtp(OtpData otpData, AuthProfileListener authProfileListener, boolean refresh) {
        if (PrefsHelper.getBoolean("oauth_enabled", false)) {
            LoginActionListener<LoginOTPVerificationResponse> executor = getAuthActions();
            if (executor != null) {
                executor.onAction(new LoginAction.GetEmailOtp(otpData, authProfileListener, Boolean.valueOf(refresh)));
            }
        } else {
            Objects.requireNonNull(getAuthService());
            authProfileListener.onStart();
            LoginApi api = LoginRepository.loginApi;
            String otpEmail = otpData.getEmail();
            Map<String, String> versionMap = NetworkUtils.getVersionMap();
            api.authToken(otpEmail, versionMap).enqueue(new LoginResponseCallback(authProfileListener));
        }
    }

    /**
     * Minutes and seconds below 10 are zero-padded. For example, 7 gives "00:07" and 75 gives
     * "01:15".
     */
    public final String formatTimer(int retryInterval) {
        // Minutes are not capped at 59. For example, 3600 seconds gives "60:00".
        return (retryInterval / 60 < 10 ? "0" : "") + retryInterval / 60 + ":" + (retryInterval % 60 < 10 ? "0" : "") + retryInterval % 60;
    }

    public void startGoogleLogin() {
        getAnalytics().trackEvent("tapped_google");
        // The Google sign-in helper is created on first use and reused for later taps.
        if (this.googleSignInHelper == null) {
            this.googleSignInHelper = new GoogleLoginHelper(this);
        }
        GoogleLoginHelper googleManager = this.googleSignInHelper;
        if (googleManager != null) {
            googleManager.startSignIn(new GoogleAuthListener(this));
        }
    }

    /** What the e-mail hint picker's runnable needs: the screen that opens the picker. */
    public static final class HintHolder {
        public final ZomatoActivity activity;

        public HintHolder(ZomatoActivity activity) {
            this.activity = activity;
        }
    }
}
