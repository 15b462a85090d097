package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a parameter inserted into a request URL. */
@Retention(RetentionPolicy.RUNTIME)
public @interface UrlParam {
}
