/*
 * Holds a session key and IV as a request tied to a callback service and the session-key-pair
 * path.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = false)
public class SessionKeyPair extends AuthRequest {
    /**
     * Both arrays are stored as passed and stay null after the empty constructor.
     */
    byte[] key, iv;

    public SessionKeyPair() {

    }

    public SessionKeyPair(byte[] key, byte[] iv, Callback service) {
        this.setService(service);
        this.setRecords(ApiPaths.path(ApiPaths.SESSION_KEY_PAIR));
        this.key = key;
        this.iv = iv;
    }
}
