package com.zomato.commons.network.certificatePinning

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's key-exchange answer: the encrypted envelope and the server checksum. */
class DHResponse : Serializable {
    @SerializedName("envelope")
    @Expose
    var envelope: String? = null

    @SerializedName("server_checksum")
    @Expose
    var serverChecksum: String? = null
}
