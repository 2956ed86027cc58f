package app.consumer.core.membership.signup.sheet.model

import com.application.zomato.red.data.SuspendedPlanSection
import java.io.Serializable

/** What the signup sheet shows: the section's texts (heading, subheading, CTA), user and country. */
data class SignupPayload(val section: SuspendedPlanSection) : Serializable
