package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The bus codes a handler needs. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SdkRequirement {
    int[] value() default {};
}
