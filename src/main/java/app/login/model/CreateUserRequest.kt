/*
 * Carries a hash, name and email to create a user; WhatsApp consent defaults to null.
 */
package app.login.model

data class CreateUserRequest(val hash: String, val name: String, val email: String, val isWhatsAppConsentGiven : Boolean? = null)
