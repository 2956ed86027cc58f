package app.resources3;

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration;
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder;

import java.util.List;

public class ListUtils {
    /**
     * Treats null and an empty list the same: both return true.
     */
    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Null becomes the empty string. */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /** Spacing of an item from its own spacing configuration; 0 when it has none. */
    public static int getLeftSpacing(com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder holder) {
        com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration c = holder == null ? null : holder.getSpacingConfiguration();
        return c == null ? 0 : c.getLeftSpacing();
    }

    public static int getTopSpacing(com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder holder) {
        com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration c = holder == null ? null : holder.getSpacingConfiguration();
        return c == null ? 0 : c.getTopSpacing();
    }

    public static int getRightSpacing(com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder holder) {
        com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration c = holder == null ? null : holder.getSpacingConfiguration();
        return c == null ? 0 : c.getRightSpacing();
    }

    public static int getBottomSpacing(com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder holder) {
        com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration c = holder == null ? null : holder.getSpacingConfiguration();
        return c == null ? 0 : c.getBottomSpacing();
    }

    /** A view of {@code root} found by id on first use (a lazy view lookup for holders' fields). */
    public static <T extends android.view.View> kotlin.Lazy<T> bindView(final android.view.View root, final int id) {
        return kotlin.LazyKt.lazy(() -> root.<T>findViewById(id));
    }

    /**
     * An int system property: {@code defaultValue} when it is not set; a value that is not a
     * number is an error.
     */
    public static int getIntProperty(String name, int defaultValue) {
        String value = System.getProperty(name);
        if (value == null) return defaultValue;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
    }
}
