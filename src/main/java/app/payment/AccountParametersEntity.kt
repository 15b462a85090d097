/*
 * Stores account parameter values and, through its companion mapper, converts them to and from the
 * Section domain model, pairing title, code, items and tag with index, counter, logs and mac.
 */
package app.payment

/**
 * The string fields default to empty, but transactionVerificationLogs and dcId have no default and
 * must be passed.
 */
data class AccountParametersEntity(

    var accountParametersIndex: String? = "",

    var sequenceCounter: String? = "",

    var transactionVerificationLogs: List<ValueEntry>?,

    var mac: String? = "",

    var dcId: String

    ) : BaseEntity() {

    companion object : EntityMapper<Section, AccountParametersEntity> {

        // Entities built without a data center id get "NONE".
        override fun toEntity(domainModel: Section): AccountParametersEntity {
            return AccountParametersEntity(
                accountParametersIndex = domainModel.title,
                sequenceCounter = domainModel.code,
                transactionVerificationLogs = domainModel.items,
                mac = domainModel.tag,
                dcId = "NONE"
            )
        }

        /**
         * A null entity gives null; otherwise the Section is built by position, so dcId is lost on
         * the way back.
         */
        override fun toDomain(entity: AccountParametersEntity?): Section? {
            entity?.let {
                return Section(
                    entity.accountParametersIndex,
                    entity.sequenceCounter,
                    entity.transactionVerificationLogs,
                    entity.mac
                )
            }
            return null
        }

        /**
         * This does the same field mapping as the override but keeps the caller's dcId.
         */
        fun toEntity(dcId: String, domainModel: Section): AccountParametersEntity {
            return AccountParametersEntity(
                accountParametersIndex = domainModel.title,
                sequenceCounter = domainModel.code,
                transactionVerificationLogs = domainModel.items,
                mac = domainModel.tag,
                dcId = dcId
            )
        }
    }

}
