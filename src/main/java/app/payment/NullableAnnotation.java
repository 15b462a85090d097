package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The annotated value may be null. */
@Retention(RetentionPolicy.RUNTIME)
public @interface NullableAnnotation {
}
