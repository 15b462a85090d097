/*
 * Checked exception with no members; a subtype of CardDataException.
 */
package com.cysafen.dev.tools.usecase.enrollment.add.token.exception;

public class CardDataEncryptionException extends CardDataException {
}
