package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an API method sent as POST. */
@Retention(RetentionPolicy.RUNTIME)
public @interface PostRequest {
}
