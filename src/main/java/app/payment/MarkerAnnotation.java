package app.payment;

import java.lang.annotation.Documented;

/** Marks a type as part of the SDK's public surface; it carries no values. */
@Documented
public @interface MarkerAnnotation {
}
