/*
 * Handles the submit tap on the personal details form. It always hides the keyboard. When the host
 * is GoldPersonalDetailsActivity, it takes name and phone from the form fields, and country id and
 * ISD code from the fragment's detailsData, which the country chooser result updates. It puts all
 * four into a result intent as strings, sets that result and finishes the activity. With any other
 * host, only the keyboard is hidden.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.commons.ui.android.activities.personaldetails.PersonalDetailsData;

import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.utils.ViewUtils;

import java.util.Objects;

public class ConfirmClickListener extends BasePersonalDetailsFragment.BaseSubmitClickListener {
    public final GoldPersonalDetailsFragment fragment;
    public final BasePersonalDetailsFragment.ViewHolder holder;

    public ConfirmClickListener(GoldPersonalDetailsFragment goldPersonalDetailsFragment, BasePersonalDetailsFragment.ViewHolder viewHolder) {
        // The qualified super call makes the fragment the enclosing instance of the inner base
        // listener class.
        goldPersonalDetailsFragment.super();
        this.fragment = goldPersonalDetailsFragment;
        this.holder = viewHolder;
    }

    // Returns the entered details to the calling screen
    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(this.fragment.hostActivity);
        GoldPersonalDetailsFragment goldPersonalDetailsFragment = this.fragment;
        int i = GoldPersonalDetailsFragment.DEFAULT_VALUE;
        Activity activity = goldPersonalDetailsFragment.hostActivity;
        if (activity instanceof GoldPersonalDetailsActivity) {
            GoldPersonalDetailsActivity goldPersonalDetailsActivity = (GoldPersonalDetailsActivity) activity;
            String phoneText = this.holder.phoneField.getText();
            PersonalDetailsData detailsData = this.fragment.detailsData;
            int countryId = detailsData.countryId;
            int isdCode = detailsData.isdCode;
            String nameText = this.holder.nameField.getText();
            Objects.requireNonNull(goldPersonalDetailsActivity);
            Bundle bundle = new Bundle();
            bundle.putString("user_name", nameText);
            // Both numbers are stored as strings, for example countryId 1 becomes "1", so the
            // receiver must read them with getString.
            bundle.putString("country_id", String.valueOf(countryId));
            bundle.putString("country_code", String.valueOf(isdCode));
            bundle.putString("user_phone", phoneText);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // -1 is Activity.RESULT_OK, which reports success to the caller together with the
            // bundle.
            goldPersonalDetailsActivity.setResult(-1, intent);
            goldPersonalDetailsActivity.finish();
        }
    }
}
