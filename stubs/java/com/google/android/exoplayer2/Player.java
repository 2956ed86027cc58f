/* Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served on Maven Central here:
 * only the members the app calls; a player that keeps its state (no real decoding). */
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onPlayerError(ExoPlaybackException error) {}
        default void onPositionDiscontinuity(int reason) {}
    }

    void setMediaItem(MediaItem mediaItem);
    void addListener(EventListener listener);
    void removeListener(EventListener listener);
    void setPlayWhenReady(boolean playWhenReady);
    boolean getPlayWhenReady();
    boolean isPlaying();
    int getPlaybackState();
    void seekTo(long positionMs);
    long getCurrentPosition();
    long getBufferedPosition();
    long getDuration();
    void setVolume(float volume);
    float getVolume();
    void stop();
    void release();
}
