package app.ui.kit.widgets.databinding

import android.view.View

/**
 * View binding of the restaurant photo carousel (the customisation sheet's media pager): holds the
 * carousel's root view.
 */
class RestaurantPhotosBinding(val root: View)
