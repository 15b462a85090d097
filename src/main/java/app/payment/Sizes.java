package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The lengths a value may have. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Sizes {
    int[] value() default {};
}
