package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Describes a dispatching method: its argument count and variant. */
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodTag {
    int arity() default 0;
    int variant() default 0;
}
