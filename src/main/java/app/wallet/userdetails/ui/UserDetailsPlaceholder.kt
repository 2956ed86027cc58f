/*
 * Has no members. UserDetailsDocumentRenderer treats it as a rebind payload that validates the
 * input again.
 */
package app.wallet.userdetails.ui

class UserDetailsPlaceholder
