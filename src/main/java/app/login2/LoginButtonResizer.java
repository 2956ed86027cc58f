package app.login2;

import app.resources3.ResourceUtils;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.atomiclib.atom.ZButton;
import kotlin.jvm.functions.Function0;

/**
 * Once the container has children, a wrapped first button gets tighter icon padding. The three
 * buttons then get one shared text size. Missing buttons are skipped. Returns null to satisfy
 * Function0.
 */
public final class LoginButtonResizer implements Function0 {
    public final ZomatoActivity activity;

    public LoginButtonResizer(ZomatoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final Object invoke() {
        if (this.activity.viewBinding.container.getChildCount() > 0) {
            ZButton zButton = (ZButton) this.activity.viewBinding.container.findViewById(2131364659);
            // getLineCount is 0 before the text is laid out, so this resizes only after layout.
            if (zButton != null && zButton.getLineCount() > 1) {
                ZButton zButton2 = (ZButton) this.activity.viewBinding.container.findViewById(2131364658);
                ZButton zButton3 = (ZButton) this.activity.viewBinding.container.findViewById(2131364660);
                zButton.setIconPadding(ResourceUtils.getDimensionPixelOffset(2131166949));
                zButton.setTextSize(0, ResourceUtils.getDimension(2131166983));
                if (zButton2 != null) {
                    zButton2.setTextSize(0, ResourceUtils.getDimension(2131166983));
                }
                if (zButton3 != null) {
                    zButton3.setTextSize(0, ResourceUtils.getDimension(2131166983));
                }
            }
        }
        return null;
    }
}
