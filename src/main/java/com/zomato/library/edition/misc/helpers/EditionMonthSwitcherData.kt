/*
 * Gson fills the switcher model from the "month_switcher" key, or leaves it null, and the holder
 * is typed as APIData.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.dashboard.models.EditionSwitcherModel

data class EditionMonthSwitcherData(@Expose @SerializedName("month_switcher") val monthSwitcherModel: EditionSwitcherModel?) : EditionGenericListDeserializer.TypeData.APIData
