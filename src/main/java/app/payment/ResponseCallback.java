/*
 * Base for callbacks that keep the Section given at construction; subclasses receive either a JSON
 * result with a Section or a Failure.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import org.json.JSONObject;

public abstract class ResponseCallback {
	Section section;

	/**
	 * Instantiates a new response callback.
	 */
    public ResponseCallback(Section section) {
		this.section = section;
	}

    public abstract void onSuccess(JSONObject result, Section section);

    public abstract void onFailure(Failure failureType);
}
