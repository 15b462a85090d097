package app.payment

/** The columns every SDK Room entity carries after its own: when its row was created and last updated (epoch ms). */
abstract class BaseEntity {
    var createdAt: Long = System.currentTimeMillis()
    var updatedAt: Long = System.currentTimeMillis()
}
