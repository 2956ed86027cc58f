/*
 * Singleton implementing LoginDependencies.AuthConfig; it declares no body of its own.
 */
package app.analytics3

import app.login.LoginDependencies

object AnalyticsTracker : LoginDependencies.AuthConfig
