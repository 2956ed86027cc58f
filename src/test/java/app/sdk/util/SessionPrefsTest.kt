/*
 * Checks SessionPrefs against real SharedPreferences. Dismissed banner ids and interaction ids
 * build up as two separate sets. The bookmark animation config reads as null both when nothing is
 * stored and when the stored text is not valid JSON.
 */
package app.sdk.util

import android.content.Context
import app.resources3.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionPrefsTest {

    @Before
    fun prefs() {
        // Points PrefsHelper at a preferences file of the test application, so every SessionPrefs
        // read and write below goes there.
        PrefsHelper.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session_prefs_test", Context.MODE_PRIVATE)
    }

    @Test
    fun dismissedBannersAccumulateAndInteractionIdsStayApart() {
        SessionPrefs.addDismissedBanner("b1")
        SessionPrefs.addDismissedBanner("b2")
        SessionPrefs.addInteractionId("i1")

        assertEquals(setOf("b1", "b2"), SessionPrefs.getDismissedBanners())
        assertEquals(setOf("i1"), SessionPrefs.getInteractionIds())
    }

    @Test
    fun bookmarkAnimationConfigIsNullWhenAbsentOrUnreadable() {
        assertNull(SessionPrefs.getBookmarkAnimConfig())
        PrefsHelper.putString("bookmark_anim_data", "not json {")
        assertNull(SessionPrefs.getBookmarkAnimConfig())
    }
}
