package com.application.zomato.phoneverification.repo

import app.edition.deeplink.EditionDeeplinkRouter
import app.phoneverification.network.EditionApi

/** OTP of the card activation (KYC) step: validated at ckyc/otp/submit, re-sent from ckyc/otp/resend. */
class EditionCardActivationVerificationRepository(service: EditionApi) : EditionCardOtpRepository(
    service,
    { EditionDeeplinkRouter.getCkycOtpSubmitPath() },
    { EditionDeeplinkRouter.getCkycOtpResendPath() },
)
