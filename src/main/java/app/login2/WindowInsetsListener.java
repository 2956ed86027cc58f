/*
 * Pushes the login content clear of a display cutout each time window insets are dispatched. The
 * content view's original top padding grows by the cutout's safe top inset. Its original bottom
 * padding grows by that inset minus the bottom view's margin. The insets are returned unconsumed,
 * so child views still receive them.
 */
package app.login2;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final ZomatoActivity activity;
    /**
     * -1 means the original paddings have not been captured yet. Once set, every later dispatch
     * adds to these originals, so padding does not build up over repeated dispatches.
     */
    private int basePaddingTop = -1;
    private int basePaddingBottom;

    public WindowInsetsListener(ZomatoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i;
        int i2;
        AppCompatActivity appCompatActivity = this.activity;
        DisplayCutoutCompat displayCutout = windowInsetsCompat.getDisplayCutout();
        // With no cutout the padding is left as it is, including any change from an earlier
        // dispatch.
        if (displayCutout != null) {
            int i3 = Build.VERSION.SDK_INT;
            // Safe insets need API 28, so on older devices the top inset is 0 and the bottom
            // padding only loses the margin, such as 24 px.
            if (i3 >= 28) {
                i = displayCutout.getSafeInsetTop();
            } else {
                i = 0;
            }
            View contentView = appCompatActivity.findViewById(R.id.login_content_view);
            View findViewById = appCompatActivity.findViewById(R.id.login_bottom_view);
            // Only ConstraintLayout and LinearLayout params are read for the margin; any other
            // type counts as 0.
            if (findViewById.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                i2 = ((ConstraintLayout.LayoutParams) findViewById.getLayoutParams()).bottomMargin;
            } else if (findViewById.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                i2 = ((LinearLayout.LayoutParams) findViewById.getLayoutParams()).bottomMargin;
            } else {
                i2 = 0;
            }
            // Move the content below the cutout and offset the bottom by the same amount minus the margin
            int i4 = i - i2;
            if (basePaddingTop < 0) {
                basePaddingTop = contentView.getPaddingTop();
                basePaddingBottom = contentView.getPaddingBottom();
            }
            // For example, an 80 px inset and a 24 px margin grow the original top padding by 80 and
            // the bottom by 56. A margin above the inset shrinks the bottom padding.
            contentView.setPadding(contentView.getPaddingLeft(), basePaddingTop + i, contentView.getPaddingRight(), basePaddingBottom + i4);
        }
        return windowInsetsCompat;
    }
}
