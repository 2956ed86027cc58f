/*
 * Open base class giving subclasses a mutable, nullable title that Gson reads from the "title"
 * key.
 */
package app.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

open class EditionTitleHolder {
    @Expose @SerializedName("title") var title: TextData? = null
}
