/*
 * Carries a raw byte payload as a card session bound to a callback and the resolved base path.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = false)
public class PayloadBytes extends BaseCardSession {
    byte[] data;

    public PayloadBytes() {}

    public PayloadBytes(byte[] data, Callback callback) {
        setCallback(callback);
        setPath(ApiPaths.resolve(ApiPaths.PATH_BASE));
        this.data = data;
    }
}
