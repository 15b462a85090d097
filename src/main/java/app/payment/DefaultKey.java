package app.payment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks one of the store's default entry names. */
@Target(ElementType.FIELD)
public @interface DefaultKey {
}
