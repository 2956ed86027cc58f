/*
 * Hosts the user-preference bottom sheet: it sets the layout, makes the status bar transparent,
 * then shows the sheet fragment unless the activity is finishing or destroyed.
 */
package com.library.zomato.ordering.preferences.view

import android.os.Bundle
import app.ui.base.BaseActivity
import com.library.zomato.ordering.R
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.R as UiAndroidR
import com.zomato.ui.android.utils.ViewUtils

public class UserPreferenceBottomSheetActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_preference)
        val window = getWindow()
        try {
            window.getDecorView().setSystemUiVisibility(1280)
            ViewUtils.setStatusBarColor(this, UiAndroidR.color.color_transparent)
        } catch (e: Exception) {
            // A failure in window styling is only logged, so the sheet is still shown.
            ZCrashLogger.logException(e)
        }
        if (!(isFinishing() or isDestroyed())) {
            // After re-creation the fragment manager restores the sheet under this tag, so this
            // check keeps a second one from being added.
            if (getSupportFragmentManager().findFragmentByTag("UserPreferenceBottomSheetFragment") == null) {
                UserPreferenceBottomSheetFragment.show(getSupportFragmentManager(), "UserPreferenceBottomSheetFragment")
            }
        }
    }

    public companion object {
    }
}
