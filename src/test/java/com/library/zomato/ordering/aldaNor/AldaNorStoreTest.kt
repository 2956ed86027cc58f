/*
 * Checks, on an in-memory Room database, that a saved collection row starts at index 0 and
 * unwatched, and that saving the same id again keeps the index and watched flag set through the
 * DAO's update calls while storing the new story payload.
 */
package com.library.zomato.ordering.aldaNor

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.db.AldaNorDb
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The story table keeps each collection's page and watched state; saving it again keeps them. */
@RunWith(RobolectricTestRunner::class)
class AldaNorStoreTest {

    @Test
    fun savedStoryKeepsProgressAcrossSaves() = runBlocking {
        // allowMainThreadQueries lets the DAO run on the runBlocking thread without Room's
        // main-thread check failing.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AldaNorDb::class.java)
            .allowMainThreadQueries().build()
        val store = db.aldaNorDao()
        assertNull(store.loadEntity("c1"))

        // An entry with a null id is saved in the same call; only c1 is read back.
        store.saveAll(listOf(AldaNorCollectionData(id = "c1"), AldaNorCollectionData(id = null)))
        val fresh = store.loadEntity("c1")!!
        assertEquals(0, fresh.currentStoryIndex)
        assertFalse(fresh.isWatched)

        store.updateCurrentIndex("c1", 2)
        store.updateWatched("c1", true)
        store.saveStory(AldaNorCollectionData(id = "c1", disableAutoDismiss = true))
        val later = store.loadEntity("c1")!!
        assertEquals(2, later.currentStoryIndex)
        assertTrue(later.isWatched)
        assertEquals(true, later.story.disableAutoDismiss)
        db.close()
    }
}
