package app.payment

/**
 * Single-row entity holding the user id and the CMS MPA activation token; its id column is [sequence].
 */
data class ActivationCredentials(
    var userId: String?,
    var accessToken: String?
) : BaseEntity() {

    var sequence: Int = 0
}
