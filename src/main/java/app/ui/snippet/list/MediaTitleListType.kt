/*
 * Gives Gson a reified MediaSectionTitleDescriptionButtonModel type by subclassing TypeToken.
 */
package app.ui.snippet.list

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionTitleDescriptionButtonModel

class MediaTitleListType : TypeToken<MediaSectionTitleDescriptionButtonModel>()
