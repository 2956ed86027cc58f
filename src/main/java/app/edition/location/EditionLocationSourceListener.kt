/*
 * Declares a callback fired when the edition location source changes.
 */
package app.edition.location

import com.zomato.library.edition.form.helpers.EditionLocationSource

interface EditionLocationSourceListener {
    fun onLocationSourceChanged(location: EditionLocationSource?)
}
