package app.payment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the method of a result listener that receives the result; called reflectively. */
@Retention(RetentionPolicy.RUNTIME)
public @interface OnSuccess {
}
