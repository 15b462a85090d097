package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Binds a handler method or class to the bus codes, CVM policies and card scheme it serves. */
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresCvm {
    int[] ids() default {};
    CvmPolicy[] policies() default {};
}
