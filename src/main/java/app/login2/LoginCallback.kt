/*
 * Adds nothing to AuthListener. Implementing it is the same as implementing AuthListener.
 */
package app.login2

import app.auth.listeners.AuthListener

interface LoginCallback : AuthListener
