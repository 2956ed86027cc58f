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

    /** The same as {@link #isNullOrEmpty(List)}. */
    public static boolean isEmpty(List<?> list) {
        return isNullOrEmpty(list);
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

    /**
     * The 256-entry lookup table of a tone curve through {@code points} (x and y on 0..255, in
     * ascending x): a natural cubic spline through the points, held flat before the first and
     * after the last, each value rounded and kept within 0..255. Null or no points give null.
     */
    public static int[] createCurveLut(app.image.geometry.CurvePoint[] points) {
        if (points == null || points.length == 0) return null;
        int n = points.length;
        int[] lut = new int[256];
        if (n == 1) {
            java.util.Arrays.fill(lut, Math.max(0, Math.min(255, Math.round(points[0].y))));
            return lut;
        }
        // Second derivatives of the natural spline (zero at both ends), by the tridiagonal sweep.
        double[] y2 = new double[n];
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double h0 = points[i].x - points[i - 1].x;
            double h1 = points[i + 1].x - points[i].x;
            double sig = (h0 + h1) == 0 ? 0.5 : h0 / (h0 + h1);
            double p = sig * y2[i - 1] + 2.0;
            double d0 = h0 == 0 ? 0 : (points[i].y - points[i - 1].y) / h0;
            double d1 = h1 == 0 ? 0 : (points[i + 1].y - points[i].y) / h1;
            y2[i] = (sig - 1.0) / p;
            u[i] = ((h0 + h1) == 0 ? 0 : (6.0 * (d1 - d0) / (h0 + h1)) - sig * u[i - 1]) / p;
        }
        for (int k = n - 2; k >= 0; k--) {
            y2[k] = y2[k] * y2[k + 1] + u[k];
        }
        int segment = 0;
        for (int x = 0; x < 256; x++) {
            double value;
            if (x <= points[0].x) {
                value = points[0].y;
            } else if (x >= points[n - 1].x) {
                value = points[n - 1].y;
            } else {
                while (segment < n - 2 && x > points[segment + 1].x) segment++;
                double h = points[segment + 1].x - points[segment].x;
                if (h == 0) {
                    value = points[segment + 1].y;
                } else {
                    double a = (points[segment + 1].x - x) / h;
                    double b = (x - points[segment].x) / h;
                    value = a * points[segment].y + b * points[segment + 1].y
                            + ((a * a * a - a) * y2[segment] + (b * b * b - b) * y2[segment + 1]) * (h * h) / 6.0;
                }
            }
            lut[x] = (int) Math.max(0, Math.min(255, Math.round(value)));
        }
        return lut;
    }
}
