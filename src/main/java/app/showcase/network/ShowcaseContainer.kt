/*
 * Wraps the JSON "response" object as ShowcaseData; Gson may still leave it null despite the
 * non-null type.
 */
package app.showcase.network

import com.application.zomato.main.showcase.ShowcaseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShowcaseContainer(
    @Expose @SerializedName("response") val showcaseData: ShowcaseData
)
