/*
 * Click handler for a ResMenuCartActivity. Kind 0 goes back through onBackPressed unless the
 * activity is already finishing. Kinds 1 and 2 both send an O2MenuHeaderTapped analytics event
 * with the restaurant id as its first variable. Other kinds throw.
 */
package unnamed;

import android.view.View;

import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;

import app.analytics.AnalyticsEvent;

public final class ResMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ResMenuClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Stays null when the activity is finishing, which skips the back press.
        ResMenuCartActivity resMenuCartActivity = null;
        if (i != 0) {
            if (i == 1) {
                ResMenuInitModel resMenuInitModel = ((ResMenuCartActivity) this.target).initModel2;
                // A missing init model gives id 0, so the event is still sent, with var1 set to
                // "0".
                int resId = resMenuInitModel != null ? resMenuInitModel.getResId() : 0;
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "O2MenuHeaderTapped";
                // The id is sent as a string; for example, id 42 becomes var1 "42".
                builder.var1 = String.valueOf(resId);
                builder.send();
                return;
            } else if (i == 2) {
                // Kind 2 repeats kind 1 exactly, so both views produce the same event.
                ResMenuInitModel resMenuInitModel2 = ((ResMenuCartActivity) this.target).initModel2;
                int resId2 = resMenuInitModel2 != null ? resMenuInitModel2.getResId() : 0;
                AnalyticsEvent.Builder builder2 = AnalyticsEvent.builder();
                builder2.eventName = "O2MenuHeaderTapped";
                builder2.var1 = String.valueOf(resId2);
                builder2.send();
                return;
            } else {
                throw null;
            }
        }
        ResMenuCartActivity resMenuCartActivity2 = (ResMenuCartActivity) this.target;
        if (!resMenuCartActivity2.isFinishing()) {
            resMenuCartActivity = resMenuCartActivity2;
        }
        if (resMenuCartActivity != null) {
            resMenuCartActivity.onBackPressed();
        }
    }
}
