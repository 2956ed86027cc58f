package q8.o.a

import androidx.fragment.app.Fragment

/**
 * Obfuscated alias of androidx's FragmentTransaction as the code names it: m = replace, i = commit, l = remove.
 */
abstract class d0 {
    abstract fun m(containerViewId: Int, fragment: Fragment, tag: String?): d0

    abstract fun i(): Int

    /** remove */
    abstract fun l(fragment: Fragment): d0
}
