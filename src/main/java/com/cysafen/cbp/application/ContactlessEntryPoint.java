/*
 * Android host card emulation service that answers command APDUs from an NFC reader. onCreate
 * initializes AppContext and stores checkReady's answer in enabled, which processCommandApdu then
 * reads. When enabled is false, every command is answered with status 0x6A88. When enabled is
 * true, a SELECT whose availability check passes gets a denied notice and a two-byte status word,
 * and any other command is recorded in ApduHistory and answered with the payload the event bus
 * returns for a ChannelEquality request. onDeactivated posts TokenEquality on link loss while the
 * cache holder is active, and most methods also rewrite two static counters that all instances
 * share.
 */
package com.cysafen.cbp.application;

import app.payment.ServiceLocator;
import payment.ApduHistory;
import app.payment.AppContext;
import app.payment.ByteUtils;
import app.payment.ChannelEquality;
import app.payment.ConnectivityChecker;
import app.payment.EventBus2;
import payment.EventResult;
import app.payment.TokenEquality;

import android.content.Context;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

public class ContactlessEntryPoint extends HostApduService {

    // Counters feeding the parity checks in every method.
    private static int cancelCount = 0;
    /**
     * Both counters are static, so every instance and the static helpers read and write the same
     * pair.
     */
    private static int hintCount = 1;

    // region Private Fields

    /**
     * Whether the service is ready to process command APDUs.
     */
    boolean enabled;

    // endregion

    // region HostApduService Overrides

    @Override
    public void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Prepare the service by initializing required components and checking if service is enabled or not.
     */

    @Override
    public void onCreate() {
        int zero = 2 % 2;
        int state = ContactlessEntryPoint.cancelCount;
        int common = state & 0x45;
        int either = state | 0x45;
        int sum = (common & either) + (either | common);
        // (a & b) + (a | b) equals a + b, so sum is cancelCount + 0x45; from the starting
        // cancelCount of 0 that is 69, so hintCount becomes 69.
        hintCount = sum % 128;
        if (sum % 2 == 0) {
            AppContext.initialize(this.getApplicationContext());
            this.enabled = this.checkReady();
            int fault = 47 / 0;
        } else {
            // AppContext receives the application context, not this service, and does so before
            // checkReady runs; its answer is stored once for processCommandApdu.
            AppContext.initialize(this.getApplicationContext());
            this.enabled = this.checkReady();
        }
        int state2 = ContactlessEntryPoint.cancelCount;
        int sum2 = (state2 & 0x76) + (state2 | 0x76);
        // ~x + (x << 1) equals x - 1, so hintCount ends as (cancelCount + 0x76 - 1) % 128, for
        // example 117 when cancelCount is 0.
        int next = ~sum2 + (sum2 << 1);
        hintCount = next % 128;
        int parity = next % 2;
    }
    // endregion

    // region Protected Methods

    /**
     * Method to check if the payment application is ready to receive taps.
     *
     * @return True if service must be enabled.
     */
    protected boolean checkReady() {
        int zero = 2 % 2;
        int state = ContactlessEntryPoint.hintCount;
        int common = state & 0x53;
        int shifted = (state ^ 0x53 | common) << 1;
        int negated = -((state | 0x53) & ~common);
        int next = (shifted ^ negated) + ((negated & shifted) << 1);
        ContactlessEntryPoint.cancelCount = next % 128;
        if (next % 2 != 0) {
            ServiceLocator.getCacheHolder().isActive();
            throw null;
        }
        // Readiness is the cache holder's isActive answer; on the true path
        // EventBus2.getInstance() is called first and its result is not used.
        if (ServiceLocator.getCacheHolder().isActive()) {
            EventBus2.getInstance();
            int state2 = ContactlessEntryPoint.cancelCount;
            // (a ^ b) + ((a & b) << 1) is a + b, so hintCount becomes (cancelCount + 0x5f) % 128.
            int next2 = (state2 ^ 0x5f) + ((state2 & 0x5f) << 1);
            ContactlessEntryPoint.hintCount = next2 % 128;
            if (next2 % 2 == 0) {
                int fault = 72 / 0;
            }
            return true;
        }
        int state2 = ContactlessEntryPoint.cancelCount;
        int next2 = (state2 & 0x5b) + (state2 | 0x5b);
        ContactlessEntryPoint.hintCount = next2 % 128;
        int parity = next2 % 2;
        return false;
    }

    // endregion

    // region HostApduService Implementation

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        int zero = 2 % 2;
        int state = ContactlessEntryPoint.hintCount;
        int common = state & 0x65;
        int either = -(-(state ^ 0x65 | common));
        int next = ((common | either) << 1) - (either ^ common);
        ContactlessEntryPoint.cancelCount = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        byte[] response;
        // While enabled is false, the reply is always the fixed status word from the else branch,
        // and nothing is recorded or sent to the event bus.
        if (this.enabled) {
            // -92 is 0xA4, the SELECT instruction
            if (ServiceLocator.getSessionFactory().getInstruction(apdu) == -92) {
                int state2 = ContactlessEntryPoint.hintCount;
                int common2 = state2 & 0x23;
                int next2 = common2 - ~-(-(state2 ^ 0x23 | common2)) - 1;
                ContactlessEntryPoint.cancelCount = next2 % 128;
                if (next2 % 2 != 0) {
                    ((Boolean) dispatch(new Object[]{this}, 1198988272, -1198988272,
                            System.identityHashCode(this))).booleanValue();
                    throw null;
                }
                // This is the same availability check that isEnabled wraps, since 1198988272 +
                // -1198988272 = 0. When it passes, the session manager hears of a denial and the
                // reader gets a status word, so this SELECT never reaches ApduHistory or the event
                // bus.
                if ((Boolean) dispatch(new Object[]{this}, 1198988272, -1198988272,
                        System.identityHashCode(this))) {
                    int state3 = ContactlessEntryPoint.hintCount;
                    int differing = state3 & ~0x73 | ~state3 & 0x73;
                    int carry = (state3 & 0x73) << 1;
                    int next3 = (differing & carry) + (carry | differing);
                    ContactlessEntryPoint.cancelCount = next3 % 128;
                    int statusWord;
                    if (next3 % 2 != 0) {
                        // This is the call dispatchReset makes: -1535160121 + 1535160123 = 2,
                        // which selects the denied notice.
                        dispatch(new Object[]{this}, -1535160121, 1535160123, System.identityHashCode(this));
                        statusWord = 7300;
                    } else {
                        dispatch(new Object[]{this}, -1535160121, 1535160123, System.identityHashCode(this));
                        // 27010 is 0x6982, security status not satisfied
                        statusWord = 27010;
                    }
                    // shortToBytes turns the status word into the bytes sent back to the reader.
                    return ByteUtils.shortToBytes((short) statusWord);
                }
            }
            // Reached by every non-SELECT command and by a SELECT whose availability check fails.
            // The raw command is recorded first, and the reply is whatever answers a
            // ChannelEquality request on EventBus2.
            ApduHistory.record(apdu);
            EventResult result = EventBus2.getInstance().request(new ChannelEquality());
            // castPayload receives the expected type together with a one-element array holding an
            // empty byte array; what it returns for a missing or mistyped payload is up to
            // EventResult.
            byte[][] emptyPayload = {new byte[0]};
            response = result.castPayload(byte[].class, emptyPayload);
            int state2 = ContactlessEntryPoint.cancelCount;
            int next2 = ((state2 | 0x47) << 1) - (state2 ^ 0x47);
            ContactlessEntryPoint.hintCount = next2 % 128;
            int parity = next2 % 2;
        } else {
            // This is the call resetState makes: 895798313 + -895798312 = 1, which selects the
            // unavailable notice.
            dispatch(new Object[]{this}, 895798313, -895798312, System.identityHashCode(this));
            // 27272 is 0x6A88, referenced data not found
            response = ByteUtils.shortToBytes((short) 27272);
            int state2 = ContactlessEntryPoint.hintCount;
            int common2 = state2 & 0x1f;
            int differing = (state2 | 0x1f) & ~common2;
            int carry = -(-(common2 << 1));
            int next2 = (differing ^ carry) + ((differing & carry) << 1);
            ContactlessEntryPoint.cancelCount = next2 % 128;
            int parity = next2 % 2;
        }
        int finalState = ContactlessEntryPoint.hintCount;
        int finalSum = (finalState & 0x65) + (finalState | 0x65);
        ContactlessEntryPoint.cancelCount = finalSum % 128;
        if (finalSum % 2 != 0) {
            int fault = 45 / 0;
        }
        return response;
    }

    @Override
    public void onDeactivated(int reason) {
        int zero = 2 % 2;
        int state = ContactlessEntryPoint.cancelCount;
        int doubled = (state ^ 0x71 | state & 0x71) << 1;
        int negated = -(~state & 0x71 | state & ~0x71);
        int next = (doubled & negated) + (negated | doubled);
        hintCount = next % 128;
        if (next % 2 == 0) {
            ServiceLocator.getCacheHolder().isActive();
            ((Object) null).hashCode();
            throw null;
        }
        // Reason 0 is HostApduService.DEACTIVATION_LINK_LOSS, so a DEACTIVATION_DESELECTED (1)
        // posts nothing, and neither does any deactivation while the cache holder is inactive.
        if (ServiceLocator.getCacheHolder().isActive() && reason == 0) {
            EventBus2.getInstance().post(new TokenEquality());
            int next2 = hintCount + 51;
            ContactlessEntryPoint.cancelCount = next2 % 128;
            int parity = next2 % 2;
        }
        int state2 = ContactlessEntryPoint.cancelCount;
        int common = state2 & 0x6f;
        int either = -(-(state2 | 0x6f));
        // Like the other update steps, this works out to a plain sum: hintCount becomes
        // (cancelCount + 0x6f) % 128.
        int next3 = ((common | either) << 1) - (either ^ common);
        hintCount = next3 % 128;
        int parity2 = next3 % 2;
    }

    // endregion

    // region Private Methods

    /**
     * Runs the availability check through {@link #dispatch}.
     *
     * @return True if the check passed.
     */
    private boolean isEnabled() {
        return (Boolean) dispatch(new Object[]{this}, 1198988272, -1198988272, System.identityHashCode(this));
    }

    /**
     * Notifies the session manager that access was denied, through {@link #dispatch}.
     */
    private void dispatchReset() {
        dispatch(new Object[]{this}, -1535160121, 1535160123, System.identityHashCode(this));
    }

    /**
     * Notifies the session manager that the service is unavailable, through {@link #dispatch}.
     */
    private void resetState() {
        dispatch(new Object[]{this}, 895798313, -895798312, System.identityHashCode(this));
    }

    /**
     * Calls one of the static helpers below; the expression reduces to first + second,
     * 1 selects the unavailable notice, 2 the denied notice and anything else the availability check.
     */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // The salt terms cancel out, so passing identityHashCode or the clock never changes the
        // choice. For example, 253·(f+s) − 252·(f&s) − 252·(f|s) leaves f + s, and the three pairs
        // used in this class sum to 0, 2 and 1.
        int notSecond = ~second;
        int notBoth = notSecond | ~salt;
        int either = second | first;
        int none = ~(salt | either);
        int selector = first * 253 + second * 253 + (~(~first | notSecond) | ~notBoth | none) * -252 + either * -252 + (~(first | notBoth) | none) * 252;
        return selector != 1 ? selector != 2 ? isEnabledImpl(args) : dispatchResetImpl(args) : resetStateImpl(args);
    }

    private static Object resetStateImpl(Object[] args) {
        ContactlessEntryPoint entryPoint = (ContactlessEntryPoint) args[0];
        int zero = 2 % 2;
        int state = ContactlessEntryPoint.hintCount;
        int differing = state ^ 0x1d;
        int next = ((state & 0x1d | differing) << 1) - differing;
        cancelCount = next % 128;
        int parity = next % 2;
        // The notice goes to the session manager obtained from ServiceLocator; the instance taken
        // from args is not passed along.
        ServiceLocator.getSessionManager().notifyUnavailable();
        int sum = cancelCount + 94;
        int next2 = ~sum + (sum << 1);
        ContactlessEntryPoint.hintCount = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object dispatchResetImpl(Object[] args) {
        ContactlessEntryPoint entryPoint = (ContactlessEntryPoint) args[0];
        int zero = 2 % 2;
        int state = ContactlessEntryPoint.hintCount;
        int next = -2 - ~(((state | 0x20) << 1) - (state ^ 0x20));
        cancelCount = next % 128;
        if (next % 2 != 0) {
            ServiceLocator.getSessionManager().notifyDenied();
            throw null;
        }
        // Both paths through this method send notifyDenied before anything else.
        ServiceLocator.getSessionManager().notifyDenied();
        int next2 = cancelCount + 31;
        ContactlessEntryPoint.hintCount = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object isEnabledImpl(Object[] args) {
        ContactlessEntryPoint entryPoint = (ContactlessEntryPoint) args[0];
        int zero = 2 % 2;
        int state = ContactlessEntryPoint.hintCount;
        int either = state | 0x6f;
        int next = (either << 1) - ~-(~(state & 0x6f) & either) - 1;
        cancelCount = next % 128;
        if (next % 2 != 0) {
            ((Boolean) ConnectivityChecker.dispatch(new Object[]{AppContext.getAppContext()}, -1138135481, 1138135481,
                    (int) System.currentTimeMillis())).booleanValue();
            throw null;
        }
        // Uses the context held by AppContext, which onCreate initializes, and passes the low 32
        // bits of the current time as the salt.
        boolean available = (Boolean) ConnectivityChecker.dispatch(new Object[]{AppContext.getAppContext()}, -1138135481, 1138135481,
                (int) System.currentTimeMillis());
        int state2 = ContactlessEntryPoint.hintCount;
        int next2 = (state2 ^ 0x72) + ((state2 & 0x72) << 1) - 1;
        cancelCount = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return available;
    }
}

// endregion
