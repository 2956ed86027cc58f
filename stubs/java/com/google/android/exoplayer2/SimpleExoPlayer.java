/* Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served on Maven Central here:
 * only the members the app calls; a player that keeps its state (no real decoding). */
package com.google.android.exoplayer2;

import android.content.Context;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps player state without decoding media; unlike ExoPlayer, the position never advances during
 * playback and moves only through seekTo.
 */
public class SimpleExoPlayer implements Player {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long position;
    private long duration = C_TIME_UNSET;
    private float volume = 1f;
    public static final long C_TIME_UNSET = Long.MIN_VALUE + 1;
    private MediaItem mediaItem;
    private BandwidthMeter bandwidthMeter;

    /** Makes a player that reports to the given bandwidth meter. */
    public static class Builder {
        private final SimpleExoPlayer player = new SimpleExoPlayer();

        public Builder(Context context) {}

        public Builder setBandwidthMeter(BandwidthMeter meter) { player.bandwidthMeter = meter; return this; }

        public SimpleExoPlayer build() { return player; }
    }

    @Override public void setMediaItem(MediaItem mediaItem) { this.mediaItem = mediaItem; }

    /** Prepares the (stand-in) media of the given length; the player becomes READY. */
    public void prepare(long durationMs) {
        duration = durationMs;
        // Goes straight to READY, unlike ExoPlayer's argument-less prepare(), which passes through
        // BUFFERING first.
        setState(STATE_READY);
    }

    private void setState(int newState) {
        boolean wasPlaying = isPlaying();
        state = newState;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
        if (wasPlaying != isPlaying()) {
            for (EventListener l : listeners) l.onIsPlayingChanged(isPlaying());
        }
    }

    @Override public void addListener(EventListener listener) { listeners.addIfAbsent(listener); }
    @Override public void removeListener(EventListener listener) { listeners.remove(listener); }

    @Override public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
        if (wasPlaying != isPlaying()) {
            for (EventListener l : listeners) l.onIsPlayingChanged(isPlaying());
        }
    }

    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public boolean isPlaying() { return playWhenReady && state == STATE_READY; }
    @Override public int getPlaybackState() { return state; }

    @Override public void seekTo(long positionMs) {
        long p = Math.max(0L, positionMs);
        if (duration != C_TIME_UNSET) p = Math.min(p, duration);
        position = p;
        for (EventListener l : listeners) l.onPositionDiscontinuity(1);
        if (duration != C_TIME_UNSET && position >= duration && state == STATE_READY) setState(STATE_ENDED);
    }

    @Override public long getCurrentPosition() { return position; }
    /**
     * Whole media counts as buffered once a duration is known, unlike ExoPlayer, which reports how
     * far it has loaded.
     */
    @Override public long getBufferedPosition() { return duration == C_TIME_UNSET ? position : duration; }
    @Override public long getDuration() { return duration; }
    @Override public void setVolume(float volume) { this.volume = Math.max(0f, Math.min(1f, volume)); }
    @Override public float getVolume() { return volume; }
    @Override public void stop() { playWhenReady = false; setState(STATE_IDLE); }
    @Override public void release() { stop(); listeners.clear(); }
}
