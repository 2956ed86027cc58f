/*
 * Static shortcuts for reading colours, dimensions, drawables, strings and raw values through one
 * application Context stored in appContext, which must be assigned before use. Most methods use it
 * directly; only getColorByName checks it and returns 0 when it is absent. getColorByName turns a
 * colour keyword into a resource colour in two steps: the keyword picks an index, then the index
 * picks a resource. Many further methods are aliases that forward to the main readers.
 */
package app.resources3;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import com.zomato.commons.R;

public class ResourceUtils {
    /**
     * Assigned from outside; every reader goes through it.
     */
    public static Context appContext;

    public static int getThemeColor(int attr) {
        // The attribute is resolved against the context's theme.
        TypedArray obtainStyledAttributes = appContext.obtainStyledAttributes(new int[]{attr});
        // Falls back to black when the theme does not define the attribute.
        int color = obtainStyledAttributes.getColor(0, getColor(android.R.color.black));
        // The TypedArray is pooled, so it must be recycled after the read.
        obtainStyledAttributes.recycle();
        return color;
    }

    /**
     * Resolved through Resources without a theme, unlike getThemeColor.
     */
    public static int getColor(int id) {
        return appContext.getResources().getColor(id);
    }

    public static int getColorWithAlpha(int id, float alpha) {
        // alpha is a 0..1 fraction scaled to 0..255 and truncated, so 0.5 gives 127;
        // setAlphaComponent rejects results outside 0..255.
        return ColorUtils.setAlphaComponent(appContext.getResources().getColor(id), (int) (alpha * 255.0f));
    }

    public static float getDimension(int id) {
        // Returns the raw pixel value as a float, without rounding.
        return appContext.getResources().getDimension(id);
    }

    public static int getDimensionPixelOffset(int id) {
        // Returns the pixel value truncated to an int.
        return appContext.getResources().getDimensionPixelOffset(id);
    }

    public static int getDimensionPixelSize(int id) {
        // Returns the pixel value rounded to an int, and at least 1 when the dimension is nonzero.
        return appContext.getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int id) {
        // Uses the context's theme for themed drawables.
        return appContext.getDrawable(id);
    }

    public static Resources getResources() {
        return appContext.getResources();
    }

    public static String getString(int id) {
        return appContext.getResources().getString(id);
    }

    public static String getFormattedString(int id, int value) {
        // The int is boxed and passed as the only format argument.
        return appContext.getResources().getString(id, Integer.valueOf(value));
    }

    public static String getFormattedVarargs(int id, Object... formatArgs) {
        return appContext.getResources().getString(id, formatArgs);
    }

    public static int getColorByName(String str) {
        int c;
        // A null or empty name, or no context yet, gives 0 instead of a resource colour.
        if (TextUtils.isEmpty(str) || appContext == null) {
            return 0;
        }
        // Names are matched after trimming and lower-casing, so " Blue " matches "blue". The int
        // only selects a branch of the next switch.
        switch (str.trim().toLowerCase()) {
            case "black":
                c = 14;
                break;
            case "blue-500":
                c = 4;
                break;
            case "blue":
                c = 10;
                break;
            case "dark-blue":
                c = 0;
                break;
            case "dark-grey":
                c = 1;
                break;
            case "dark-red":
                c = 19;
                break;
            case "gold":
                c = 11;
                break;
            case "green-500":
                c = 20;
                break;
            case "green":
                c = 15;
                break;
            case "grey":
                c = 12;
                break;
            case "light-blue":
                c = 5;
                break;
            case "light-gold":
                c = 6;
                break;
            case "light-grey":
                c = 7;
                break;
            case "light-orange":
                c = 8;
                break;
            case "light-red":
                c = 17;
                break;
            case "orange":
                c = 3;
                break;
            case "pink":
                c = 13;
                break;
            case "red-500":
                c = 18;
                break;
            case "red":
                c = 9;
                break;
            case "teal-500":
                c = 2;
                break;
            case "white":
                c = 16;
                break;
            default:
                c = -1;
                break;
        }
        // dark-grey and light-grey share one resource, and any unknown name ends up on the same
        // text colour as dark-blue.
        switch (c) {
            case 0:
                return appContext.getResources().getColor(R.color.z_text_color);
            case 1:
                return appContext.getResources().getColor(R.color.z_color_divider);
            case 2:
                return appContext.getResources().getColor(R.color.sushi_teal_500);
            case 3:
                return appContext.getResources().getColor(R.color.runnr_orange);
            case 4:
                return appContext.getResources().getColor(R.color.sushi_blue_500);
            case 5:
                return appContext.getResources().getColor(R.color.blue_light_gradient);
            case 6:
                return appContext.getResources().getColor(R.color.z_gold_color);
            case 7:
                return appContext.getResources().getColor(R.color.z_color_divider);
            case 8:
                return appContext.getResources().getColor(R.color.color_light_orange);
            case 9:
                return appContext.getResources().getColor(R.color.z_color_error_red);
            case 10:
                return appContext.getResources().getColor(R.color.z_color_blue);
            case 11:
                return appContext.getResources().getColor(R.color.z_color_gold_type);
            case 12:
                return appContext.getResources().getColor(R.color.z_color_grey);
            case 13:
                return appContext.getResources().getColor(R.color.color_pink_separator);
            case 14:
                return appContext.getResources().getColor(R.color.sushi_color_black);
            case 15:
                return appContext.getResources().getColor(R.color.z_color_green);
            case 16:
                return appContext.getResources().getColor(R.color.color_white);
            case 17:
                return appContext.getResources().getColor(R.color.color_light_red);
            case 18:
                return appContext.getResources().getColor(R.color.sushi_red_500);
            case 19:
                return appContext.getResources().getColor(R.color.color_red_dark);
            case 20:
                return appContext.getResources().getColor(R.color.sushi_green_500);
            default:
                return appContext.getResources().getColor(R.color.z_text_color);
        }
    }

    public static DisplayMetrics getDisplayMetrics() {
        // Screen size and density from the application context's resources.
        return appContext.getResources().getDisplayMetrics();
    }

    public static float getFloatValue(int id) {
        TypedValue typedValue = new TypedValue();
        appContext.getResources().getValue(id, typedValue, true);
        // getFloat reads the value as a float, so the id should name a float resource; references
        // are resolved first.
        return typedValue.getFloat();
    }

    /** A dimension in whole pixels (offset). */
    public static int getDimen(int id) {
        // Same as getDimensionPixelOffset: the result is truncated, not rounded.
        return appContext.getResources().getDimensionPixelOffset(id);
    }

    /** A string with its format arguments filled in. */
    public static String getString(int id, Object... formatArgs) {
        // A call with no format arguments binds to getString(int) instead, because Java prefers
        // the non-varargs overload.
        return getFormattedVarargs(id, formatArgs);
    }

    /** Same as getColor; the voice call screens read colours under this name. */
    public static int getColor2(int id) {
        return getColor(id);
    }

    /** The string with its format arguments filled in. */
    public static String getFormattedString(int id, Object... args) {
        // An int argument selects the getFormattedString(int, int) overload instead; this one
        // takes any other arguments.
        return appContext.getResources().getString(id, args);
    }

    /** Same as getDimensionPixelOffset, under the name the ordering screens use. */
    public static int getDimensionPixelOffset2(int id) {
        return getDimensionPixelOffset(id);
    }

    /** Same as getString, under the name the ordering screens use. */
    public static String getString3(int id) {
        return getString(id);
    }

    /** Same as getDimension, under the name the ordering screens use. */
    public static float getDimension3(int id) {
        return getDimension(id);
    }

    /** The application context the resources are read through. */
    public static Context getContext() {
        return appContext;
    }

    /** The string resource [id] (as getString). */
    public static String string(int id) {
        // With only an id, this resolves to getString(int), not to the varargs overload.
        return getString(id);
    }

    /** The string resource [id] formatted with [args] (as getString with arguments). */
    public static String formatString(int id, Object... args) {
        // Resolves to the varargs getString, which forwards to getFormattedVarargs.
        return getString(id, args);
    }
}
