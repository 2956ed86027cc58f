package com.application.zomato.user.profile.repository

/** The user's journey lists; [JourneyType.type] is the list's type as a journey page is handed it ("type"). */
class UserJourneyRepository {

    enum class JourneyType(val type: Int) {
        DINELINE(0),
        BLOGS(1),
        PHOTOS(2),
        REVIEWS(3)
    }
}
