/*
 * Drives an OTP screen that either links a wallet or, when launched with show_otp_directly,
 * completes a payment by track id. On creation it copies the wallet model from its arguments and
 * wires the input, resend and confirm views to helper listeners, which call back into its public
 * fields and methods. It then starts a resend countdown and either shows the prompt at once or
 * requests an OTP. Confirming outside track-id mode calls submitLinkWallet, which posts the code
 * and hands the linked wallet back to the calling activity. Activity results for request codes 100
 * and 101 can also start that submission, and 101 first turns a granted authorization into JSON
 * sent as link_wallet_data.
 */
package ab.a.j.holder;

import amazonpay.silentpay.APayError;
import amazonpay.silentpay.AuthorizationResponse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import payments.zomato.paymentkit.R;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse;
import payments.zomato.paymentkit.wallets.ZWallet;

import unnamed.k8;

import okhttp3.FormBody;

import app.payment.instrument.PaymentServices;
import ab.a.j.base.BaseActivity;
import app.payment.network.ApiCallback;
import app.payments.upi.common.PaymentsGlobals;
import app.payments.ui.core.fragments.BaseWalletFragment;
import sdk.core.ui.common.utils.ViewUtils2;
import app.auth.social.ListUtils;

public class LinkWalletOtpFragment extends BaseWalletFragment {

    public static final int DEFAULT_CODE = 0;
    public PaymentsTextInputField otpInput;
    public PaymentsButton resendButton;
    public PaymentsButton confirmButton;
    /**
     * Set in onActivityCreated; the listeners and callbacks read it to set results and finish, so
     * they must not run before then.
     */
    public BaseActivity activity;
    public View rootView;
    /**
     * Only its value field is read, as the code_verifier of the authorization JSON; when null an
     * empty verifier is sent.
     */
    public DefaultConfig pendingAuth;
    public String walletType = "";
    public String walletName = "";
    /**
     * Sent as auth_reference_id by submitLinkWallet; nothing in this class changes it from the
     * empty default.
     */
    public String authReferenceId = "";
    /**
     * Seconds left before resend is allowed; the timer resets it to 60 when it reaches zero, so a
     * restart begins from 60.
     */
    public int resendCountdown = 60;
    public Timer resendTimer;
    /**
     * Set in onDestroy so countdown ticks already queued stop touching the views.
     */
    public boolean destroyed = false;
    public Bundle arguments;
    public String trackId;
    public String otpMessage;
    /**
     * Makes the confirm and resend listeners use the track-id endpoints instead of the
     * wallet-linking calls; set only when show_otp_directly is true.
     */
    public boolean trackIdMode;
    public String email = "";
    public String phone = "";
    /**
     * Extra payload for link_wallet; null leaves the parameter out, and it is filled only from a
     * granted authorization result.
     */
    public String linkWalletData = null;
    public boolean showOtpDirectly;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();

        rootView = getView();
        activity.getWindowManager().getDefaultDisplay().getWidth();
        arguments = getArguments();

        // Without the linkwalletmodel entry, type, name, email and phone keep their empty
        // defaults, so requestOtp sends empty values.
        if (arguments != null && arguments.containsKey("linkwalletmodel")) {
            LinkWalletModel linkWalletData = (LinkWalletModel) arguments.getSerializable("linkwalletmodel");
            walletType = linkWalletData.walletType;
            walletName = linkWalletData.walletName;
            email = linkWalletData.email;
            phone = linkWalletData.phone;
        }

        ListUtils.trackEvent("SDKWalletLinkingOTPPageLoaded");


        // The views must be found before startResendTimer and showLoading, which use resendButton,
        // confirmButton and rootView.
        otpInput = rootView.findViewById(R.id.renamedzetf_enter_otp_general);
        otpInput.setVisibility(View.VISIBLE);
        otpInput.getEditText().addTextChangedListener(new OtpTextWatcher(this));
        resendButton = rootView.findViewById(R.id.renamedzukb_first_action);
        resendButton.setOnClickListener(new ResendOtpClickListener(this));

        confirmButton = rootView.findViewById(R.id.renamedzukb_second_action);
        confirmButton.setText(getResources().getString(R.string.payments_proceed));
        confirmButton.setOnClickListener(new ConfirmOtpClickListener(this));

        // This disables the confirm button; only OtpTextWatcher enables it again, once the field
        // holds non-blank text.
        startResendTimer();

        showLoading();

        ViewUtils2.hideKeyboard(activity);

        // A missing key counts as false and sends the screen through requestOtp.
        showOtpDirectly = arguments.containsKey("show_otp_directly") && arguments.getBoolean("show_otp_directly");

        // In track-id mode the track id and message come from the arguments and no OTP request is
        // sent.
        if (showOtpDirectly) {
            trackId = arguments.getString("track_id");
            otpMessage = arguments.getString("otp_message");
            trackIdMode = true;
            showOtpPrompt();
        } else {
            requestOtp();
        }
    }

    /**
     * Posts phone, email and wallet type to addWallet, with RequestOtpCallback holding this
     * fragment for the answer; the resend listener calls this again outside track-id mode.
     */
    public final void requestOtp() {
        FormBody.Builder formParams = new FormBody.Builder();
        PaymentServices.addQueryParam(formParams, "phone", phone);
        PaymentServices.addQueryParam(formParams, "email", email);
        PaymentServices.addQueryParam(formParams, "type", walletType);
        PaymentsGlobals.getService().addWallet(formParams.build()).enqueue(new RequestOtpCallback(this));
    }

    /**
     * Disables resend and confirm and ticks once a second, the first tick at once. From 60 the
     * first tick shows 59, and 59 ticks later the count hits 0: the resend label returns, the
     * button is enabled, the count goes back to 60 and the timer cancels itself.
     */
    public final void startResendTimer() {
        // Returns quietly before the views exist, so an early call starts no timer.
        if (activity == null || rootView == null || rootView.findViewById(R.id.renamedzukb_first_action) == null) {
            return;
        }

        resendButton.setClickable(false);
        resendButton.setEnabled(false);
        resendButton.setText(getResources().getString(R.string.renamedpayment_retry_in, resendCountdown));

        confirmButton.setClickable(false);
        confirmButton.setEnabled(false);

        // A new Timer is made on each call; resend can only call this while its button is enabled,
        // which is after the previous timer cancelled itself.
        resendTimer = new Timer();
        resendTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's background thread, so view changes are posted to
                // the UI thread.
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!destroyed) {
                                --resendCountdown;
                                if (resendCountdown <= 0) {
                                    resendCountdown = 60;
                                    resendButton.setText(activity.getApplicationContext().getResources().getString(R.string.renamedpayment_resend_code));
                                    resendButton.setEnabled(true);
                                    resendButton.setClickable(true);
                                    resendTimer.cancel();
                                } else {
                                    resendButton.setText(activity.getApplicationContext().getResources().getString(R.string.renamedpayment_retry_in, resendCountdown));
                                }
                            }
                        }
                    });
                } else {
                    // With no activity there is nothing to update, so the timer stops itself.
                    resendTimer.cancel();
                }
            }
        }, 0, 1000);
    }

    /**
     * Sends the typed code as auth_code with authReferenceId to link_wallet and shows the loader
     * meanwhile. A non-2xx answer or empty body goes down the failure path, a status of failed
     * toasts the server message and finishes, and anything else reaches finishWithWallet.
     */
    public final void submitLinkWallet() {
        final String otpText = otpInput.getEditText().getText().toString();
        final FormBody.Builder params = new FormBody.Builder();
        PaymentServices.addQueryParam(params, "auth_reference_id", authReferenceId);
        PaymentServices.addQueryParam(params, "auth_code", otpText);
        // Set only after a granted authorization result, so a plain OTP confirm omits
        // link_wallet_data.
        if (linkWalletData != null) {
            PaymentServices.addQueryParam(params, "link_wallet_data", linkWalletData);
        }
        showLoading();
        Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> linkWallet = PaymentsGlobals.getService().linkWallet(params.build());
        linkWallet.enqueue(new ApiCallback<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>() {
            @Override
            public void onFailure(Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> call, Throwable t) {
                // The answer can arrive after the fragment is detached; isAdded keeps the toast
                // and finish from running without a host.
                if (LinkWalletOtpFragment.this.isAdded()) {
                    ListUtils.trackEvent("SDKLinkWalletFailure");
                    showContent();
                    Toast.makeText(activity, "Wallet Linking Failed", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onResponse(Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> call, Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> response) {
                if (LinkWalletOtpFragment.this.isAdded()) {
                    if (response.isSuccessful() && response.body() != null) {
                        GsonGenericLinkWalletResponse res = response.body().getLinkWalletResponse();
                        String status = res.getStatus();
                        String message = res.getMessage();
                        final ZWallet wallet = res.getWallet();
                        // Only the exact string failed ends the flow here; any other status, null
                        // included, is handled as success.
                        if ("failed".equals(status)) {
                            ListUtils.trackEvent("SDKLinkWalletFailure", message);
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                            activity.finish();
                        } else {
                            if (isAdded()) {
                                rootView.findViewById(R.id.renamedprogress_bar_container).setAlpha(1.0f);
                                // A null or blank message shows no toast.
                                if (message != null && message.trim().length() > 0) {
                                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                                }
                                rootView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.GONE);
                                ListUtils.trackEvent("SDKLinkWalletSuccess");
                                // If the wallet is null or its id is not positive,
                                // finishWithWallet returns nothing and the screen stays open with
                                // the loader hidden.
                                finishWithWallet(LinkWalletOtpFragment.this, wallet);
                            } else {
                                activity.finish();
                            }
                        }
                    } else {
                        // Reuses the failure branch with a null throwable, which onFailure never
                        // reads, so the user sees the same toast and the activity closes.
                        onFailure(call, null);
                    }
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        ListUtils.trackEvent("SDKWalletLinkingOTPPageBackTapped");
        ViewUtils2.hideKeyboard(activity);
        return false;
    }

    /**
     * Shows the data container with the title and description, focuses the OTP field and forces
     * the keyboard open. The description is otpMessage when set, otherwise the text formatted from
     * walletName and phone.
     */
    public final void showOtpPrompt() {
        showContent();
        activity.setPageTitle(getResources().getString(R.string.renamedpayments_verification_prompt));
        rootView.findViewById(R.id.renamedno_content_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.renameddata_container).setVisibility(View.VISIBLE);

        PaymentsTextView description = (PaymentsTextView) rootView.findViewById(R.id.renamedntv_page_desc);
        if (TextUtils.isEmpty(otpMessage)) {
            description.setText(getResources().getString(R.string.renamedpayment_verification_code_wallet, walletName, phone));
        } else {
            description.setText(otpMessage);
        }
        description.setVisibility(View.VISIBLE);

        otpInput.getEditText().requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * showLoading and showContent flip the progress and data containers so exactly one of them is
     * visible.
     */
    public final void showLoading() {
        rootView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.renameddata_container).setVisibility(View.GONE);
    }

    public final void showContent() {
        rootView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.GONE);
        rootView.findViewById(R.id.renameddata_container).setVisibility(View.VISIBLE);
    }

    /**
     * Returns an empty string for any wallet type but amazon_pay; for amazon_pay, one JSON object
     * with source, auth_code, client_id, redirect_uri and code_verifier. A null value leaves its
     * key out, as JSONObject.put removes a key given null.
     */
    public final String buildAuthJson(String walletType, String authCode, String lwaClientId, String redirectUri, String codeVerifier) throws JSONException {
        String result = "";
        if ("amazon_pay".equals(walletType)) {
            JSONObject json = new JSONObject();
            json.put("source", "amazon_pay");
            json.put("auth_code", authCode);
            json.put("client_id", lwaClientId);
            json.put("redirect_uri", redirectUri);
            json.put("code_verifier", codeVerifier);
            result = json.toString();
        }

        return result;
    }

    @Override
    public void onDestroy() {
        // The flag is set before cancelling so UI-thread ticks already posted also stop.
        destroyed = true;
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100: a result of 999 goes straight to submitLinkWallet; any other result
        // closes with a cancel toast.
        if (requestCode == 100) {
            if (resultCode == 999) {
                submitLinkWallet();
            } else {
                showContent();
                activity.finish();
                Toast.makeText(activity, "Wallet Linking Cancelled", Toast.LENGTH_SHORT).show();
            }
        }

        // Request code 101: cancelled closes with a toast, an error read from the intent closes
        // with an error toast, and otherwise the authorization status decides.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_CANCELED) {
                showContent();
                activity.finish();
                Toast.makeText(activity, "Wallet Linking Cancelled", Toast.LENGTH_SHORT).show();
            } else {
                final APayError payError = APayError.fromIntent(data);
                if (payError != null) {
                    if (payError.getErrorType() == APayError.ErrorType.AUTH_ERROR) {
                        payError.getAuthError();
                    }
                    showContent();
                    activity.finish();
                    Toast.makeText(activity, "Error Occurred While Linking", Toast.LENGTH_SHORT).show();
                } else {
                    AuthorizationResponse response = null;
                    // A failure while reading the extras is caught and leaves response null.
                    try {
                        // With any piece missing, response stays null, status is null and neither
                        // branch below runs, so the screen stays as it was.
                        if (data != null && data.getExtras() != null && data.getExtras().containsKey("AUTH_STATUS")) {
                            response = new AuthorizationResponse(
                                    (AuthorizationResponse.Status) data.getExtras().getSerializable("AUTH_STATUS"),
                                    data.getExtras().getString("AUTH_CODE"),
                                    data.getExtras().getString("LWA_CLIENT_ID"),
                                    data.getExtras().getString("REDIRECT_URI")
                            );
                        }
                    } catch (Exception e) {
                        k8.g("AuthResponse", "Error while reading authorization result", e);
                        k8.c(amazonpay.silentpay.d.a.AUTHORIZE_RESPONSE_PARSING_FAILED);
                    }
                    final AuthorizationResponse.Status status = response != null ? response.a_4 : null;
                    if (status == AuthorizationResponse.Status.GRANTED) {
                        final String authorizationCode = response.b;
                        final String authTokenRedirectUri = response.d;
                        final String clientId = response.c;
                        final String codeVerifier = pendingAuth != null ? pendingAuth.value : "";

                        try {
                            // For a wallet type other than amazon_pay this stores an empty string,
                            // which is non-null and so still sent; a JSONException keeps the
                            // earlier value and the submit still runs.
                            linkWalletData = buildAuthJson(walletType, authorizationCode, clientId, authTokenRedirectUri, codeVerifier);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        submitLinkWallet();
                    } else if (status == AuthorizationResponse.Status.DENIED) {
                        showContent();
                        activity.finish();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opting into the options menu is what lets onOptionsItemSelected receive the home item.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renamedzpayments_wallet_create, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is reported handled after logging and hiding the keyboard; this method
        // does not close the activity itself.
        if (item.getItemId() == android.R.id.home) {
            ListUtils.trackEvent("SDKWalletLinkingOTPPageBackTapped");
            ViewUtils2.hideKeyboard(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only a non-null wallet with a positive id is returned, as RESULT_OK with the wallet under
     * linked_wallet and section_title copied from the launching intent when non-empty; otherwise
     * nothing happens.
     */
    public static void finishWithWallet(LinkWalletOtpFragment linkWalletOtpFragment, ZWallet evlaVik) {
        if (evlaVik != null && evlaVik.getWallet_id() > 0) {
            Bundle returnBundle = new Bundle();
            returnBundle.putSerializable("linked_wallet", evlaVik);
            Intent intent = new Intent();
            intent.putExtras(returnBundle);
            if (!TextUtils.isEmpty(linkWalletOtpFragment.getActivity().getIntent().getStringExtra("section_title"))) {
                intent.putExtra("section_title", linkWalletOtpFragment.getActivity().getIntent().getStringExtra("section_title"));
            }
            linkWalletOtpFragment.activity.setResult(Activity.RESULT_OK, intent);
            linkWalletOtpFragment.activity.finish();
        }
    }

}
