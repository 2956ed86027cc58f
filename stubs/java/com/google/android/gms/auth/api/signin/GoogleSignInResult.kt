// Stand-in for Google sign-in (see ../../../common/ConnectionResult.kt).
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Status

class GoogleSignInResult(val signInAccount: GoogleSignInAccount?, val status: Status)
