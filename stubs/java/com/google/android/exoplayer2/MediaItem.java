/* Stand-in for ExoPlayer (com.google.android.exoplayer2), which is not served on Maven Central here:
 * only the members the app calls; the address of the media a player is given. */
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) { this.uri = uri; }

    public static MediaItem fromUri(Uri uri) { return new MediaItem(uri); }
}
