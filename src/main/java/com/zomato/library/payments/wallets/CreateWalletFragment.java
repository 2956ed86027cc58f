/*
 * Runs a one-time-code flow that links a payment wallet and hands the linked wallet back to the
 * hosting activity as its result. onActivityCreated reads the wallet details from the arguments,
 * wires the code field and the resend and proceed buttons, and starts the resend countdown. It
 * then either shows the code input at once or asks FeedbackService to send a code. The send result
 * stores authReferenceId, which LinkWalletTask later posts with the typed code, and a linked
 * wallet from either request goes through finishWithWallet, which sets the result intent and
 * finishes the activity. The Timer thread and the UI thread share resendCountdown and isDestroyed,
 * and the counter changes only inside runOnUiThread.
 */
package com.zomato.library.payments.wallets;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.R;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.ui.android.fragments.ZomatoFragment;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZButton;

import lib.base.payments.sdk.config.AccordionPayloads;
import lib.base.payments.sdk.network.PaymentsRequests;
import app.network.client.GsonProvider;
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse;
import lib.base.payments.sdk.wallet.FeedbackService;
import lib.base.payments.sdk.wallet.OtpTextWatcher;
import lib.base.payments.sdk.wallet.ProceedClickListener;
import lib.base.payments.sdk.wallet.ResendClickListener;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.http.NetworkConfig;
import lib.base.commons.network.request.NetworkUtils;
import app.ui.header.view.HeaderViews;
import okhttp3.FormBody;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

public class CreateWalletFragment extends ZomatoFragment {
    public View rootView;
    public Activity activity;
    public Bundle arguments;
    /**
     * Starts empty and is replaced by the reference id from the send-code result; the link request
     * posts whatever value it holds at that moment as auth_reference_id.
     */
    public String authReferenceId = "";
    /**
     * Seconds left before a resend is allowed; each timer tick lowers it by one, and it is reset
     * to 60 when it reaches zero.
     */
    public int resendCountdown = 60;
    public ZEditTextFinal otpEditText;
    public ZButton resendButton;
    public ZButton proceedButton;
    public Timer resendTimer;
    /**
     * Set in onDestroy so that timer ticks already posted to the UI thread stop touching the
     * buttons.
     */
    public boolean isDestroyed = false;
    public String email = "";
    public String phone = "";
    public String walletType = "";
    public String walletName = "";
    /**
     * True from the send request's onStart until its onResult runs on an attached fragment.
     */
    public boolean isLoading = false;
    public boolean showOtpDirectly;
    public String trackId;
    public boolean otpShownDirectly;
    public String otpMessage;
    /**
     * Read from the arguments and echoed back in the result intent under remove_promo.
     */
    public boolean removePromo = false;

    /**
     * Posts the typed code with authReferenceId to the link_wallet endpoint, then on the UI thread
     * shows any returned message and passes the returned wallet to finishWithWallet. Results
     * travel from the background step to the UI step in the fields below, not through the Void
     * result.
     */
    public class LinkWalletTask extends AsyncTask<String, Void, Void> {
        /**
         * Evaluated when the task object is constructed, so activity must already have been set by
         * onActivityCreated; the value stays as the generic error text if the request throws.
         */
        public String errorMessage = CreateWalletFragment.this.activity.getResources().getString(R.string.error_try_again);
        public String authCode = "";
        public EvlaVik wallet;

        public LinkWalletTask() {
        }

        @Override
        public void onPreExecute() {
            CreateWalletFragment.this.rootView.findViewById(R.id.progress_bar_container).setAlpha(0.5f);
            CreateWalletFragment.this.rootView.findViewById(R.id.progress_bar_container).setVisibility(View.VISIBLE);
            // The code is read here on the UI thread because doInBackground runs off it and must
            // not touch views.
            this.authCode = CreateWalletFragment.this.otpEditText.getText().toString();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... params) {
            // The query string joins the base URL, the shared request parameters and the
            // configured service type; the form body carries the two auth fields.
            String url = NetworkConfig.getBaseUrl() + "payments/link_wallet.json?" + NetworkUtils.getUrlParams()
                    + "&service_type=" + AccordionPayloads.getInstance().serviceType;
            try {
                FormBody.Builder formBuilder = new FormBody.Builder();
                formBuilder.add("auth_reference_id", CreateWalletFragment.this.authReferenceId);
                formBuilder.add("auth_code", this.authCode);
                InputStream responseStream = NetworkUtils.getResponseStream(PaymentsRequests.createPostRequest(url, formBuilder.build()));
                GsonGenericLinkWalletResponse linkWalletResponse = GsonProvider.gson.fromJson(new InputStreamReader(responseStream),
                        GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer.class).getLinkWalletResponse();
                linkWalletResponse.getStatus();
                // The server's message replaces the generic text even on success, so onPostExecute
                // toasts whatever message came back; a null or blank message shows no toast.
                this.errorMessage = linkWalletResponse.getMessage();
                this.wallet = linkWalletResponse.getWallet();
                // A failure to close the stream is logged and ignored, because the wallet and
                // message are already stored.
                try {
                    responseStream.close();
                    return null;
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                    return null;
                }
            } catch (Exception e2) {
                // Any network or parsing failure leaves wallet null and keeps the generic error
                // text.
                ZCrashLogger.logException(e2);
                return null;
            }
        }

        @Override
        public void onPostExecute(Void result) {
            // When the fragment is no longer attached, the activity is finished without a result
            // instead of the views being updated.
            if (CreateWalletFragment.this.isAdded()) {
                CreateWalletFragment.this.rootView.findViewById(R.id.progress_bar_container).setAlpha(1.0f);
                if (this.errorMessage != null && this.errorMessage.trim().length() > 0) {
                    Toast.makeText(CreateWalletFragment.this.activity, this.errorMessage, Toast.LENGTH_LONG).show();
                }
                CreateWalletFragment.this.rootView.findViewById(R.id.progress_bar_container).setVisibility(View.GONE);
                // finishWithWallet does nothing for a null wallet or an id of 0 or less, so after
                // a failed link the user stays on the code screen.
                CreateWalletFragment.finishWithWallet(CreateWalletFragment.this, this.wallet);
                return;
            }
            CreateWalletFragment.this.activity.finish();
        }
    }

    /**
     * Returns the wallet to the caller only when it exists and has a positive id; for example, a
     * wallet with id 0 returns without setting a result or finishing the activity. The wallet goes
     * into the result intent as linked_wallet beside the remove_promo flag.
     */
    public static void finishWithWallet(CreateWalletFragment createWalletFragment, EvlaVik evlaVik) {
        Subtype subtype;
        if (evlaVik != null && evlaVik.getWallet_id() > 0) {
            // When the launching intent carries a walletsubtype extra, its subtitle, description
            // and their colors are copied onto the wallet before it is returned.
            if (!(createWalletFragment.activity == null || createWalletFragment.activity.getIntent().getExtras() == null || !createWalletFragment.activity.getIntent().getExtras().containsKey("walletsubtype"))) {
                Serializable serializable = createWalletFragment.activity.getIntent().getExtras().getSerializable("walletsubtype");
                if (serializable != null) {
                    subtype = (Subtype) serializable;
                } else {
                    subtype = null;
                }
                evlaVik.setSubtitle(subtype.getSubtitle());
                evlaVik.setSubtitleColor(subtype.getSubtitleColor());
                evlaVik.setDescription(subtype.getDescription());
                evlaVik.setDescriptionColor(subtype.getDescriptionColor());
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("linked_wallet", evlaVik);
            Intent intent = new Intent();
            intent.putExtra("remove_promo", createWalletFragment.removePromo);
            intent.putExtras(bundle);
            createWalletFragment.activity.setResult(-1, intent);
            createWalletFragment.activity.finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        ViewUtils.hideKeyboard(this.activity);
        return false;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.activity = getActivity();
        this.rootView = getView();
        boolean z = false;
        PrefsHelper.getInt("uid", 0);
        this.activity.getWindowManager().getDefaultDisplay().getWidth();
        this.arguments = getArguments();
        Bundle bundle2 = this.arguments;
        if (bundle2 != null) {
            this.removePromo = bundle2.getBoolean("remove_promo", false);
        }
        Bundle bundle3 = this.arguments;
        // Without linkwalletmodel the wallet fields stay empty strings, and those empty values are
        // what FeedbackService and the code message receive.
        if (bundle3 != null && bundle3.containsKey("linkwalletmodel")) {
            LinkWalletModel linkWalletModel = (LinkWalletModel) this.arguments.getSerializable("linkwalletmodel");
            this.walletType = linkWalletModel.walletType;
            this.walletName = linkWalletModel.walletName;
            this.email = linkWalletModel.email;
            this.phone = linkWalletModel.phone;
        }
        HeaderViews headerViews = new HeaderViews(this.rootView.findViewById(R.id.header));
        headerViews.titleView.setText(ResourceUtils.getString(R.string.payments_verification_prompt));
        headerViews.subtitleView.setVisibility(View.GONE);
        // Only the general code field is used; the four-digit variant is hidden.
        this.rootView.findViewById(R.id.zetf_enter_otp_4_digit).setVisibility(View.GONE);
        ZEditTextFinal zEditTextFinal = (ZEditTextFinal) this.rootView.findViewById(R.id.zetf_enter_otp_general);
        this.otpEditText = zEditTextFinal;
        zEditTextFinal.setVisibility(View.VISIBLE);
        this.otpEditText.setTextWatcher(new OtpTextWatcher(this));
        this.resendButton = (ZButton) this.rootView.findViewById(R.id.zukb_first_action);
        this.resendButton.setOnClickListener(new ResendClickListener(this));
        this.proceedButton = (ZButton) this.rootView.findViewById(R.id.zukb_second_action);
        this.proceedButton.setText(ResourceUtils.getString(R.string.payment_proceed));
        this.proceedButton.setOnClickListener(new ProceedClickListener(this));
        // The countdown starts before either branch, so both buttons begin disabled whether a code
        // is requested now or the input is shown directly.
        startResendTimer();
        // The flag is true only when the key exists and holds true; a missing key or a false value
        // leads to sendOtp(true).
        if (this.arguments.containsKey("show_otp_directly") && this.arguments.getBoolean("show_otp_directly")) {
            z = true;
        }
        this.showOtpDirectly = z;
        if (z) {
            // The track id and message come from the arguments, and a non-empty message replaces
            // the default text in showOtpInput.
            this.trackId = this.arguments.getString("track_id");
            this.otpMessage = this.arguments.getString("otp_message");
            this.otpShownDirectly = true;
            showOtpInput();
            return;
        }
        sendOtp(true);
    }

    /**
     * Starts a FeedbackService request on the thread pool for walletType, email and phone. onStart
     * marks loading and, when showLoader is true, hides the header, data and empty views behind
     * the progress container. onResult then either finishes with an already linked wallet, shows
     * the code input, or removes this fragment with an error toast.
     */
    public final void sendOtp(boolean showLoader) {
        new FeedbackService(this.activity, this.walletType, this.email, this.phone) {

            @Override
            public void onResult(String refId, EvlaVik evlaVik, boolean isLinked) {
                if (CreateWalletFragment.this.isAdded()) {
                    CreateWalletFragment.this.authReferenceId = refId;
                    CreateWalletFragment.this.isLoading = false;
                    CreateWalletFragment.this.rootView.findViewById(R.id.progress_bar_container).setVisibility(View.GONE);
                    // status, message and otpReference are the fields of the running request
                    String str = this.status;
                    // A null status stops here after hiding the loader, and neither branch below
                    // runs.
                    if (str == null) {
                        return;
                    }
                    if (str.equals("success")) {
                        // On success, a wallet reported as linked ends the flow at once. Otherwise
                        // the code input appears only if the request produced a non-empty
                        // otpReference, and when neither holds the screen stays as onStart left
                        // it.
                        if (evlaVik != null && isLinked) {
                            CreateWalletFragment.finishWithWallet(CreateWalletFragment.this, evlaVik);
                        } else if (!TextUtils.isEmpty(this.otpReference)) {
                            CreateWalletFragment.this.showOtpInput();
                        }
                    } else {
                        String str2 = this.message;
                        // Falls back to the generic error text when the server gives none, then
                        // removes this fragment and shows the text as a short toast.
                        if (TextUtils.isEmpty(str2)) {
                            str2 = ResourceUtils.getString(R.string.error_try_again);
                        }
                        CreateWalletFragment createWalletFragment = CreateWalletFragment.this;
                        if (createWalletFragment.activity != null) {
                            FragmentTransaction transaction = createWalletFragment.getFragmentManager().beginTransaction();
                            transaction.remove(CreateWalletFragment.this);
                            transaction.commit();
                            Toast.makeText(CreateWalletFragment.this.activity, str2, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onStart() {
                if (showLoader) {
                    CreateWalletFragment.this.rootView.findViewById(R.id.progress_bar_container).setVisibility(View.VISIBLE);
                    CreateWalletFragment.this.rootView.findViewById(R.id.header).setVisibility(View.GONE);
                    CreateWalletFragment.this.rootView.findViewById(R.id.data_container).setVisibility(View.GONE);
                    CreateWalletFragment.this.rootView.findViewById(R.id.no_content_view).setVisibility(View.GONE);
                }
                CreateWalletFragment.this.isLoading = true;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    /**
     * Reveals the header and data views and sets the description to otpMessage when it is
     * non-empty, otherwise to the formatted text built from walletName and phone. It then focuses
     * the code field and asks the input method to show the keyboard.
     */
    public final void showOtpInput() {
        this.rootView.findViewById(R.id.no_content_view).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.header).setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.data_container).setVisibility(View.VISIBLE);
        NitroTextView nitroTextView = (NitroTextView) this.rootView.findViewById(R.id.ntv_page_desc);
        if (TextUtils.isEmpty(this.otpMessage)) {
            nitroTextView.setText(ResourceUtils.getFormattedVarargs(R.string.payment_verification_code_wallet, this.walletName, this.phone));
        } else {
            nitroTextView.setText(this.otpMessage);
        }
        nitroTextView.setVisibility(View.VISIBLE);
        this.otpEditText.requestInputFocus();
        ((InputMethodManager) this.activity.getSystemService("input_method")).toggleSoftInput(2, 1);
    }

    public final void startResendTimer() {
        Activity activity2 = this.activity;
        // Needs activity, rootView and the resend view to exist; if any of them is missing, no
        // timer starts and the buttons keep their state.
        if (activity2 != null && this.rootView != null && activity2 != null && this.rootView.findViewById(R.id.zukb_first_action) != null) {
            this.resendButton.setClickable(false);
            this.resendButton.setEnabled(false);
            this.resendButton.setText(ResourceUtils.getFormattedString(R.string.payment_retry_in, this.resendCountdown));
            this.proceedButton.setClickable(false);
            this.proceedButton.setEnabled(false);
            // Ticks once a second until the code may be resent.
            this.resendTimer = new Timer();
            // The first tick runs at once and later ticks follow every 1000 ms. Starting from 60,
            // the first tick shows 59, and the sixtieth tick, about 59 seconds later, brings the
            // count to 0, restores 60, shows the resend text, enables the resend button and
            // cancels the timer.
            this.resendTimer.scheduleAtFixedRate(new TimerTask() {

                public void run() {
                    // Runs on the Timer thread, so view changes are posted to the UI thread; once
                    // activity is gone, the timer cancels itself.
                    if (CreateWalletFragment.this.activity != null) {
                        CreateWalletFragment.this.activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (!CreateWalletFragment.this.isDestroyed) {
                                    CreateWalletFragment createWalletFragment = CreateWalletFragment.this;
                                    createWalletFragment.resendCountdown = createWalletFragment.resendCountdown - 1;
                                    if (CreateWalletFragment.this.resendCountdown <= 0) {
                                        CreateWalletFragment.this.resendCountdown = 60;
                                        CreateWalletFragment.this.resendButton.setText(ResourceUtils.getString(R.string.payment_resend_code));
                                        CreateWalletFragment.this.resendButton.setEnabled(true);
                                        CreateWalletFragment.this.resendButton.setClickable(true);
                                        CreateWalletFragment.this.resendTimer.cancel();
                                        return;
                                    }
                                    CreateWalletFragment.this.resendButton.setText(ResourceUtils.getFormattedString(R.string.payment_retry_in, CreateWalletFragment.this.resendCountdown));
                                }
                            }
                        });
                    } else {
                        CreateWalletFragment.this.resendTimer.cancel();
                    }
                }
            }, 0, 1000);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Registers for options menu callbacks so that onOptionsItemSelected receives menu item
        // clicks.
        setHasOptionsMenu(true);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        return layoutInflater.inflate(R.layout.zpayments_wallet_create, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        // The flag is set before the timer is cancelled, so any tick already queued on the UI
        // thread sees it and does nothing.
        this.isDestroyed = true;
        if (this.resendTimer != null) {
            this.resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // One item id is handled here by running onBackPressed and reporting the click as
        // consumed; all other ids go to the superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
