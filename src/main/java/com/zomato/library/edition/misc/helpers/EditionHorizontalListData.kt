/*
 * Carries the horizontal list model that Gson reads from the "edition_horizontal_list" key as one
 * APIData entry; it is null when the JSON lacks that key.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionHorizontalListModel

data class EditionHorizontalListData(
    @Expose @SerializedName("edition_horizontal_list") val horizontalListData: EditionHorizontalListModel?
) : EditionGenericListDeserializer.TypeData.APIData
