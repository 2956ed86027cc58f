package q8.o.a

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Obfuscated name of the fragment back-stack record (a FragmentTransaction of a manager): a thin
 * wrapper mapping the short member names the code calls: m = replace, g = commit.
 */
open class a(fragmentManager: FragmentManager) {
    private val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    /** replace(containerViewId, fragment, tag) */
    fun m(containerViewId: Int, fragment: Fragment, tag: String?): a {
        transaction.replace(containerViewId, fragment, tag)
        return this
    }

    /** commit() */
    fun g(): Int = transaction.commit()
}
