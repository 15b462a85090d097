package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Binds a handler method or class to the bus codes, CVM policies and card scheme it serves. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Guard {
    int level() default 0;
    CardScheme scheme() default CardScheme.NONE;
    CvmPolicy[] policies() default {};
    int[] value() default {};
    boolean locked() default false;
    CvmPolicy[] policy() default {};
    int[] codes() default {};
}
