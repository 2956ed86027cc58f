/* Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served on Maven Central here:
 * only the members the app calls; a player that keeps its state (no real decoding). */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    public ExoPlaybackException(int type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }
}
