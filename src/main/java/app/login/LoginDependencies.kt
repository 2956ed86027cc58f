package app.login

class LoginDependencies {
    interface JumboEventTracker {

    }

    interface NetworkUtil {
        fun setOauthEnabled(enabled: Boolean)
        fun clearLoginSession()
        fun getLoginChallenge(): String?
        fun isLoginSupported(): Boolean
        fun isOauthEnabled(): Boolean
    }

    interface AuthConfig {

    }

    /**
     * Each getter throws UninitializedPropertyAccessException until its lateinit field is
     * assigned. authConfig throws the same if read before it is set.
     */
    companion object {
        private lateinit var oauthJumboEvent : JumboEventTracker
        private lateinit var oauthNetworkUtil : NetworkUtil
        lateinit var authConfig : AuthConfig

        /**
         * The interface with the networking layer of the application
         */
        fun getNetworkUtil() : NetworkUtil {
            return oauthNetworkUtil
        }

        /**
         * The interface with the analytics manager of the application
         */
        fun getJumboEventTracker() : JumboEventTracker {
            return oauthJumboEvent
        }

        /** Set by the app at start: the login session store the OAuth flow reads and clears. */
        @JvmStatic
        fun setNetworkUtil(networkUtil: NetworkUtil) {
            oauthNetworkUtil = networkUtil
        }

        /** Set by the app at start: the analytics tracker the OAuth flow reports to. */
        @JvmStatic
        fun setJumboEventTracker(eventTracker: JumboEventTracker) {
            oauthJumboEvent = eventTracker
        }
    }
}
