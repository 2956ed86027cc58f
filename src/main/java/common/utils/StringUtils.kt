package common.utils

import ui.kit.lib.snippets.data.interfaces.PostDataHolder

/** Helpers the feed snippets share. */
object StringUtils {

    /** True when [id] names the post [holder] shows (its post id). */
    @JvmStatic
    fun isSamePost(holder: PostDataHolder, id: String): Boolean = holder.postId == id
}
