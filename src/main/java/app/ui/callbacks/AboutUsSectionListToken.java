/*
 * Gson type token that carries the generic type List<AboutUsSection>; the activity argument is
 * accepted but never stored.
 */
package app.ui.callbacks;

import com.application.zomato.activities.AboutUsActivity;
import com.google.gson.reflect.TypeToken;
import com.library.zomato.ordering.data.AboutUsSection;

import java.util.List;

public class AboutUsSectionListToken extends TypeToken<List<AboutUsSection>> {
    public AboutUsSectionListToken(AboutUsActivity aboutUsActivity) {
    }
}
