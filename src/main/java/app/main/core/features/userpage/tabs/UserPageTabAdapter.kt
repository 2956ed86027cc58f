/*
 * Builds one fragment per profile tab from the UserPageData put in pageData, and supplies tab
 * titles and TabData for the tab strip. getItem picks the fragment from the ordinal of the tab's
 * id. A null userId falls back to the session user id. getItemPosition marks every page stale, so
 * replacing pageData and then calling notifyDataSetChanged rebuilds all the pages.
 */
package app.main.core.features.userpage.tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.core.features.userpage.model.UserPageData
import app.session.SessionUtils
import com.application.zomato.reviewv2.views.GenericReviewListFragment
import com.application.zomato.reviewv2.views.GenericReviewListFragmentStarter
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.user.profile.repository.UserJourneyRepository
import com.application.zomato.user.profile.views.UserJourneyFeedListFragment
import com.zomato.ui.lib.organisms.snippets.mellavio.legacy.TabData
import androidx.fragment.app.FragmentStatePagerAdapter

class UserPageTabAdapter(supportFragmentManager: FragmentManager) : FragmentStatePagerAdapter(supportFragmentManager), TabData.TabDataFactory {

    /**
     * Sole source for count, titles and fragments; while it is null, getCount returns 0.
     */
    var pageData: UserPageData? = null

    override fun getItem(position: Int): Fragment {
        pageData?.run {
            // List.get throws IndexOutOfBoundsException for a position outside tabs; a null tab
            // falls through to the throw below.
            tabs?.get(position)?.let { tab ->
                val userId = userId ?: SessionUtils.getUserId()
                // branches follow the ordinal of the tab's TabType
                when (tab.id?.ordinal) {
                    // Ordinal 3 opens the review list, with the user id under "USERID" in the
                    // starter's map.
                    3 -> {
                        val args = Bundle()
                        val map = hashMapOf("USERID" to userId.toString())
                        args.putSerializable("extra", GenericReviewListFragmentStarter(map, 3))
                        return GenericReviewListFragment().apply {
                            arguments = args
                        }
                    }
                    // Ordinal 5 opens the been-here list, which receives the id as an Int argument
                    // rather than a string map.
                    5 -> {
                        return BeenHereFragment().apply {
                            arguments = Bundle().apply {
                                putInt("USER_ID_BUNDLE_KEY", userId)
                            }
                        }
                    }
                    else -> {
                        val args = Bundle()
                        args.putInt("USERID", userId)
                        // Ordinal 3 is taken by the branch above, so this only sees 2 for photos,
                        // 1 for blogs, and anything else, including a null id, for the dineline
                        // feed; for example, ordinal 0 gives DINELINE.
                        args.putInt("type", when (tab.id?.ordinal) {
                            3 -> UserJourneyRepository.JourneyType.REVIEWS.type
                            2 -> UserJourneyRepository.JourneyType.PHOTOS.type
                            1 -> UserJourneyRepository.JourneyType.BLOGS.type
                            else -> UserJourneyRepository.JourneyType.DINELINE.type
                        })
                        return UserJourneyFeedListFragment().apply {
                            arguments = args
                        }
                    }
                }
            }
        }
        // Reached when pageData, its tabs or the tab at this position is null.
        throw IllegalArgumentException()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pageData?.tabs?.get(position)?.title
    }

    override fun getCount(): Int {
        return pageData?.tabs?.size ?: 0
    }

    /**
     * With POSITION_NONE, FragmentStatePagerAdapter drops each page on notifyDataSetChanged and
     * asks getItem again, so new pageData shows up even when the count stays the same.
     */
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE
        return -2
    }

    /**
     * A missing title becomes an empty string, so TabData is still built for any valid position.
     */
    override fun createTabData(position: Int): TabData {
        return TabData(position, pageData?.tabs?.get(position)?.title ?: "")
    }
}
