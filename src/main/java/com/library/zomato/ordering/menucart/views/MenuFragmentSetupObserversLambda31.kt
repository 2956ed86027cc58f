/*
 * Unpacks each pair and passes it to the communicator's playVideo, with the first element as the
 * video data and the second as its playback info.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda31(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (Pair<BaseVideoData, PlaybackInfo>) -> Unit {
    override fun invoke(it: Pair<BaseVideoData, PlaybackInfo>) {
        menuFragment.communicator.playVideo(it.first, it.second)
    }
}
