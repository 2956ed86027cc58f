/*
 * Colour evaluator for animators that interpolates packed ARGB ints channel by channel, or hands
 * the whole call to another evaluator when delegate is set.
 */
package app.resources3;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {
    public ArgbEvaluator delegate;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        ArgbEvaluator argbEvaluator = this.delegate;
        if (argbEvaluator != null) {
            return argbEvaluator.evaluate(fraction, startValue, endValue);
        }
        // Both values must be Integer. Each channel moves start + (int)((end - start) * fraction),
        // truncated; for example, 0 to 255 at fraction 0.5 gives 127.
        int intValue = ((Integer) startValue).intValue();
        int i = (intValue >> 24) & 255;
        int i2 = (intValue >> 16) & 255;
        int i3 = (intValue >> 8) & 255;
        int i4 = intValue & 255;
        int intValue2 = ((Integer) endValue).intValue();
        // Interpolate each ARGB channel separately and pack them back together
        return Integer.valueOf(((i + (int) ((((intValue2 >> 24) & 255) - i) * fraction)) << 24)
                | ((i2 + (int) ((((intValue2 >> 16) & 255) - i2) * fraction)) << 16)
                | ((i3 + (int) ((((intValue2 >> 8) & 255) - i3) * fraction)) << 8)
                | (i4 + (int) (fraction * ((intValue2 & 255) - i4))));
    }
}
