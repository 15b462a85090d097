/*
 * Passes when both byte arrays of the context pair hold equal contents, and otherwise throws a
 * currency code risk error.
 */
package app.payment;

import com.cysafen.cbp.generic.broadcast.RiskParameterError;

import java.util.Arrays;

public class CurrencyCheck extends ContextHolder<ByteArrayPair> {

    @Override
    public void run() throws RiskParameterException {
        if (Arrays.equals(getContext().getFirst(), getContext().getSecond())) {
        } else {
            throw new RiskParameterException(RiskParameterError.CURRENCY_CODE_ERROR);
        }
    }
}
