/*
 * Static helpers that test whether one bit of an int flag word is set and that wrap a Source in a
 * SourceWrapper.
 */
package app.payment

object BitFlags {

    @JvmStatic
    fun testBit(flags: Int, bit: Int): Boolean {
        return isBitSet(flags, bit)
    }

    @JvmStatic
    fun wrap(source: Source): SourceWrapper {
        return SourceWrapper(source)
    }

    private fun isBitSet(flags: Int, bit: Int): Boolean {
        // Shifts the wanted bit down to position 0 and masks it: flags 6, bit 1 gives 6 shr 1 = 3,
        // and 3 and 1 = 1, so true.
        return ((flags shr bit) and INT_ONE) == INT_ONE
    }

    private const val BYTE_ZERO = 0.toByte()
    private const val BYTE_ONE = 1.toByte()
    private const val BYTE_TWO = 2.toByte()
    private const val BYTE_THREE = 3.toByte()
    private const val INT_ONE = 1
    private const val INT_TWO = 2
    private const val INT_THREE = 3
    private const val INT_FOUR = 4

}
