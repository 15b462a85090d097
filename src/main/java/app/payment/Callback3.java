package app.payment;

import com.cysafen.cbp.application.Failure;

/** Told how a synchronisation step ended: done, or failed with the failure that stopped it. */
public interface Callback3 {

    void done();

    void fail(Failure failure);
}
