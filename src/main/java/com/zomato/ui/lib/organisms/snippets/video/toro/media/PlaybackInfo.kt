/*
 * Holds where a video stood, its window index and millisecond position, and moves it between
 * screens as a Parcelable: writeToParcel writes the int then the long, and CREATOR reads them back
 * in that order.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.media

import android.os.Parcel
import android.os.Parcelable

/** Where a video stood: window index and position (ms); passed between screens as a Parcelable. */
class PlaybackInfo(var resumeWindow: Int = 0, var position: Long = 0L) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resumeWindow)
        dest.writeLong(position)
    }

    /**
     * Zero because only an int and a long are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackInfo> = object : Parcelable.Creator<PlaybackInfo> {
            override fun createFromParcel(source: Parcel): PlaybackInfo = PlaybackInfo(source.readInt(), source.readLong())
            override fun newArray(size: Int): Array<PlaybackInfo?> = arrayOfNulls(size)
        }
    }
}
