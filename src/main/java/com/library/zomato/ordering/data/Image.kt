/*
 * One image record from JSON: an id, a checksum, and the image content carried as an encoded
 * string, all nullable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("checksum")
    @Expose
    var checksum: String? = null

    @SerializedName("encoded_data")
    @Expose
    var encodedData: String? = null
}
