/*
 * Checked base exception for all the card-data exceptions; it adds no members.
 */
package com.cysafen.dev.tools.usecase.enrollment.add.token.exception;

public class CardDataException extends Exception {
}
