package q8.o.a

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Obfuscated alias of androidx's FragmentPagerAdapter (pages kept as fragments of [fragmentManager]). */
@Suppress("DEPRECATION")
abstract class z(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager)
