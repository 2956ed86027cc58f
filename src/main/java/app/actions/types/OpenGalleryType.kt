/*
 * Gson token for OpenGalleryActionData, returned for "open_gallery" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData

class OpenGalleryType : TypeToken<OpenGalleryActionData?>()
