/*
 * Personal details screen that installs the gold fragment and does nothing in onDetailsSaved,
 * because its result is set by ConfirmClickListener.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import app.commons.ui.android.activities.personaldetails.BasePersonalDetailsActivity;

public class GoldPersonalDetailsActivity extends BasePersonalDetailsActivity {
    @Override
    public void createFragment() {
        this.fragment = new GoldPersonalDetailsFragment();
    }

    @Override
    public void onDetailsSaved(String name, String phone) {
    }
}
