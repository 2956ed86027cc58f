/*
 * Gives Gson a reified NetworkVideoData type by subclassing TypeToken.
 */
package app.ui.media.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.NetworkVideoData

internal class VideoListType : TypeToken<NetworkVideoData>()
