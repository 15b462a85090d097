/*
 * Memberless subtype, so catching CardDataException also catches it.
 */
package com.cysafen.dev.tools.usecase.enrollment.add.token.exception;

public class InvalidPanException extends CardDataException {
}
