package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The annotated value is never null. */
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNullAnnotation {
}
