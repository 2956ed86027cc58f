package app.auth.social

// fbId and fbData are accepted but only the token and permissions are kept
class FacebookAuthData(fbId: String, fbData: String, fbToken: String, fbPermissions: String) {
    val accessToken: String = fbToken
    val permissions: String = fbPermissions

    /**
     * Used when only the token and permissions are known. id and data become empty strings.
     */
    constructor(fbToken: String, fbPermissions: String) : this("", "", fbToken, fbPermissions)
}
