package app.uikit.navigation

import android.os.Bundle

/** A screen a presenter asks its host to open: the target class and its extras. */
class NavigationData(val target: Class<*>, val extras: Bundle? = null)
