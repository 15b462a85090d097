/*
 * Keeps a content item as the raw JSON object that JsonModel holds, and bases output, equality and
 * hash on that object's text.
 */
package app.payment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/** One item of a content message. It is read and written as the JSON object it came in. */
public class ContentItem extends JsonModel {

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject own = getJsonObject();
        // The object is reparsed from its text, so callers can change the result without touching
        // the stored object.
        return own != null ? new JSONObject(own.toString()) : super.toJson();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContentItem)) {
            return false;
        }
        JSONObject own = getJsonObject();
        JSONObject other = ((ContentItem) o).getJsonObject();
        // Two items that both hold no object compare equal, and both hash to 0, which keeps
        // hashCode in step with equals.
        return Objects.equals(own == null ? null : own.toString(), other == null ? null : other.toString());
    }

    @Override
    public int hashCode() {
        JSONObject own = getJsonObject();
        return own == null ? 0 : own.toString().hashCode();
    }
}
