package payment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a static field that holds a string decoded once, when its class loads. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ConstantString {
}
