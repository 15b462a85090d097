/*
 * Holds a PIN block byte array with an integer id and maps between the raw bytes and the entity
 * through its companion, comparing and hashing the array by content rather than by reference.
 */
package app.payment

import java.util.Arrays

data class WalletBioPinBlockEntity(var walletBioPinBlock: ByteArray) : BaseEntity() {

  var id: Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as WalletBioPinBlockEntity

    // contentEquals compares the bytes themselves, where array equality would compare references.
    if (!walletBioPinBlock.contentEquals(other.walletBioPinBlock)) return false
    if (id != other.id) return false

    return true
  }

  companion object : EntityMapper<ByteArray, WalletBioPinBlockEntity> {
    override fun toEntity(domain: ByteArray): WalletBioPinBlockEntity {
      return WalletBioPinBlockEntity(domain)
    }

        /**
         * A null entity maps to null; toEntity always leaves id at its default 0.
         */
        override fun toDomain(entity: WalletBioPinBlockEntity?): ByteArray? {
            return entity?.walletBioPinBlock
        }
    }

    override fun hashCode(): Int {
        var result = walletBioPinBlock.contentHashCode()
        result = 31 * result + id
        return result
    }

    /**
     * id is left out, and the array's bytes are printed in full.
     */
    override fun toString(): String {
        return "WalletBioPinBlockEntity(walletBioPinBlock=${Arrays.toString(this.walletBioPinBlock)})"
    }
}
