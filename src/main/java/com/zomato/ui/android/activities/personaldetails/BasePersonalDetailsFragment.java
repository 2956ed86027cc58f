package com.zomato.ui.android.activities.personaldetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.commons.ui.android.activities.personaldetails.PersonalDetailsData;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

/**
 * A name and phone form: a header, the name, the phone's country (a chooser field) and the phone,
 * and a submit button. The subclass sets the request helper that loads the details shown
 * ({@link #initRequestHelper}), binds the header ({@link #bindDetails}) and the button's and
 * country field's taps ({@link #setupClickListeners}). A form that is not optional can be
 * submitted only once both the name and the phone are filled in.
 */
public abstract class BasePersonalDetailsFragment extends Fragment {

    /** Loads the details the form starts with and hands them to {@link #onDetailsLoaded}. */
    public interface RequestHelper {
        void loadDetails();
    }

    public Activity hostActivity;
    public PersonalDetailsData detailsData = new PersonalDetailsData();
    public RequestHelper personalDetailsRequestHelper;
    public PageViews pageViews;
    public ViewHolder viewHolder;

    public abstract boolean isOptional();

    public abstract void initRequestHelper();

    public abstract void onViewsCreated();

    public abstract void setupClickListeners(ViewHolder viewHolder);

    public abstract void bindDetails(PersonalDetailsData data);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int pad = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        Header header = new Header(context);
        root.addView(header.view);
        ZEditTextFinal name = new ZEditTextFinal(context);
        name.setHint(getString(R.string.personal_details_name_hint));
        root.addView(name);
        IsdEditText country = new IsdEditText(context);
        root.addView(country);
        ZEditTextFinal phone = new ZEditTextFinal(context);
        phone.setHint(getString(R.string.personal_details_phone_hint));
        phone.getzEditTextFinalViewHolder().editText.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phone);
        Button submit = new Button(context);
        submit.setText(getString(R.string.personal_details_submit));
        root.addView(submit);
        pageViews = new PageViews(header, country);
        viewHolder = new ViewHolder(name, phone, country, submit);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        };
        viewHolder.nameField.setTextWatcher(watcher);
        viewHolder.phoneField.setTextWatcher(watcher);
        setupClickListeners(viewHolder);
        onViewsCreated();
        updateSubmitButton();
        initRequestHelper();
        if (personalDetailsRequestHelper != null) {
            personalDetailsRequestHelper.loadDetails();
        }
    }

    /** Shows the loaded details in the form, then lets the subclass bind them. */
    public void onDetailsLoaded(PersonalDetailsData data) {
        if (data == null || viewHolder == null) {
            return;
        }
        detailsData = data;
        viewHolder.nameField.setText(data.name);
        viewHolder.phoneField.setText(data.phone);
        if (data.isdCode > 0) {
            pageViews.countryPicker.setCountry(data.countryId, "+" + data.isdCode, false);
        }
        bindDetails(data);
    }

    private void updateSubmitButton() {
        boolean filled = !TextUtils.isEmpty(viewHolder.nameField.getText().trim())
                && !TextUtils.isEmpty(viewHolder.phoneField.getText().trim());
        viewHolder.submitButton.setEnabled(isOptional() || filled);
    }

    /** The form's fields and button. */
    public static class ViewHolder {
        public final ZEditTextFinal nameField;
        public final ZEditTextFinal phoneField;
        public final IsdEditText countryField;
        public final Button submitButton;

        public ViewHolder(ZEditTextFinal nameField, ZEditTextFinal phoneField, IsdEditText countryField, Button submitButton) {
            this.nameField = nameField;
            this.phoneField = phoneField;
            this.countryField = countryField;
            this.submitButton = submitButton;
        }
    }

    /** The page's header and its country chooser field. */
    public static class PageViews {
        public final Header header;
        public final IsdEditText countryPicker;

        public PageViews(Header header, IsdEditText countryPicker) {
            this.header = header;
            this.countryPicker = countryPicker;
        }
    }

    /** The form's title and subtitle. */
    public static class Header {
        public final LinearLayout view;
        public final TextView title;
        public final TextView subtitle;

        public Header(Context context) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextSize(20f);
            subtitle = new TextView(context);
            view.addView(title);
            view.addView(subtitle);
        }

        public void setTitleAndSubtitle(String titleText, String subtitleText) {
            title.setText(titleText);
            subtitle.setText(subtitleText);
            subtitle.setVisibility(TextUtils.isEmpty(subtitleText) ? View.GONE : View.VISIBLE);
        }
    }

    /** The form's submit tap; the subclass says what submitting does. */
    public abstract class BaseSubmitClickListener implements View.OnClickListener {
    }
}
