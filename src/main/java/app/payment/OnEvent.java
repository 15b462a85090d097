package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.WalletAction;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Binds a handler method or class to the bus codes, CVM policies and card scheme it serves. */
@Retention(RetentionPolicy.RUNTIME)
public @interface OnEvent {
    int[] events() default {};
    CvmPolicy[] policy() default {};
    int mode() default 0;
    int[] types() default {};
    int[] codes() default {};
    int priority() default 0;
    WalletAction[] value() default {};
}
