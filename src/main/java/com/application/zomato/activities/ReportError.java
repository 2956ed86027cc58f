/*
 * Lets the user report problems with an item identified by res_id. Five check labels each feed a
 * boolean flag, and updateSubmitButton enables submit only while any flag is set. On submit, the
 * click handler sends an analytics event. It then joins the checked flags into errorTypes in a
 * fixed order, appends any extra comment text, and starts ContactSubmitTask. The task closes the
 * screen in onPreExecute and posts the form to the server's contact endpoint on a background
 * thread.
 */
package com.application.zomato.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.app.PostWrapper;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZButton;

import app.analytics.AnalyticsEvent;
import app.auth.token.NetworkUtils;
import app.http.NetworkConfig;
import app.payments.header.PaymentPageHeaderViewHolder;
import app.resources3.ResourceUtils;
import app.ui.base.ToolbarActivity;
import app.ui.callbacks.ReportErrorCheckListener;
import app.ui.utils.AppUiHelpers;

import okhttp3.FormBody;

public class ReportError extends ToolbarActivity {
    /**
     * The five flags are read by updateSubmitButton and by the submit click handler. Their order
     * in the handler fixes the order of types in errorTypes.
     */
    public boolean addressIncorrect = false;
    public ZButton btnSubmit;
    /**
     * Built in the submit handler as the extra comment text followed by a period. It stays empty
     * when the comment field is empty.
     */
    public String comment = "";
    /**
     * Comma-separated list of checked error types, built through addErrorType and sent as
     * error_type.
     */
    public String errorTypes = "";
    public boolean menuOutdated = false;
    public boolean outletClosed = false;
    public boolean othersChecked = false;
    public boolean phoneIncorrect = false;
    /**
     * Read from the launching intent's extras under res_id. It stays 0 when there is no intent, no
     * extras or no such key. It is sent both in analytics and in the form.
     */
    public int resId;

    // Submit is enabled only while at least one error type is checked.
    public static void updateSubmitButton(ReportError activity) {
        activity.btnSubmit.setEnabled(activity.phoneIncorrect || activity.addressIncorrect || activity.outletClosed || activity.menuOutdated || activity.othersChecked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_error);
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle != null) {
            this.resId = bundle.getInt("res_id", 0);
        }
        setupToolbar("", true, 0, null);
        new PaymentPageHeaderViewHolder(findViewById(R.id.page_header)).bind(new PageHeaderData(ResourceUtils.getString(R.string.report_an_error), ""));
        this.btnSubmit = (ZButton) findViewById(R.id.submit_button);
        ((ZCheckLabel) findViewById(R.id.phone_incorrect)).setOnCheckChangeListener(new ReportErrorCheckListener(this));
        ((ZCheckLabel) findViewById(R.id.address_incorrect)).setOnCheckChangeListener(new ReportErrorCheckListener(this));
        ((ZCheckLabel) findViewById(R.id.closed)).setOnCheckChangeListener(new ReportErrorCheckListener(this));
        ((ZCheckLabel) findViewById(R.id.menu_outdated)).setOnCheckChangeListener(new ReportErrorCheckListener(this));
        ((ZCheckLabel) findViewById(R.id.others)).setOnCheckChangeListener(new ReportErrorCheckListener(this));
        // Analytics is sent before the request, so the event fires even if the submission later
        // fails.
        this.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "ResReportSubmitted";
                builder.var1 = String.valueOf(ReportError.this.resId);
                builder.send();
                if (ReportError.this.phoneIncorrect) {
                    ReportError.this.addErrorType("phone number incorrect");
                }
                if (ReportError.this.addressIncorrect) {
                    ReportError.this.addErrorType("address incorrect");
                }
                if (ReportError.this.outletClosed) {
                    ReportError.this.addErrorType("outlet is closed");
                }
                if (ReportError.this.menuOutdated) {
                    ReportError.this.addErrorType("menu outdated or incorrect");
                }
                if (ReportError.this.othersChecked) {
                    ReportError.this.addErrorType("others");
                }
                // Non-empty comment text is appended with a trailing period. For example, typing
                // Wrong hours yields Wrong hours. as the description.
                if (!TextUtils.isEmpty(((ZEditTextFinal) ReportError.this.findViewById(R.id.additional_comments)).getText())) {
                    ReportError.this.comment = ReportError.this.comment + ((ZEditTextFinal) ReportError.this.findViewById(R.id.additional_comments)).getText() + ".";
                }
                // The task runs on the shared thread pool, so it does not queue behind other
                // AsyncTasks on the serial executor.
                new ContactSubmitTask(ReportError.this.errorTypes, ReportError.this.comment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        });
    }

    public class ContactSubmitTask extends AsyncTask<Void, Void, Boolean> {
        public String description;
        public String errorType;

        public ContactSubmitTask(String errorType, String description) {
            this.errorType = errorType;
            this.description = description;
        }

        /**
         * Builds the URL from the configured server, contact.json and the language query, and
         * posts res_id, error_type and description. It returns TRUE only when the returned array
         * is non-null, has at least one element, and its first element equals the string 1. A null
         * array, an empty array or any other first value gives FALSE. Any exception, including one
         * from reading a null first element, is logged and gives FALSE.
         */
        public Boolean submit() {
            Boolean isSuccess = Boolean.FALSE;
            String url = NetworkConfig.getServer() + "contact.json?" + NetworkUtils.getLangQuery();
            try {
                FormBody.Builder formParams = new FormBody.Builder();
                formParams.add("res_id", String.valueOf(ReportError.this.resId));
                formParams.add("error_type", this.errorType);
                formParams.add("description", this.description);
                Object[] vals = PostWrapper.dispatchAction(url, formParams.build(), "contact");
                try {
                    if (vals != null) {
                        if (vals.length > 0 && vals[0].equals("1")) {
                            return Boolean.TRUE;
                        }
                    }
                    return isSuccess;
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                    return Boolean.FALSE;
                }
            } catch (Exception e2) {
                ZCrashLogger.logException(e2);
                return isSuccess;
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            return submit();
        }

        /**
         * Runs on the UI thread before the request starts, so the screen is left at once and the
         * user does not wait for the outcome.
         */
        @Override
        public void onPreExecute() {
            ReportError.this.onBackPressed();
            super.onPreExecute();
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the activity finishes, so it does not stay open over the
        // previous screen.
        ViewUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * The first type is combined with the empty errorTypes using no separator. Each later type is
     * passed with ", " between the existing list and the new type.
     */
    public final void addErrorType(String errType) {
        if (TextUtils.isEmpty(this.errorTypes)) {
            this.errorTypes = AppUiHelpers.appendTwoStrings(new StringBuilder(), this.errorTypes, errType);
        } else {
            this.errorTypes = AppUiHelpers.appendTriple(new StringBuilder(), this.errorTypes, ", ", errType);
        }
    }
}
