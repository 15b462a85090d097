package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.wallet.common.model.Variant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Registers a method with EventDispatcher for the bus states it lists. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface Subscribe {

    /** The bus states the method is registered for. */
    int[] states() default {};

    /** 0: called on entering the state, 1: called with the event its parameter names, 2: called on leaving. */
    int type() default 1;

    /** A higher priority replaces the subscribers already registered for the same event. */
    int priority() default 0;

    int order() default 0;

    /** Subscribers that both allow it are kept side by side. */
    boolean multiple() default false;

    boolean sticky() default false;

    CardScheme scheme() default CardScheme.NONE;

    Channel channel() default Channel.MAIN;

    /** Limits the method to these build variants; none means every variant. */
    Variant[] variants() default {};

    /** The CVM policies the method needs. */
    CvmPolicy[] requires() default {};
}
