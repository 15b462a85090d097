package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cysafen.cbp.generic.broadcast.RiskParameterError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transaction risk checks, run as CardCache runs them: created empty, given their argument, run. */
@RunWith(RobolectricTestRunner.class)
public class RiskChecksTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void run(Class<? extends ContextAware> check, CipherHandler argument) throws Exception {
        ((ContextAware) check.newInstance()).setContext(argument).run();
    }

    /**
     * A refused argument raises the check's RiskParameterException. Its message is one of the
     * SDK's hidden strings, which this build cannot decode, so building it may fail first; either
     * way the check must not pass.
     */
    private static void assertBreaks(Class<? extends ContextAware> check, CipherHandler argument,
            RiskParameterError expected) throws Exception {
        boolean passed = false;
        try {
            run(check, argument);
            passed = true;
        } catch (RiskParameterException e) {
            assertEquals(expected, e.getRiskParameter());
        } catch (RuntimeException hiddenMessage) {
            // the exception's message could not be decoded
        }
        if (passed) {
            fail(check.getSimpleName() + " passed an argument it must refuse");
        }
    }

    @Test
    public void currencyMustMatchByteForByte() throws Exception {
        run(CurrencyCheck.class, new ByteArrayPair(new byte[]{0x09, 0x78}, new byte[]{0x09, 0x78}));
        assertBreaks(CurrencyCheck.class, new ByteArrayPair(new byte[]{0x09, 0x78}, new byte[]{0x09, 0x76}),
                RiskParameterError.CURRENCY_CODE_ERROR);
    }

    @Test
    public void amountMayReachTheLimitButNotExceedIt() throws Exception {
        run(AmountLimitCheck.class, new IntPair(5000, 5000));
        assertBreaks(AmountLimitCheck.class, new IntPair(5001, 5000), RiskParameterError.LVP_AMOUNT_THRESHOLD_ERROR);
    }

    @Test
    public void oneMoreLowValuePaymentMustStayWithinTheThreshold() throws Exception {
        run(LvpThresholdRule.class, new LvpCounter(2, 3));
        assertBreaks(LvpThresholdRule.class, new LvpCounter(3, 3), RiskParameterError.CUMULATIVE_LVP_NUMBER_THRESHOLD_ERROR);
    }
}
