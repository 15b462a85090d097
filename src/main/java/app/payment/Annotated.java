package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type whose members are looked up reflectively. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Annotated {
}
