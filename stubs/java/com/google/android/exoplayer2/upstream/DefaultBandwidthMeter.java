/* Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served on Maven Central here:
 * only the members the app calls; a player that keeps its state (no real decoding). */
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter {
    /** 0 until a transfer was measured. */
    private long estimate = 0L;

    public DefaultBandwidthMeter() {}

    @Override public long getBitrateEstimate() { return estimate; }

    /** Records a finished transfer of bytes over elapsedMs. */
    public void onTransfer(long bytes, long elapsedMs) {
        if (elapsedMs > 0) estimate = bytes * 8000L / elapsedMs;
    }
}
