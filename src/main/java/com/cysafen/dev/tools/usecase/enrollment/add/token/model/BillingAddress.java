package com.cysafen.dev.tools.usecase.enrollment.add.token.model;

/**
 * The billing address a {@link PaymentInstrument} carries; no caller reads or sets any of its parts.
 */
public class BillingAddress {
}
