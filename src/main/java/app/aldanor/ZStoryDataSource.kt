/*
 * Contract for one story page's data: it names its story, loads and updates that story's state,
 * and reacts to story end, pausing and page settling.
 */
package app.aldanor

import f.a.a.a.w0.stories.AldaNorEntity

interface ZStoryDataSource {

    fun getStoryId(): String

    suspend fun loadStoryType(storyId: String): AldaNorEntity?

    suspend fun updateStoryStatus(storyId: String, watched: Boolean)

    suspend fun updateStoryPiggyback(storyId: String, storyIndex: Int)

    fun onStoryEnded()

    fun setPaused(paused: Boolean)

    fun onPageSettled()
}
