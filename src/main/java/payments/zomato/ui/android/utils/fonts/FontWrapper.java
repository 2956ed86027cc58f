/*
 * Maps each Fonts value to a bundled font resource, loads it through ResourcesCompat and keeps it
 * in a static table shared by all callers, so later calls reuse it. A failed load returns the
 * platform default typeface instead.
 */
package payments.zomato.ui.android.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

import payments.zomato.ui.android.R;

import androidx.core.content.res.ResourcesCompat;

public class FontWrapper {

    public enum Fonts
    {
        Bold,
        Semibold,
        Regular,
        Thin,
        IconFont
    }

    public static final Hashtable<Fonts, Typeface> typefaceCache = new Hashtable();

    @Deprecated
    public static Typeface getTypeface(Context appContext, Fonts iconFont)
    {
        // Locking the cache makes the check, load and put one step, so two threads cannot both
        // load the same font.
        synchronized (typefaceCache)
        {
            if (!typefaceCache.containsKey(iconFont))
            {
                try
                {
                    int resourceId;
                    // Thin has no case of its own and falls to default, so it gets the regular
                    // font.
                    switch (iconFont)
                    {
                        case Bold:
                            resourceId = R.font.okra_bold;
                            break;
                        case Semibold:
                            resourceId = R.font.okra_medium;
                            break;
                        case Regular:
                            resourceId = R.font.okra_regular;
                            break;
                        case IconFont:
                            resourceId = R.font.zombats_android;
                            break;
                        default:
                            resourceId = R.font.okra_regular;
                    }

                    if(resourceId == -1)
                        return Typeface.DEFAULT;
                    final Typeface t = ResourcesCompat.getFont(appContext.getApplicationContext(), resourceId);
                    typefaceCache.put(iconFont, t);
                } catch (final Throwable t)
                {
                    // Nothing is cached on failure, so the next call for this font tries to load
                    // it again.
                    return Typeface.DEFAULT;
                }
            }

            return typefaceCache.get(iconFont);
        }
    }
}
