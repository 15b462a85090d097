package app.payment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks the name of an entry the store keeps encrypted. */
@Target(ElementType.FIELD)
public @interface EncryptKey {
}
