/*
 * Gson-mapped saved state for one story: the story data, the index reached within it and whether
 * it has been watched; storyId has no SerializedName, so its JSON key is storyId.
 */
package f.a.a.a.w0.stories

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData

data class AldaNorEntity(
        var storyId: String,
        @SerializedName("story") var story: AldaNorCollectionData,
        @SerializedName("current_story_index") var currentStoryIndex: Int,
        @SerializedName("is_watched") var isWatched : Boolean
)
