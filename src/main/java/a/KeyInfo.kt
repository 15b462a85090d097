/*
 * Holds a private key with its version and algorithm identifier as a value type; hashCode folds
 * the three fields with factor 31, truncating version to Int.
 */
package a

import okio.ByteString

public data class KeyInfo(
	public val version: Long,
	public val algorithmIdentifier: AlgorithmId,
	public val privateKey: ByteString,
) {
	override fun hashCode(): Int =
		(version.toInt() * 31 + algorithmIdentifier.hashCode()) * 31 + privateKey.hashCode()

	override fun toString(): String =
		"PrivateKeyInfo(version=$version, algorithmIdentifier=$algorithmIdentifier, privateKey=$privateKey)"
}
