/*
 * Holds nullable stroke data on a BaseObservable. Its setter calls no notify method.
 */
package video.player.controls.animation

import androidx.databinding.BaseObservable
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData

class VideoStrokeHolder(var strokeData: VideoViewStrokeData? = null) : BaseObservable()
