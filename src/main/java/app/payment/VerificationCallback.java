/*
 * Callback reporting a verification outcome: a Failure reason or the card id.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public interface VerificationCallback {

	void onFailure(Failure reason);

	void onSuccess(String cardId);

}
