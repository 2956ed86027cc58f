/*
 * Gives Gson a reified MediaSectionRestaurantModel type by subclassing TypeToken.
 */
package app.ui.snippet.list

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.timeDependant.MediaSectionRestaurantModel

class MediaRestaurantListType : TypeToken<MediaSectionRestaurantModel>()
