package platform.extensions

import android.os.Bundle
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

/** Key the location screens keep their starter config under (SaveAddressFragment reads it). */
const val STARTER_CONFIG_KEY = "config"

/** The config as screen arguments/extras. */
fun LocationSearchActivityStarterConfig.toBundle(): Bundle =
    Bundle().apply { putSerializable(STARTER_CONFIG_KEY, this@toBundle) }

/** The config these arguments/extras carry, or the default config when they carry none. */
fun Bundle?.toStarterConfig(): LocationSearchActivityStarterConfig =
    this?.getSerializable(STARTER_CONFIG_KEY) as? LocationSearchActivityStarterConfig
        ?: LocationSearchActivityStarterConfig()
