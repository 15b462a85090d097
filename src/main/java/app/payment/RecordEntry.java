package app.payment;

import org.json.JSONException;
import org.json.JSONObject;

/** A settings record kept as the JSON object it was read from; Room stores it as that object's text. */
public class RecordEntry extends JsonModel {

    public RecordEntry parseInto(JSONObject object) throws JSONException {
        fromJson(object);
        return this;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return getJsonObject();
    }
}
