/*
 * Runs as a Kotlin Function0 to shrink the login option buttons when the first one wraps onto more
 * than one line. All three buttons get the same smaller text size, and the first also gets tighter
 * icon padding. It always returns null.
 */
package app.login2;

import android.util.TypedValue;
import app.resources3.ResourceUtils;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.atomiclib.atom.ZButton;
import kotlin.jvm.functions.Function0;

public final class LoginButtonResizer implements Function0 {
    public final ZomatoActivity activity;

    public LoginButtonResizer(ZomatoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final Object invoke() {
        // An empty container means no option buttons are inflated yet, so there is nothing to
        // measure.
        if (this.activity.viewBinding.container.getChildCount() > 0) {
            ZButton zButton = (ZButton) this.activity.viewBinding.container.findViewById(R.id.login_option_button_first);
            // getLineCount reports 0 before layout has run, so in that case nothing changes; the
            // second and third buttons may be absent and are null-checked.
            if (zButton != null && zButton.getLineCount() > 1) {
                ZButton zButton2 = (ZButton) this.activity.viewBinding.container.findViewById(R.id.login_option_button_second);
                ZButton zButton3 = (ZButton) this.activity.viewBinding.container.findViewById(R.id.login_option_button_third);
                zButton.setIconPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro));
                // COMPLEX_UNIT_PX is used because getDimension already returns the size in pixels.
                zButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_textsize_300));
                if (zButton2 != null) {
                    zButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_textsize_300));
                }
                if (zButton3 != null) {
                    zButton3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_textsize_300));
                }
            }
        }
        return null;
    }
}
