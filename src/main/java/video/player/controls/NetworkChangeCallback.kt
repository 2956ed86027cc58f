/*
 * Reacts to network capability changes for a video view model. When tracking is enabled, it
 * disables the video, queues a rebuild of playback on the model's handler, and reports that the
 * network is available. When the network is unavailable, the model's networkCallback is cleared.
 */
package video.player.controls

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import app.ui.json.holder.JsonHolder
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import video.player.playback.VideoPlayback

class NetworkChangeCallback(private val vm: BaseVideoVM): ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(
        network: Network, networkCapabilities: NetworkCapabilities
    ) {
        val tracker = JsonHolder.helper?.getTracker()
        if (tracker?.isTrackingEnabled() == true) {
            vm.setVideoEnabled(false)
            vm.handler?.post {
                val builder = VideoPlayback.Builder()
                builder.videoContainer = vm.videoContainer
                builder.uri = Uri.parse(vm.videoData?.url)
                builder.videoConfig = vm.videoData?.snippetVideoConfig
                vm.onPlaybackReady(
                    builder.build()
                        ?: return@post
                )
            }
            // This runs at once, before the queued rebuild, because post only queues the block.
            vm.onNetworkAvailable()
        }
    }

    override fun onUnavailable() {
        vm.networkCallback = null
    }
}
