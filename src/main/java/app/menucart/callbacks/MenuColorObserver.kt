/*
 * Applies a color configuration to the menu screen. The fab sheet config is handed straight to the
 * fragment. The checkout config's colors are resolved against the context and written onto the
 * menu button's background and its snackbar colors.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.utils.getColorFromData

class MenuColorObserver(val fragment: MenuFragment) : Observer<MenuColorConfig> {

    override fun onChanged(menuColorConfig: MenuColorConfig) {
        menuColorConfig.fabSheetColorConfig?.let {
            fragment.setMenuFabColorConfig(it)
        }
        menuColorConfig.checkoutViewColorConfig?.let {
            // Fragment.context is null when the fragment is not attached, and then no checkout
            // colors are resolved.
            fragment.context?.also { context ->
                getColorFromData(context, it.bgColor)?.let {
                    fragment.menuButton.setBgColor(it)
                }
                // Each snackbar color is set on its own; a value that is missing, or that
                // getColorFromData cannot resolve, leaves the button's current color unchanged.
                val snackbarConfig = it.snackbarColorConfig
                getColorFromData(context, snackbarConfig?.activeBgColor)?.let {
                    fragment.menuButton.activeSbBgColor = it
                }
                getColorFromData(context, snackbarConfig?.defaultBgColor)?.let {
                    fragment.menuButton.defaultSbBgColor = it
                }
                getColorFromData(context, snackbarConfig?.activeTextColor)?.let {
                    fragment.menuButton.activeSbTextColor = it
                }
                getColorFromData(context, snackbarConfig?.defaultTextColor)?.let {
                    fragment.menuButton.defaultSbTextColor = it
                }
                getColorFromData(context, snackbarConfig?.bgColor)?.let {
                    fragment.menuButton.newSbBgColor = it
                }
                getColorFromData(context, snackbarConfig?.textColor)?.let {
                    fragment.menuButton.newSbTextColor = it
                }
            }
        }
    }
}
