// Stand-in for Google sign-in (see ../../../common/ConnectionResult.kt): nobody is ever signed in.
package com.google.android.gms.auth.api.signin

import android.content.Context

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(context, options)

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = null
}
