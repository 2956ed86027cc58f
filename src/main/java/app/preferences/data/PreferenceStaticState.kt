/*
 * Holds shared, process-wide preference state in one singleton: three flags and a cached options
 * container.
 */
package app.preferences.data

import com.library.zomato.ordering.preferences.data.UserPreferenceOptionsData

object PreferenceStaticState {

    var isFirstLoad: Boolean = false
    var isSaving: Boolean = false
    @JvmField
    var isDirty: Boolean = false
    var cachedContainer: UserPreferenceOptionsData.Container? = null
}
