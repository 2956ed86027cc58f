package q8.o.a

import androidx.fragment.app.FragmentActivity

/**
 * Obfuscated alias of androidx.fragment.app.FragmentActivity.
 */
open class k : FragmentActivity()
