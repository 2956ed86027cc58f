package app.main.application.gold.planpage.signup.login

import java.io.Serializable

/** What the plan page's login carries: where it was asked from, and the plan to buy after it. */
class LoginModel(val source: String?, val planId: Int = 0, val amount: Double = 0.0) : Serializable
