/* Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served on Maven Central here:
 * only the members the app calls; a player that keeps its state (no real decoding). */
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {}

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
