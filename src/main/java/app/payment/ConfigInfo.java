/*
 * Moves a configuration between a JSON object with id, code and value fields and this model.
 * withJsonObject lets JsonModel take the object first and then reads the three strings. toJson
 * adds them to the base output. Equality and hash use only those three strings.
 */
package app.payment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/** The configuration a card or an account profile points at: its id, its code and its value. */
public class ConfigInfo extends JsonModel {
    private static final String KEY_ID = "id";
    private static final String KEY_CODE = "code";
    private static final String KEY_VALUE = "value";

    private String id;
    private String code;
    private String value;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    @Override
    public ConfigInfo withJsonObject(JSONObject jsonObject) throws JSONException {
        super.withJsonObject(jsonObject);
        id = getStringValue(KEY_ID);
        code = getStringValue(KEY_CODE);
        value = getStringValue(KEY_VALUE);
        return this;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // JSONObject.put returns the same object, so the chain adds all three keys to the base
        // output. A null value removes its key, so unset fields are left out.
        return super.toJson().put(KEY_ID, id).put(KEY_CODE, code).put(KEY_VALUE, value);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConfigInfo)) {
            return false;
        }
        ConfigInfo other = (ConfigInfo) o;
        // Objects.equals counts two nulls as equal, so two empty configs compare equal. Because
        // the test uses instanceof, a subclass instance can also compare equal.
        return Objects.equals(id, other.id) && Objects.equals(code, other.code) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, code, value);
    }
}
