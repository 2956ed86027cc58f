/*
 * Carries the track ID and reason code sent as cancel form fields.
 */
package ab.a.j.request

class CancelRequest(val trackId: String, val reasonCode: String)
