// Stand-in for Google sign-in (see ../../../common/ConnectionResult.kt). The sign-in intent names
// no screen that exists here, so starting it signs nobody in.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(private val context: Context, val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms")

    fun signOut(): Task<Void> = Tasks.forResult<Void?>(null) as Task<Void>
}
