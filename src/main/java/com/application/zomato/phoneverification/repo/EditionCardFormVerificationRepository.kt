package com.application.zomato.phoneverification.repo

import app.edition.deeplink.EditionDeeplinkRouter
import app.phoneverification.network.EditionApi

/** OTP of the application form (QDE): validated at qde/otp/submit, re-sent from qde/otp/resend. */
class EditionCardFormVerificationRepository(service: EditionApi) : EditionCardOtpRepository(
    service,
    { EditionDeeplinkRouter.getQdeOtpSubmitPath() },
    { EditionDeeplinkRouter.getQdeOtpResendPath() },
)
