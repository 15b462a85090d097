package app.payment;

import com.cysafen.cbp.generic.broadcast.RiskParameterError;

import java.util.Arrays;

public class CurrencyCheck extends ContextHolder<ByteArrayPair> {

    @Override
    public void checkMatch() throws ValidationException {
        // The check passes only when both byte arrays hold identical contents. Otherwise it throws
        // CURRENCY_CODE_ERROR.
        if (Arrays.equals(getContext().getFirst(), getContext().getSecond())) {
        } else {
            throw new ValidationException(RiskParameterError.CURRENCY_CODE_ERROR);
        }
    }
}
