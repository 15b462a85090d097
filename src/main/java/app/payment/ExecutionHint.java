package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The bus code a handler runs for. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExecutionHint {
    int[] value() default {};
}
