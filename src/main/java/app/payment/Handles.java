package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Binds a handler method or class to the bus codes, CVM policies and card scheme it serves. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Handles {
    int[] value() default {};
}
