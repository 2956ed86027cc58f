package app.login2

import app.login.LoginDependencies

/**
 * Declares no members, so every member comes from LoginDependencies.JumboEventTracker itself.
 */
object DefaultListenerHolder : LoginDependencies.JumboEventTracker
