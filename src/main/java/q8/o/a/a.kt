package q8.o.a

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Obfuscated alias of androidx's fragment transaction (BackStackRecord): l = remove, g = commit, m = replace,
 * c = add with a tag.
 */
class a(fragmentManager: FragmentManager) : d0() {
    private val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    override fun l(fragment: Fragment): a {
        transaction.remove(fragment)
        return this
    }

    fun g(): Int = transaction.commit()

    /** replace */
    override fun m(containerViewId: Int, fragment: Fragment, tag: String?): a {
        transaction.replace(containerViewId, fragment, tag)
        return this
    }

    /** add */
    fun c(fragment: Fragment, tag: String?): a {
        transaction.add(fragment, tag)
        return this
    }

    /** commit */
    override fun i(): Int = transaction.commit()
}
