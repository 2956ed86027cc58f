/*
 * Adds audio metadata and a reassignable path to the text bubble contract.
 */
package com.zomato.chatsdk.chatuikit.data

interface AudioBubbleDataInterface : TextBubbleDataInterface {

    val audioMetaData: MediaMetaData?
    var path: String
}
