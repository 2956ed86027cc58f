// Stand-in for Google sign-in (see ../../../common/ConnectionResult.kt): an account as the sign-in
// screen would hand it back (never produced by this stand-in itself).
package com.google.android.gms.auth.api.signin

import android.os.Parcel
import android.os.Parcelable

class GoogleSignInAccount(val email: String?, val idToken: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(idToken)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleSignInAccount> {
            override fun createFromParcel(source: Parcel) = GoogleSignInAccount(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<GoogleSignInAccount>(size)
        }
    }
}
