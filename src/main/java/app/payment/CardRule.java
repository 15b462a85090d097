package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Binds a handler method or class to the bus codes, CVM policies and card scheme it serves. */
@Retention(RetentionPolicy.RUNTIME)
public @interface CardRule {
    CardScheme scheme() default CardScheme.NONE;
    int level() default 0;
    CvmPolicy[] policies() default {};
    int[] values() default {};
}
