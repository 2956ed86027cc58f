package app.aldanor

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.aldaNor.AldaNorParentFragment
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Page count and per-page data both come from the communicator, so both must use the same
 * positions.
 */
class AldaNorPagerAdapter(
    fm: FragmentManager,
    val communicator: ZStoryPagerCommunicator
) :
    FragmentStatePagerAdapter(fm) {

    /**
     * Return a Fragment containing the contents of the page at the
     * given position
     */
    override fun getItem(position: Int): Fragment {
        // A new fragment is built on every call.
        val aldaNorFragment = AldaNorParentFragment()
        val bundle = Bundle()
        // The child reads its data under this key. A null from the communicator is stored as it
        // is.
        bundle.putSerializable(
            "lockdown_piggy_back_data",
            communicator.getPiggybackData(position)
        )
        aldaNorFragment.arguments = bundle
        return aldaNorFragment
    }

    /**
     * Return the number of views available
     */
    override fun getCount(): Int = communicator.getStoryCount()
}
