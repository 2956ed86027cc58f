/*
 * Keeps one shared session id; regenerateSessionId stores a random UUID, which is null until first
 * called, and getSessionId reads it through q8.b0.a.nullToEmpty.
 */
package app.location

import java.util.UUID

class LocationSession {
    companion object {
        private var sessionId: String? = null

        fun getSessionId(): String {
            return q8.b0.a.nullToEmpty(sessionId)
        }

        fun regenerateSessionId() {
            sessionId = UUID.randomUUID().toString()
        }
    }
}
