package q8.o.a

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** Obfuscated alias of androidx's FragmentStatePagerAdapter (pages rebuilt from the adapter as needed). */
@Suppress("DEPRECATION")
abstract class b0(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager)
