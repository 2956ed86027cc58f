/*
 * Carries the text, image, colour, divider and click data for one action row as public fields.
 */
package app.ui.action;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.atomiclib.utils.rv.ViewModel;

public class ActionViewModel extends ViewModel {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String textColor;
    public boolean showDivider;
    public View.OnClickListener clickListener;

    /**
     * Null or empty URL gives View.GONE, so no blank image slot is kept; any other string, such as
     * "x", gives View.VISIBLE.
     */
    public final int visibilityFor(String url) {
        return TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE;
    }
}
