/*
 * Gson TypeToken subclass that captures AldaNorCollectionData as a concrete type for
 * deserialization.
 */
package app.aldanor

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData

class StoriesCollectionType : TypeToken<AldaNorCollectionData>()
