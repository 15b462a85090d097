package a

/** An ASN.1 algorithm identifier: the algorithm's object identifier and its optional parameters. */
public data class AlgorithmId(
	public val algorithm: String,
	public val parameters: Any?,
)
