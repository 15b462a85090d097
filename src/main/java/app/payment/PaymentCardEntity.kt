package app.payment

import com.cysafen.cbp.card.common.model.CardVisibility
import com.cysafen.cbp.domain.card.MdesTokenInfo
import com.cysafen.cbp.domain.card.ProductConfig

/**
 * Nullable strings default to an empty string, not null, so a freshly built entity compares
 * unequal to one whose strings were explicitly set to null. Only one of the Visa, Mastercard or
 * PURE groups is filled by toEntity; the others keep these defaults.
 */
data class PaymentCardEntity(
    var scheme: CardScheme,
    var dcId: String,
    var idApplication: String? = "",
    var status: Int = 0,
    var updatedDate: String? = "",
    var updatedBy: String? = "",
    var version: String? = "",
    var createdBy: String? = "",
    var clSupported: Boolean = false,
    var createdDate: String? = "",
    var externalUserId: String? = "",
    var externalContractId: String? = "",
    var lastUpdateDate: Long = 0,
    var last4Digits: String? = "",
    var tokenLast4Digits: String? = "",
    var cardRiskManagement: TokenBase? = null,
    var pinInitialized: Boolean = false,
    var coBrandedGroupId: String? = "",
    var isPreferredCard: Boolean = false,
    var cardVisibility: CardVisibility? = null,
    var cardType: CardHolderRecord? = null,
    var providerTokenId: String? = "",
    var atc: String? = "",

    // VISA-specific fields
    var cardMetadata: JsonPayload? = null,
    var paymentsRemaining: Int = 0,
    var vPanEnrollmentId: String? = "",
    var visaRiskManagement: FlaggedRecord? = null,

    // Mastercard-specific fields
    var altPayment: RequestFlags? = null,
    var rpSupported: Boolean = false,
    var tryCounter: Int = 0,
    var remotePayment: String? = "",
    var tryCounterMax: Int = 0,
    var capabilities: String? = "",
    var productConfig: ProductConfig? = null,
    var mdesTokenInfo: MdesTokenInfo? = null,
    var mastercardRiskManagement: TokenExtras? = null,

    // pure-specific fields
    var pureRiskManagement: WrappedException? = null
) : BaseEntity() {

    /**
     * These byte arrays are body properties, not constructor properties, so the data-class copy()
     * leaves them null and componentN functions skip them. Each is written and read by one private
     * helper pair below, and the pairing does not follow the names: encryptedAlias holds a
     * LinkedRecord, encryptedProfile a HeaderSet, encryptedHeaders a ProfileRules and
     * encryptedProfileRules a SettingsModel.
     */
    var encryptedLabel: ByteArray? = null
    var encryptedCode: ByteArray? = null
    var encryptedAlias: ByteArray? = null
    var encryptedProfile: ByteArray? = null
    var encryptedHeaders: ByteArray? = null
    var encryptedProfileRules: ByteArray? = null

    // Helper methods
    private fun decryptLabel(): String? = SecureSerializer.instance.decrypt(encryptedLabel) as String?
    private fun encryptLabel(s: String?) { encryptedLabel = SecureSerializer.instance.encrypt(s) }

    /**
     * Like decryptLabel above, each decrypt helper casts SecureSerializer's result with as. A null
     * result gives null, but bytes that decode to a different type throw ClassCastException.
     */
    private fun decryptCode(): String? = SecureSerializer.instance.decrypt(encryptedCode) as String?
    private fun encryptCode(s: String?) { encryptedCode = SecureSerializer.instance.encrypt(s) }

    /**
     * The LinkedRecord round-trips through encryptedAlias, not encryptedProfile; renaming the
     * field means changing both helpers of the pair together.
     */
    private fun decryptProfile(): LinkedRecord? = SecureSerializer.instance.decrypt(encryptedAlias) as LinkedRecord?
    private fun encryptProfile(r: LinkedRecord?) { encryptedAlias = SecureSerializer.instance.encrypt(r) }

    /**
     * The HeaderSet is stored in encryptedProfile.
     */
    private fun decryptHeaders(): HeaderSet? = SecureSerializer.instance.decrypt(encryptedProfile) as HeaderSet?
    private fun encryptHeaders(r: HeaderSet?) { encryptedProfile = SecureSerializer.instance.encrypt(r) }

    /**
     * The ProfileRules is stored in encryptedHeaders; SessionContext conversion uses this pair.
     */
    private fun decryptProfileRules(): ProfileRules? = SecureSerializer.instance.decrypt(encryptedHeaders) as ProfileRules?
    private fun encryptProfileRules(r: ProfileRules?) { encryptedHeaders = SecureSerializer.instance.encrypt(r) }

    /**
     * The SettingsModel is stored in encryptedProfileRules. The encrypt side takes a non-null
     * argument, unlike the other helpers.
     */
    private fun decryptSettings(): SettingsModel? = SecureSerializer.instance.decrypt(encryptedProfileRules) as SettingsModel?
    private fun encryptSettings(s: SettingsModel) { encryptedProfileRules = SecureSerializer.instance.encrypt(s) }

    /**
     * Compares every primary-constructor property in declaration order and returns false at the
     * first difference. The encrypted byte arrays are not compared, so two entities that differ
     * only in encrypted content are equal. Because this override replaces the data-class one, a
     * new constructor property must be added here, in hashCode and in toString by hand.
     */
    override fun equals(other: Any?): Boolean {
        // A reference-equality shortcut that skips the property-by-property comparison.
        if (this === other) return true

        if (other !is PaymentCardEntity) return false
        if (scheme != other.scheme) return false
        if (dcId != other.dcId) return false
        if (idApplication != other.idApplication) return false
        if (status != other.status) return false
        if (updatedDate != other.updatedDate) return false
        if (updatedBy != other.updatedBy) return false
        if (version != other.version) return false
        if (createdBy != other.createdBy) return false
        if (clSupported != other.clSupported) return false
        if (createdDate != other.createdDate) return false
        if (externalUserId != other.externalUserId) return false
        if (externalContractId != other.externalContractId) return false
        if (lastUpdateDate != other.lastUpdateDate) return false
        if (last4Digits != other.last4Digits) return false
        if (tokenLast4Digits != other.tokenLast4Digits) return false
        // Nested records are compared with their own equals, so the result depends on how those
        // types define equality.
        if (cardRiskManagement != other.cardRiskManagement) return false
        if (pinInitialized != other.pinInitialized) return false
        if (coBrandedGroupId != other.coBrandedGroupId) return false
        if (isPreferredCard != other.isPreferredCard) return false
        if (cardVisibility != other.cardVisibility) return false
        if (cardType != other.cardType) return false
        if (providerTokenId != other.providerTokenId) return false
        if (atc != other.atc) return false
        if (cardMetadata != other.cardMetadata) return false
        if (paymentsRemaining != other.paymentsRemaining) return false
        if (vPanEnrollmentId != other.vPanEnrollmentId) return false
        if (visaRiskManagement != other.visaRiskManagement) return false
        if (altPayment != other.altPayment) return false
        if (rpSupported != other.rpSupported) return false
        if (tryCounter != other.tryCounter) return false
        if (remotePayment != other.remotePayment) return false
        if (tryCounterMax != other.tryCounterMax) return false
        if (capabilities != other.capabilities) return false
        if (productConfig != other.productConfig) return false
        if (mdesTokenInfo != other.mdesTokenInfo) return false
        if (mastercardRiskManagement != other.mastercardRiskManagement) return false
        if (pureRiskManagement != other.pureRiskManagement) return false

        return true
    }

    /**
     * Hashes exactly the properties that equals compares, so equal entities hash equally. A null
     * contributes 0 and a Boolean contributes 1 or 0. With only two steps the value would be 31 *
     * scheme.hashCode() + dcId.hashCode(). Each later step multiplies the running value by 31
     * again, and Int overflow wraps silently, so negative results are normal.
     */
    override fun hashCode(): Int {
        var result = scheme.hashCode()
        result = 31 * result + dcId.hashCode()
        result = 31 * result + (idApplication?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (updatedDate?.hashCode() ?: 0)
        result = 31 * result + (updatedBy?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + (if (clSupported) 1 else 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (externalUserId?.hashCode() ?: 0)
        result = 31 * result + (externalContractId?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together; the default lastUpdateDate of 0
        // contributes 0.
        result = 31 * result + lastUpdateDate.hashCode()
        result = 31 * result + (last4Digits?.hashCode() ?: 0)
        result = 31 * result + (tokenLast4Digits?.hashCode() ?: 0)
        result = 31 * result + (cardRiskManagement?.hashCode() ?: 0)
        result = 31 * result + (if (pinInitialized) 1 else 0)
        result = 31 * result + (coBrandedGroupId?.hashCode() ?: 0)
        result = 31 * result + (if (isPreferredCard) 1 else 0)
        result = 31 * result + (cardVisibility?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (providerTokenId?.hashCode() ?: 0)
        result = 31 * result + (atc?.hashCode() ?: 0)
        result = 31 * result + (cardMetadata?.hashCode() ?: 0)
        result = 31 * result + paymentsRemaining.hashCode()
        result = 31 * result + (vPanEnrollmentId?.hashCode() ?: 0)
        result = 31 * result + (visaRiskManagement?.hashCode() ?: 0)
        result = 31 * result + (altPayment?.hashCode() ?: 0)
        result = 31 * result + (if (rpSupported) 1 else 0)
        result = 31 * result + tryCounter.hashCode()
        result = 31 * result + (remotePayment?.hashCode() ?: 0)
        result = 31 * result + tryCounterMax.hashCode()
        result = 31 * result + (capabilities?.hashCode() ?: 0)
        result = 31 * result + (productConfig?.hashCode() ?: 0)
        result = 31 * result + (mdesTokenInfo?.hashCode() ?: 0)
        result = 31 * result + (mastercardRiskManagement?.hashCode() ?: 0)
        result = 31 * result + (pureRiskManagement?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the constructor properties only. The encrypted payloads never appear, so logging an
     * entity does not expose the note, code or scheme-specific records.
     */
    override fun toString(): String {
        return "PaymentCardEntity(scheme=$scheme, dcId=$dcId, idApplication=$idApplication, status=$status, updatedDate=$updatedDate, updatedBy=$updatedBy, version=$version, createdBy=$createdBy, clSupported=$clSupported, createdDate=$createdDate, externalUserId=$externalUserId, externalContractId=$externalContractId, lastUpdateDate=$lastUpdateDate, last4Digits=$last4Digits, tokenLast4Digits=$tokenLast4Digits, cardRiskManagement=$cardRiskManagement, pinInitialized=$pinInitialized, coBrandedGroupId=$coBrandedGroupId, isPreferredCard=$isPreferredCard, cardVisibility=$cardVisibility, cardType=$cardType, providerTokenId=$providerTokenId, atc=$atc, cardMetadata=$cardMetadata, paymentsRemaining=$paymentsRemaining, vPanEnrollmentID=$vPanEnrollmentId, visaRiskManagement=$visaRiskManagement, altPayment=$altPayment, rpSupported=$rpSupported, tryCounter=$tryCounter, remotePayment=$remotePayment, tryCounterMax=$tryCounterMax, capabilities=$capabilities, productConfig=$productConfig, mdesTokenInfo=$mdesTokenInfo, mastercardRiskManagement=$mastercardRiskManagement, pureRiskManagement=$pureRiskManagement)"
    }

    /**
     * As a companion object, the mapper is called as PaymentCardEntity.toEntity(card) and can
     * reach the class's private encrypt and decrypt helpers.
     */
    companion object : EntityMapper<Card2, PaymentCardEntity> {
        override fun toEntity(domain: Card2): PaymentCardEntity {
            val entity = PaymentCardEntity(
                scheme = domain.mode,
                dcId = domain.alias,
                idApplication = domain.label,
                status = domain.status,
                updatedDate = domain.holder,
                updatedBy = domain.issuer,
                version = domain.country,
                createdBy = domain.region,
                clSupported = domain.enabled,
                createdDate = domain.currency,
                externalUserId = domain.serial,
                externalContractId = domain.reference,
                lastUpdateDate = domain.timestamp,
                last4Digits = domain.token,
                tokenLast4Digits = domain.displayName,
                cardRiskManagement = domain.tokenBase,
                pinInitialized = domain.profile,
                coBrandedGroupId = domain.visible,
                isPreferredCard = domain.tag,
                cardVisibility = domain.locked,
                cardType = domain.visibility,
                providerTokenId = domain.state
            )
            entity.encryptLabel(domain.note)
            entity.encryptCode(domain.code)

            // This when is a statement with no else branch. A card of any other subtype keeps only
            // the common properties and the two encrypted ones, and every scheme group stays at
            // its defaults.
            when (domain) {
                is HintHolder, is Basket -> {
                    // Both matched types are read through Basket's properties, so a HintHolder
                    // reaching this branch must also be a Basket for the cast to succeed.
                    val visa = domain as Basket

                    // The card goes into encryptedAlias and the account into encryptedProfile.
                    // decryptProfile and decryptHeaders return them as the second and third Basket
                    // arguments.
                    entity.encryptProfile(visa.card)
                    entity.encryptHeaders(visa.account)
                    entity.atc = visa.rawText
                    entity.paymentsRemaining = visa.counter
                    entity.vPanEnrollmentId = visa.vPanEnrollmentId
                    // tokenBase ends up stored twice: as cardRiskManagement in the constructor
                    // call and here as visaRiskManagement. The cast requires it to be a
                    // FlaggedRecord.
                    visa.tokenBase?.let {
                        entity.visaRiskManagement = it as FlaggedRecord
                    }

                    if (domain is HintHolder) domain.cardMetadata?.let {
                        entity.cardMetadata = it
                    }
                }

                is SessionContext -> {
                    // cardData goes into encryptedHeaders through the ProfileRules helper pair,
                    // and is read back by decryptProfileRules as the second SessionContext
                    // argument.
                    entity.encryptProfileRules(domain.cardData)
                    entity.atc = domain.rawText
                    entity.altPayment = domain.securityFlags
                    entity.rpSupported = domain.isActive2
                    entity.tryCounter = domain.count
                    entity.remotePayment = domain.label2
                    entity.tryCounterMax = domain.slot
                    entity.capabilities = domain.code2
                    entity.productConfig = domain.productConfig
                    entity.mdesTokenInfo = domain.tokenInfo
                    // Casting here requires the Mastercard tokenBase to be a TokenExtras; any
                    // other non-null type throws ClassCastException.
                    domain.tokenBase?.let {
                        entity.mastercardRiskManagement = it as TokenExtras
                    }
                }

                is SignedCredential -> {

                    // keyHolder goes into encryptedProfileRules, which is later read by
                    // decryptSettings.
                    entity.encryptSettings(domain.keyHolder)
                    entity.atc = domain.rawText

                    // Casting here requires the PURE tokenBase to be a WrappedException.
                    domain.tokenBase?.let {
                        entity.pureRiskManagement = it as WrappedException
                    }
                }
            }
            // Properties of the other two scheme groups are left at their constructor defaults.
            return entity
        }

        /**
         * The subtype to build is chosen only from entity.scheme, not from which groups hold data.
         * A null entity maps to null.
         */
        override fun toDomain(entity: PaymentCardEntity?): Card2? {
            return when {
                entity == null -> null
                else -> when (entity.scheme) {
                    // VISA and VTS share one Basket build and differ only in the final wrapping.
                    CardScheme.VISA, CardScheme.VTS -> {
                        // The common Card2 is built with the same 23 positional arguments in all
                        // four branches, so a change to Card2's constructor must be mirrored in
                        // each one.
                        val x = Card2(
                            entity.dcId,
                            entity.idApplication,
                            entity.status,
                            entity.updatedDate,
                            entity.updatedBy,
                            entity.version,
                            entity.createdBy,
                            entity.clSupported,
                            entity.createdDate,
                            entity.decryptCode(),
                            entity.externalUserId,
                            entity.externalContractId,
                            entity.lastUpdateDate,
                            entity.last4Digits,
                            entity.decryptLabel(),
                            entity.tokenLast4Digits,
                            entity.cardRiskManagement,
                            entity.pinInitialized,
                            entity.coBrandedGroupId,
                            entity.isPreferredCard,
                            entity.cardVisibility,
                            entity.cardType,
                            entity.providerTokenId,
                        )
                        // When the Visa record is non-null it replaces x.tokenBase; when it is
                        // null, tokenBase stays as construction left it.
                        entity.visaRiskManagement?.let {
                            x.tokenBase = it
                        }

                        // The arguments follow the order in which toEntity read the Basket: card,
                        // account, rawText, counter and vPanEnrollmentId.
                        val d = Basket(
                            x,
                            entity.decryptProfile(),
                            entity.decryptHeaders(),
                            entity.atc,
                            entity.paymentsRemaining,
                            entity.vPanEnrollmentId,
                        )

                        // For VISA the Basket is returned as it is, and any stored cardMetadata is
                        // dropped. For VTS the same Basket is wrapped with cardMetadata in a
                        // HintHolder.
                        if (entity.scheme == CardScheme.VISA) d
                        else HintHolder(d, entity.cardMetadata)
                    }

                    // MASTERCARD and MDES both rebuild a SessionContext from the Mastercard group.
                    CardScheme.MASTERCARD, CardScheme.MDES -> {
                        val x = Card2(
                            entity.dcId,
                            entity.idApplication,
                            entity.status,
                            entity.updatedDate,
                            entity.updatedBy,
                            entity.version,
                            entity.createdBy,
                            entity.clSupported,
                            entity.createdDate,
                            entity.decryptCode(),
                            entity.externalUserId,
                            entity.externalContractId,
                            entity.lastUpdateDate,
                            entity.last4Digits,
                            entity.decryptLabel(),
                            entity.tokenLast4Digits,
                            entity.cardRiskManagement,
                            entity.pinInitialized,
                            entity.coBrandedGroupId,
                            entity.isPreferredCard,
                            entity.cardVisibility,
                            entity.cardType,
                            entity.providerTokenId
                        )

                        // The Mastercard record overrides x.tokenBase only when it is non-null.
                        entity.mastercardRiskManagement?.let {
                            x.tokenBase = it
                        }

                        // The arguments come back in the same order toEntity read them, from
                        // cardData through tokenInfo.
                        SessionContext(
                            x,
                            entity.decryptProfileRules(),
                            entity.atc,
                            entity.altPayment,
                            entity.rpSupported,
                            entity.tryCounter,
                            entity.remotePayment,
                            entity.tryCounterMax,
                            entity.capabilities,
                            entity.productConfig,
                            entity.mdesTokenInfo,
                        )
                    }

                    // PURE rebuilds a SignedCredential from the shared atc and the settings held
                    // in encryptedProfileRules.
                    CardScheme.PURE -> {
                        val x = Card2(
                            entity.dcId,
                            entity.idApplication,
                            entity.status,
                            entity.updatedDate,
                            entity.updatedBy,
                            entity.version,
                            entity.createdBy,
                            entity.clSupported,
                            entity.createdDate,
                            entity.decryptCode(),
                            entity.externalUserId,
                            entity.externalContractId,
                            entity.lastUpdateDate,
                            entity.last4Digits,
                            entity.decryptLabel(),
                            entity.tokenLast4Digits,
                            entity.cardRiskManagement,
                            entity.pinInitialized,
                            entity.coBrandedGroupId,
                            entity.isPreferredCard,
                            entity.cardVisibility,
                            entity.cardType,
                            entity.providerTokenId,
                        )
                        // The PURE record overrides x.tokenBase only when it is non-null.
                        entity.pureRiskManagement?.let {
                            x.tokenBase = it
                        }

                        // Here atc comes before the decrypted settings, the reverse of the order
                        // toEntity wrote them.
                        SignedCredential(
                            x,
                            entity.atc,
                            entity.decryptSettings(),
                        )
                    }

                    // Other schemes map to the plain card without scheme-specific data
                    else -> Card2(
                        entity.dcId,
                        entity.idApplication,
                        entity.status,
                        entity.updatedDate,
                        entity.updatedBy,
                        entity.version,
                        entity.createdBy,
                        entity.clSupported,
                        entity.createdDate,
                        entity.decryptCode(),
                        entity.externalUserId,
                        entity.externalContractId,
                        entity.lastUpdateDate,
                        entity.last4Digits,
                        entity.decryptLabel(),
                        entity.tokenLast4Digits,
                        entity.cardRiskManagement,
                        entity.pinInitialized,
                        entity.coBrandedGroupId,
                        entity.isPreferredCard,
                        entity.cardVisibility,
                        entity.cardType,
                        entity.providerTokenId,
                    )
                }
            }
        }
    }
}
