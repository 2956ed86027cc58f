/*
 * Gson model with a type, a styled title and subtitle, and a background colour. @Expose keeps each
 * field under expose-only parsing, and each one is null when its key is absent.
 */
package app.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class LocationMapFooter(@SerializedName("type") @Expose val type: String? = null,
                             @SerializedName("title") @Expose val title: TextData? = null,
                             @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
                             @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
)
