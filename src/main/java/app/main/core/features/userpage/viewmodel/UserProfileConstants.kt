/*
 * Declares an empty class whose companion object has no members.
 */
package app.main.core.features.userpage.viewmodel

class UserProfileConstants {

    companion object
}
