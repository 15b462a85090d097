package a

import app.payment.JsonModel

/**
 * Contains issuer app intents.
 *
 * @property openIssuerMobileAppIntent intent for opening the issuer mobile app
 * @property activateWithIssuerMobileAppIntent intent for activating with the issuer mobile app
 */
data class IssuerIntents(
    @field:JsonKey(name = "openIssuerMobileAppAndroidIntent")
    val openIssuerMobileAppIntent: AppIntent? = null,
    @field:JsonKey(name = "activateWithIssuerMobileAppAndroidIntent")
    val activateWithIssuerMobileAppIntent: AppIntent? = null
) : JsonModel()
