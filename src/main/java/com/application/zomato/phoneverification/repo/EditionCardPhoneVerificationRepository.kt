package com.application.zomato.phoneverification.repo

import app.edition.deeplink.EditionDeeplinkRouter
import app.phoneverification.network.EditionApi

/** OTP asked before the card details are shown: validated at carddetails/otp/validate, re-sent from carddetails/otp/generate. */
class EditionCardPhoneVerificationRepository(service: EditionApi) : EditionCardOtpRepository(
    service,
    { EditionDeeplinkRouter.getCardDetailsOtpValidatePath() },
    { EditionDeeplinkRouter.getCardDetailsOtpGeneratePath() },
)
