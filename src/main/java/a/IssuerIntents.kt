package a

import com.google.gson.annotations.SerializedName
import com.cysafen.cbp.domain.card.OpenIssuerMobileAppAndroidIntent
import app.payment.JsonModel

/**
 * Contains issuer app intents.
 *
 * @property openIssuerMobileAppIntent intent for opening the issuer mobile app
 * @property activateWithIssuerMobileAppIntent intent for activating with the issuer mobile app
 */
data class IssuerIntents(
    @field:SerializedName(value = "openIssuerMobileAppAndroidIntent")
    val openIssuerMobileAppIntent: OpenIssuerMobileAppAndroidIntent? = null,
    @field:SerializedName(value = "activateWithIssuerMobileAppAndroidIntent")
    val activateWithIssuerMobileAppIntent: OpenIssuerMobileAppAndroidIntent? = null
) : JsonModel()
