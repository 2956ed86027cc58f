package app.consumer.features.gold.newgold.cart

import app.payments.cart.NextActionProvider
import app.payments.cart.PersonalDetailsLauncher

/** The helpers the gold cart's payment step hands work to: personal details and the next action. */
class GoldCartPaymentDelegate(
    val personalDetailsLauncher: PersonalDetailsLauncher,
    val nextActionProvider: NextActionProvider
)
