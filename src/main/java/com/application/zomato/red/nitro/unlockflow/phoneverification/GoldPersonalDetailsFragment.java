/*
 * A required personal details form. setupClickListeners wires submit to ConfirmClickListener and
 * wires the country field to open the country chooser with request code 1037. onActivityResult
 * copies the chosen country id and ISD code into detailsData and refreshes the picker.
 * ConfirmClickListener later reads those same detailsData fields when it builds its result.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import android.content.Intent;
import android.view.View;

import app.client.application.red.nitro.unlock.details.PersonalDetailsRequestHelper;
import app.resources3.ResourceUtils;
import app.commons.ui.android.activities.personaldetails.PersonalDetailsData;

import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.countrychooser.CountryChooserActivity;

public class GoldPersonalDetailsFragment extends BasePersonalDetailsFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public void initRequestHelper() {
        this.personalDetailsRequestHelper = new PersonalDetailsRequestHelper(this);
    }

    @Override
    public void onViewsCreated() {
    }

    @Override
    public void setupClickListeners(final BasePersonalDetailsFragment.ViewHolder viewHolder) {
        viewHolder.submitButton.setOnClickListener(new ConfirmClickListener(this, viewHolder));
        viewHolder.countryField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1037 is the request code for the country chooser result
                GoldPersonalDetailsFragment.this.startActivityForResult(new Intent(GoldPersonalDetailsFragment.this.getActivity(), CountryChooserActivity.class), 1037);
            }
        });
    }

    @Override
    public void bindDetails(PersonalDetailsData data) {
        // Sets a fixed resource title with an empty subtitle.
        this.pageViews.header.setTitleAndSubtitle(ResourceUtils.getString(2131820772), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request 1037 results that carry extras are handled. getInt returns 0 for a missing
        // key, so an absent country_id becomes 0.
        if (requestCode == 1037 && intent != null && intent.getExtras() != null) {
            this.detailsData.countryId = intent.getExtras().getInt("country_id");
            this.detailsData.isdCode = intent.getExtras().getInt("country_isd_code");
            // The label is a string resource followed by the ISD code, so isdCode 44 appends "44"
            // to that text.
            this.pageViews.countryPicker.setCountry(this.detailsData.countryId, ResourceUtils.getString(2131820799) + this.detailsData.isdCode, false);
        }
    }
}
