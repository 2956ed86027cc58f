/* Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served on Maven Central here:
 * only the members the app calls; a player that keeps its state (no real decoding). */
package com.google.android.exoplayer2.util;

import java.util.Formatter;
import java.util.Locale;

public final class Util {
    private Util() {}

    /** Formats ms as [H:]MM:SS, as ExoPlayer's Util does. */
    public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        if (timeMs == Long.MIN_VALUE + 1) timeMs = 0;
        String prefix = timeMs < 0 ? "-" : "";
        timeMs = Math.abs(timeMs);
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        return hours > 0
                ? formatter.format(Locale.getDefault(), "%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
                : formatter.format(Locale.getDefault(), "%s%02d:%02d", prefix, minutes, seconds).toString();
    }
}
