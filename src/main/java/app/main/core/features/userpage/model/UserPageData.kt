/*
 * Holds the profile user id, where null means the logged-in user, and its tabs.
 */
package app.main.core.features.userpage.model

import com.application.zomato.data.UserPageTab

class UserPageData(val userId: Int?, val tabs: List<UserPageTab>?)
