package feature.shared.ui.android.fragments

import com.zomato.ui.android.baseClasses.StatusBarConfig

/** The host (usually the activity) that draws the status bar the way its pages ask. */
interface StatusBarHost {
    fun applyStatusBarConfig(config: StatusBarConfig)
}
