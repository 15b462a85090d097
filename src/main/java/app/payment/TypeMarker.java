package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type as part of the SDK model. */
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeMarker {
}
