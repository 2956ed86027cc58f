package app.ordering.lib.core.crystal.pip

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import java.lang.ref.WeakReference

/** The order tracking screen running in picture-in-picture, if any (weakly held). */
object CrystalActivityHolder {
    @JvmField
    var activityRef: WeakReference<CrystalActivityV2>? = null
}
