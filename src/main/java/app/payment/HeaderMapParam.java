package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the parameter that carries a map of request headers. */
@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderMapParam {
}
