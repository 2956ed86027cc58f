/*
 * Wraps BottomSheetData under the "response" key, which is the shape BannerData reads from
 * "bottom_sheet_data".
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BottomSheetResponseWrapper(
    @Expose @SerializedName("response")
    val response: BottomSheetData?
) : Serializable
