/* Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served on Maven Central here:
 * only the members the app calls; a player that keeps its state (no real decoding). */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

/** The view a player draws into; here it only holds the player. */
public class PlayerView extends FrameLayout {
    private Player player;
    private int resizeMode;

    public PlayerView(Context context) { this(context, null); }
    public PlayerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public Player getPlayer() { return player; }
    public void setPlayer(Player player) { this.player = player; }

    /** How the video fills the view (ExoPlayer's AspectRatioFrameLayout modes: 0 fit ... 4 zoom). */
    public int getResizeMode() { return resizeMode; }
    public void setResizeMode(int resizeMode) { this.resizeMode = resizeMode; }
}
