package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an API method that needs a cardholder verification first. */
@Retention(RetentionPolicy.RUNTIME)
public @interface CvmEndpoint {
}
