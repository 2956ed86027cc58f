/*
 * Gives Gson a reified ImageData type by subclassing TypeToken.
 */
package app.ui.media.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.ImageData

internal class ImageListType : TypeToken<ImageData>()
