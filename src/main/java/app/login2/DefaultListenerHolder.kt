package app.login2

import app.login.LoginDependencies

/**
 * Declares no members, so every LoginDependencies member comes from the interface itself.
 */
object DefaultListenerHolder : LoginDependencies
