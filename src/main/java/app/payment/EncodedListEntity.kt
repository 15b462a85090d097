package app.payment

/**
 * Entity for keeping encoded lists; each byte blob is stored as a JSON array of its bytes.
 */
class EncodedListEntity : BaseEntity() {

    var position: Int = 0

    /**
     * Gson parses an empty string to null, so a field left at its default becomes an empty blob.
     */
    var dcIdsString: String? = ""

    var alreadyInitializedString: String? = ""

    var thirdString: String? = ""

    var fourthString: String? = ""

    /**
     * filterNotNull drops null array elements, which the JSON may hold but a ByteArray cannot.
     */
    private fun toDcIdsBytes() = SerializableCopier.copy(dcIdsString.stringToBytes().filterNotNull().toByteArray())

    private fun fromDcIdsBytes(v: ByteArray) {
        dcIdsString = SerializableCopier.copy(v)?.toList().bytesToString()
    }

    private fun toAlreadyInitializedBytes() = SerializableCopier.copy(alreadyInitializedString.stringToBytes().filterNotNull().toByteArray())

    private fun fromAlreadyInitializedBytes(v: ByteArray) {
        alreadyInitializedString = SerializableCopier.copy(v)?.toList().bytesToString()
    }

    private fun toThirdBytes() = SerializableCopier.copy(thirdString.stringToBytes().filterNotNull().toByteArray())

    private fun fromThirdBytes(v: ByteArray) {
        thirdString = SerializableCopier.copy(v)?.toList().bytesToString()
    }

    private fun toFourthBytes() = SerializableCopier.copy(fourthString.stringToBytes().filterNotNull().toByteArray())

    /**
     * This is the only setter that takes a nullable blob.
     */
    private fun fromFourthBytes(v: ByteArray?) {
        fourthString = SerializableCopier.copy(v)?.toList().bytesToString()
    }

    /**
     * Gson writes bytes as signed numbers, so bytes 1 and -2 become [1,-2]. A null list becomes
     * the text null.
     */
    private fun List<Byte>?.bytesToString(): String = Gson().toJson(this)

    /**
     * A null string, or JSON that Gson parses to null, yields an empty list.
     */
    private fun String?.stringToBytes(): List<Byte?> {
        if (null != this) {
            Gson().fromJson(this, Array<Byte>::class.java)?.let {
                return it.toList()
            }
        }
        return mutableListOf()
    }

    companion object EncodedListMapper : EntityMapper<Entry, EncodedListEntity> {

        override fun toEntity(domain: Entry) =
            EncodedListEntity().apply {
                fromDcIdsBytes(domain.firstBlob)
                fromAlreadyInitializedBytes(domain.secondBlob)
                fromThirdBytes(domain.thirdBlob)
                fromFourthBytes(domain.fourthBlob)
            }

        override fun toDomain(entity: EncodedListEntity?) =
            entity?.let {
                Entry(
                    it.toDcIdsBytes(),
                    it.toAlreadyInitializedBytes(),
                    it.toThirdBytes(),
                    it.toFourthBytes()
                )
            }

        override fun toDomains(entities: List<EncodedListEntity>) =
            super.toDomains(entities)
    }
}
