package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;

public class CardRequest extends AuthRequest {

    public CardRequest() {

    }

    public CardRequest(String name, String schemeName, Callback callback) {
        setName(name);
        setService(callback);
        setRecords(new ApiPaths[]{ApiPaths.CARD});
        setScheme(CardScheme.fromName(schemeName));
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        boolean parameter = o instanceof CardRequest;
        if (!parameter) {
            return false;
        }
        return ((CardRequest) o).canEqual(this);
    }

    @Override
    public int hashCode() {
        int result = 1;
        return result;
    }

    protected boolean canEqual(final Object other) {
        final boolean check = other instanceof CardRequest;
        return check;
    }
}
