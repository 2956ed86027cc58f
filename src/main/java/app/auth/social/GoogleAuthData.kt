/*
 * Holds a Google sign-in's id token, its optional email and its verified flag.
 */
package app.auth.social

class GoogleAuthData (val idToken: String, val email: String?, val verified: Boolean)
