/*
 * Handles token replenishment for wallet cards. onReplenishRequest uses shouldReplenish and the
 * card's connect mode to decide whether to ask for new tokens, then posts a REPLENISH
 * RequestContext on EventBus2, either at once or after ThreadHelper.DEFAULT_DELAY. The NamedValue2
 * subscribers take the backend's reply and mark the card as in progress in the replenishment
 * tracker, so a second reply for the same card is skipped. They then pass the request data to a
 * ReplenishmentService, whose reporter callbacks apply or confirm the tokens, clear the mark and
 * send analytics with the token ids from before and after. canReplenish compares a card's token
 * count with its profile's maximum, and the static helpers rebuild text from character and byte
 * tables, resolving methods by reflection and caching them in ReflectionCache.methods.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.common.model.Endpoints;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All decode tables and switches are static, so every instance and both anonymous reporters share
 * them; the static block must run before any decode call reads them.
 */
@Tracked
public class ReplenishmentHandler {

    /**
     * Byte table that decodeStringData walks to build member names; initStatic assigns it during
     * class initialisation.
     */
    private static byte[] encodedBytes = null;
    private static int keySeed = 0;
    private static int cursorA;
    private static int cursorB;
    private static int stateA;
    private static int stateB;
    /**
     * Character table that decodeString indexes into. Each entry is first passed through a
     * reflectively resolved int-to-char method, and the mapped copy is used in its place.
     */
    private static char[] keyChars;
    /**
     * When flagB is false, a false value here selects decodeString's int-array source; a true
     * value selects its char-array source.
     */
    private static boolean useKey;
    /**
     * Argument to a reflectively resolved int method; decodeString subtracts that method's result
     * from every output character.
     */
    private static int keyIndex;
    /**
     * When true, decodeString reads its byte-array source and ignores the other two sources.
     */
    private static boolean flagB;

    static {
        // initStatic runs first so encodedBytes exists before the remaining fields are set and
        // before any decode can read it.
        initStatic();
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        keyChars = new char[]{};
        useKey = true;
        keyIndex = 1512733534;
        flagB = true;
    }

    /**
     * Takes the card id from the hint and builds one callback that both the delayed and the
     * immediate paths share. If shouldReplenish throws a WalletException, the same callback
     * reports a GENERIC failure, so listeners get a FailureEvent whether the check or the later
     * request fails.
     */
    @Subscribe(states = {4, 5, 6, 7, 8})
    public void onReplenishRequest(HintConfig hintConfig) {
        int i = 2 % 2;
        String name = hintConfig.getCardId();
        // The callback captures the card id. Its failure path is the only place in this method
        // that cancels pending events for the card and reports a failure for the
        // REQUEST_REPLENISHMENT endpoint.
        ResultCallback callback = new ResultCallback() {
            private static int countA = 1;
            private static int countB;

            @Override
            @SuccessHandler
            public void onSuccess() {
                int i = 2 % 2;
                int i1 = countA + 115;
                countB = i1 % 128;
                int i2 = i1 % 2;
            }

            @Override
            @FailureHandler
            public void onFailure(Failure failure) {
                int i5 = 2 % 2;
                // Pending events for this card are cancelled before the FailureEvent is posted, so
                // the failure is posted after the cancellation has been made.
                EventBus2.cancelPending(name);
                // The card id is passed as the single argument of the failure event, so
                // subscribers can tell which card's request failed.
                EventBus2.getInstance().post(new FailureEvent(Endpoints.REQUEST_REPLENISHMENT, failure, new Object[]{name}));
                int current = countB;
                int i6 = current & 0x17;
                int i7 = (current ^ 0x17 | i6) << 1;
                int i8 = -((current | 0x17) & ~i6);
                int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                countA = i9 % 128;
                if (i9 % 2 == 0) {
                    int i10 = 31 / 0;
                }
            }
        };
        try {
            // A false result ends the method without posting anything, and the callback is never
            // called in that case.
            if (!shouldReplenish(name, hintConfig.getConnectMode())) {
                return;
            }
            int i1 = stateB + 119;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            // Delayed hints post the same RequestContext later from ThreadHelper. The return that
            // follows stops the immediate post below from also running, so only one request goes
            // out.
            if (hintConfig.isDelayed()) {
                ThreadHelper.postDelayed(new Runnable() {
                    private static int countA;
                    private static int countB = 1;

                    @Override
                    public void run() {
                        int i5 = 2 % 2;
                        // The runnable captures name and callback from the enclosing method, so
                        // the delayed post carries the same card id and failure handling as the
                        // immediate one.
                        EventBus2.getInstance().post(new RequestContext(name, EventKind.REPLENISH, callback));
                        int i6 = countB + 13;
                        countA = i6 % 128;
                        int i7 = i6 % 2;
                    }
                }, ThreadHelper.DEFAULT_DELAY);
                return;
            }
            // Immediate path: the request goes straight onto the shared EventBus2 instance.
            EventBus2.getInstance().post(new RequestContext(name, EventKind.REPLENISH, callback));
        } catch (WalletException e) {
            // Only WalletException is caught here. Exceptions thrown later by subscribers that
            // handle the post are not routed through this catch.
            callback.onFailure(Failure.GENERIC);
            return;
        }
        int i3 = stateA + 9;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Decodes an obfuscated string into os[0].
     */
    private static void decodeString(int i, String s, String s1, int[] is, Object[] os) {
        try {
            int i1 = 2 % 2;
            byte[] bs = (byte[]) (s1 != null ? s1.getBytes("") : s1);
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            CharCursor cursor = new CharCursor();
            // Local reference to the shared table. It is replaced below by a mapped copy, so
            // keyChars itself is never changed.
            char[] keys = keyChars;
            Throwable e;
            decode: {
                if (keys != null) {
                    int length = keys.length;
                    char[] cs1 = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = keys[i2];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            // Methods are looked up in ReflectionCache.methods by an integer key
                            // and resolved only on a miss. The class comes from
                            // ReflectionCache.loadClass and the method name from decodeStringData,
                            // and the result is stored so later calls skip that work.
                            Object o = ReflectionCache.methods.get(1253805066);
                            if (o == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class c1 = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                                        < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6964), Color.blue(0) + 878,
                                        -16777206 - Color.rgb(0, 0, 0));
                                byte b = (byte) encodedBytes.length;
                                Object[] os2 = new Object[1];
                                decodeStringData((byte) 0, b, (byte) (b - 4), os2);
                                o = c1.getMethod((String) os2[0], int.class);
                                ReflectionCache.methods.put(1253805066, o);
                            }
                            // The resolved method is static (invoked with a null receiver) and
                            // returns a boxed Character for each key char.
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            // A failure in any reflective step jumps past all three decode loops
                            // to the unwrap-and-rethrow code at the end of the labelled block.
                            break decode;
                        }
                        cs1[i2] = charValue;
                    }
                    // From here on, table lookups use the mapped characters rather than the raw
                    // keyChars entries.
                    keys = cs1;
                }
                int index = keyIndex;
                int intValue;
                try {
                    Object[] os1 = {index};
                    Object o = ReflectionCache.methods.get(2064782890);
                    if (o == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class c = (Class) ReflectionCache.loadClass((char) ((uptimeMillis < 0L
                                ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                313 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                29 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 3);
                        Object[] os2 = new Object[1];
                        decodeStringData(b, b1, (byte) (b1 - 3), os2);
                        o = c.getMethod((String) os2[0], int.class);
                        ReflectionCache.methods.put(2064782890, o);
                    }
                    // This boxed result is the amount taken off every output character in all
                    // three paths.
                    intValue = (Integer) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break decode;
                }
                if (flagB) {
                    // Byte path: the output has one character per byte of s1.
                    cursor.length = bs.length;
                    char[] cs1 = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int i2 = cursorB + 1;
                        cursorA = i2 % 128;
                        int i3 = i2 % 2;
                        // This path adds the offset i to the table index, while the int and char
                        // paths subtract it. Negative byte values can therefore reach the table
                        // only after i is added.
                        cs1[cursor.index] = (char) (keys[bs[cursor.length - 1 - cursor.index] + i] - intValue);
                        try {
                            Object[] os1 = new Object[2];
                            // Both arguments are the same cursor. The reflectively resolved
                            // two-argument method is what moves cursor.index forward, since this
                            // loop never increments it itself.
                            os1[1] = cursor;
                            os1[0] = cursor;
                            Object o = ReflectionCache.methods.get(-686607222);
                            if (o == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char c = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                int i4 = TextUtils.lastIndexOf("", '0', 0, 0) + 1213;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class c1 = (Class) ReflectionCache.loadClass(c, i4,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeStringData(b, b1, (byte) b1, os2);
                                o = c1.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                    }
                    // The byte path returns here, so the other sources are never read when flagB
                    // is set.
                    os[0] = new String(cs1);
                    return;
                }
                if (!useKey) {
                    // Int path: used only when flagB is false and useKey is false. Unlike the
                    // other loops, it advances the cursor directly, with no reflective step.
                    cursor.length = is.length;
                    char[] cs1 = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        cs1[cursor.index] = (char) (keys[is[cursor.length - 1 - cursor.index] - i] - intValue);
                        cursor.index++;
                    }
                    os[0] = new String(cs1);
                    return;
                }
                // Char path, the fallback when flagB is false and useKey is true. It reads s, so s
                // must not be null here.
                cursor.length = cs.length;
                char[] cs1 = new char[cursor.length];
                cursor.index = 0;
                // The loop ends only once cursor.index reaches the length. Each step depends on
                // the reflective call below to advance the index.
                while (true) {
                    if (cursor.index >= cursor.length) {
                        os[0] = new String(cs1);
                        return;
                    }
                    int i2 = cursorA + 97;
                    cursorB = i2 % 128;
                    int i3 = i2 % 2;
                    cs1[cursor.index] = (char) (keys[cs[cursor.length - 1 - cursor.index] - i] - intValue);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        Object o = ReflectionCache.methods.get(-686607222);
                        if (o == null) {
                            char c = (char) (TextUtils.indexOf("", '0') + 1);
                            int i4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1212;
                            double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class c1 = (Class) ReflectionCache.loadClass(c, i4,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 10);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeStringData(b, b1, (byte) b1, os2);
                            o = c1.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-686607222, o);
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        // This plain break leaves the while loop, and control then falls out of
                        // the labelled block to the rethrow code with e assigned.
                        break;
                    }
                }
            }
            // Method.invoke wraps a target's exception in InvocationTargetException. Unwrapping it
            // surfaces the target's own throwable; otherwise the reflection failure itself is
            // thrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // The outer catch passes every throwable through rethrow, so checked exceptions leave
            // without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Subscriber for state 4. An ERROR cause is logged and reported to analytics. Any other cause
     * starts a replenishment through TokenManager.applyReplenishment, but only when the tracker
     * does not already show the card as in progress.
     */
    @Subscribe(states = 4)
    public void onReplenishEvent(NamedValue2 ufb) {
        int i = 2 % 2;
        // Compares against the enum constant's name string, so the event cause must match the
        // ERROR name exactly.
        if (ufb.getEventCause().equals(EventCause.ERROR.name())) {
            int i1 = 127 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] os = new Object[1];
            // Only the byte source s1 is supplied. With flagB set, decodeString reads just that
            // source, and its text becomes the prefix of the error log line.
            decodeString(i1, null,
                    "",
                    null, os);
            StringDecryptor11.logError(((String) os[0]).intern() + ufb.getParams().get(ParamKey.MESSAGE));
            // Objects.requireNonNull throws a NullPointerException when the MESSAGE parameter is
            // missing, so the analytics failure is not sent in that case.
            RequestFactory.create(AnalyticsEvent.REPLENISHMENT, AnalyticsKey.PRIMARY).addValue(Key2.EVENT_CAUSE, EventCause.ERROR.name())
                    .addFailure(new Failure(Failure.Type.GET_REPLENISHMENT_ERROR,
                    Objects.requireNonNull(ufb.getParams().get(ParamKey.MESSAGE)).toString())).sendRequest();
        } else if (!ServiceLocator.replenishmentTracker().isInProgress(ufb.getValue())) {
            // The card is marked as in progress before the asynchronous service call. A second
            // event for the same card arriving meanwhile skips the whole branch, and the
            // reporter's success and failure paths clear the mark.
            ServiceLocator.replenishmentTracker().setInProgress(ufb.getValue(), true);
            // Snapshot of the token ids before replenishment. The reporter captures it so
            // analytics can compare before and after.
            List cardsBefore = Base64Codec.toIds(ServiceLocator.cardStore().getTokens(ufb.getValue()));
            try {
                // The TokenManager from ServiceLocator.dispatchByHash is bound to this card's
                // record, and that binding yields the service used for the request.
                ReplenishmentService service = ((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095, -270903095,
                        (int) System.currentTimeMillis())).forCard(ServiceLocator.cardStore().getCard(ufb.getValue()));
                // Key reference string passed to replenish. The reporter's success path decodes it
                // with CryptoUtils2 before applying the tokens.
                String keyReference = (String) AppResources.dispatch(new Object[0], -1384905643, 1384905644,
                        (int) System.currentTimeMillis());
                // The reporter gets the card id as s on each callback and does not reuse ufb. Only
                // cardsBefore and keyReference come from the enclosing scope.
                service.replenish(ufb.getRequestData(), new PaymentReporter() {
                    private static int countA = 1;
                    private static int countB;

                    @Override
                    public void onSuccess(ResourceEntry entry, String s) {
                        int i3 = 2 % 2;
                        int current = countA;
                        int i4 = ((current | 0x59) << 1) - (current ^ 0x59);
                        countB = i4 % 128;
                        int i5 = i4 % 2;
                        try {
                            CardRecord2 card = ServiceLocator.cardStore().getCard(s);
                            boolean replenished = ((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095,
                                    -270903095, (int) System.currentTimeMillis())).forCard(card)
                                    .applyReplenishment(entry, this,
                                    CryptoUtils2.getInstance().decode(keyReference));
                            if (replenished) {
                                int current2 = countA;
                                int i6 = current2 & 0x41;
                                int i7 = i6 + (current2 ^ 0x41 | i6);
                                countB = i7 % 128;
                                int i8 = i7 % 2;
                                // The in-progress mark is cleared before token ids are re-read, so
                                // a new event for the card can start another replenishment from
                                // here on.
                                ServiceLocator.replenishmentTracker().setInProgress(s, false);
                                List<String> list = Base64Codec.toIds(ServiceLocator.cardStore().getTokens(s));
                                // Success analytics carry the card's alias and tag, and the token
                                // id lists taken before and after, each converted with toString.
                                RequestFactory.create(AnalyticsEvent.REPLENISHMENT, AnalyticsKey.PRIMARY).card(s).reference(card.getAlias()).tag(card.getTag())
                                        .put(Key2.CARDS_BEFORE, cardsBefore.toString()).put(Key2.CARDS_AFTER, list.toString()).label(AnalyticsLabel.REPLENISHMENT)
                                        .send();
                                int i9 = countB + 123;
                                countA = i9 % 128;
                                int i10 = i9 % 2;
                            }
                            System.identityHashCode(this);
                            System.identityHashCode(this);
                        } catch (WalletException | TokenException e) {
                            // Wallet or token exceptions go through this reporter's own onFailure
                            // with GENERIC, so the in-progress mark is still cleared and failure
                            // analytics are still sent.
                            onFailure(Failure.GENERIC, s);
                        }
                        int current3 = countB;
                        int i6 = (current3 & 0x53) + (current3 | 0x53);
                        countA = i6 % 128;
                        int i7 = i6 % 2;
                    }

                    @Override
                    public void onFailure(Failure failure, String s) {
                        int i3 = 2 % 2;
                        EventBus2.cancelPending(s);
                        EventBus2.getInstance()
                                .post(new FailureEvent(Endpoints.REPLENISHMENT, failure,
                                new Object[]{getName(), s}));
                        ServiceLocator.replenishmentTracker().setInProgress(s, false);
                        RequestFactory.create(AnalyticsEvent.REPLENISHMENT, AnalyticsKey.PRIMARY).card(s).failure(failure).reference(s)
                                .put(Key2.CARDS_BEFORE, cardsBefore.toString()).label(AnalyticsLabel.REPLENISHMENT).send();
                        int i4 = countB + 31;
                        countA = i4 % 128;
                        if (i4 % 2 == 0) {
                            throw null;
                        }
                    }
                }, keyReference);
            } catch (WalletException | TokenException e) {
                int i1 = stateA + 29;
                stateB = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
            int i1 = stateA + 33;
            stateB = i1 % 128;
            int i2 = i1 % 2;
        }
        int i1 = stateA + 29;
        stateB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Subscriber for states 5 and 6, with the same gating as onReplenishEvent. Its reporter calls
     * confirmReplenishment instead of applyReplenishment, updates the stored card, commits
     * analytics instead of sending them, and handles a WRONG_MPA_STATUS failure specially.
     */
    @Subscribe(states = {5, 6})
    public void onReplenishEventAlt(NamedValue2 ufb) {
        // Kept as a BaseEvent so the success analytics inside the reporter can read the card id
        // from the original event.
        BaseEvent baseEvent = ufb;
        int i = 2 % 2;
        if (ufb.getEventCause().equals(EventCause.ERROR.name())) {
            // Same decode call as in onReplenishEvent, but the offset comes from Color.blue(0)
            // instead of the tap timeout.
            int i1 = 127 - Color.blue(0);
            Object[] os = new Object[1];
            decodeString(i1, null,
                    "",
                    null, os);
            StringDecryptor11.logError(((String) os[0]).intern() + ufb.getParams().get(ParamKey.MESSAGE));
            RequestFactory.create(AnalyticsEvent.REPLENISHMENT, AnalyticsKey.PRIMARY).addValue(Key2.EVENT_CAUSE, EventCause.ERROR.name())
                    .addFailure(new Failure(Failure.Type.GET_REPLENISHMENT_ERROR,
                    Objects.requireNonNull(ufb.getParams().get(ParamKey.MESSAGE)).toString())).sendRequest();
        } else if (!ServiceLocator.replenishmentTracker().isInProgress(ufb.getValue())) {
            // As in the state-4 handler, the mark is set before the service call and cleared by
            // both reporter callbacks.
            ServiceLocator.replenishmentTracker().setInProgress(ufb.getValue(), true);
            List cardsBefore = Base64Codec.toIds(ServiceLocator.cardStore().getTokens(ufb.getValue()));
            try {
                ReplenishmentService service = ((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095, -270903095,
                        (int) System.currentTimeMillis())).forCard(ServiceLocator.cardStore().getCard(ufb.getValue()));
                String keyReference = (String) AppResources.dispatch(new Object[0], -1384905643, 1384905644,
                        (int) System.currentTimeMillis());
                service.replenish(ufb.getRequestData(), new PaymentReporter() {
                    // Byte table read by decodeBlock, and tableSeed's low three bits form one of
                    // decodeBlock's arguments. initStatic assigns both values.
                    private static byte[] tableBytes = null;
                    private static int tableSeed;
                    private static int cursorC;
                    private static int cursorD;
                    private static int stateC;
                    private static int stateD;
                    // The three masks are each XORed with one fixed constant, and the results are
                    // folded into every character decodeText produces.
                    private static long maskLong;
                    private static int maskInt;
                    private static char maskChar;

                    static {
                        // tableSeed is zeroed here and then set by initStatic, so the value
                        // initStatic assigns is the one that remains.
                        tableSeed = 0;
                        initStatic();
                        cursorC = 0;
                        cursorD = 1;
                        stateC = 0;
                        stateD = 1;
                        maskLong = 5158187153806415153L;
                        maskInt = 363855951;
                        maskChar = 'O';
                    }

                    /**
                     * Decodes an obfuscated string with a key stream into os[0].
                     */
                    private static void decodeText(String s, char c, String s1, String s2, int i, Object[] os) {
                        int i1 = 2 % 2;
                        Object o;
                        // A null s2 is kept as null here and then fails on length below with a
                        // NullPointerException.
                        if (s2 != null) {
                            o = s2.toCharArray();
                            int i2 = cursorD + 111;
                            cursorC = i2 % 128;
                            int i3 = i2 % 2;
                        } else {
                            o = s2;
                        }
                        char[] cs = (char[]) o;
                        char[] cs1 = (char[]) (s1 != null ? s1.toCharArray() : s1);
                        char[] cs2 = (char[]) (s != null ? s.toCharArray() : s);
                        CipherState state = new CipherState();
                        int length = cs2.length;
                        char[] cs3 = new char[length];
                        int length1 = cs.length;
                        char[] cs4 = new char[length1];
                        System.arraycopy(cs2, 0, cs3, 0, length);
                        System.arraycopy(cs, 0, cs4, 0, length1);
                        // The adjustments are made on the copies, so the caller's strings are left
                        // unchanged.
                        cs3[0] ^= c;
                        cs4[2] += (char) i;
                        int length2 = cs1.length;
                        char[] cs5 = new char[length2];
                        state.index = 0;
                        while (state.index < length2) {
                            int i2 = cursorD + 97;
                            cursorC = i2 % 128;
                            int i3 = i2 % 2;
                            Throwable e;
                            step: {
                                int intValue;
                                int intValue1;
                                try {
                                    Object[] os1 = {state};
                                    Object o1 = ReflectionCache.methods.get(-1246524246);
                                    if (o1 == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        char c1 = (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                                        int i4 = 1377 - ExpandableListView.getPackedPositionType(0L);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class c2 = (Class) ReflectionCache.loadClass(c1, i4,
                                                10 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] os2 = new Object[1];
                                        decodeBlock(b, b1, (byte) b1, os2);
                                        o1 = c2.getMethod((String) os2[0], Object.class);
                                        ReflectionCache.methods.put(-1246524246, o1);
                                    }
                                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                                    Object[] os2 = {state};
                                    Object o2 = ReflectionCache.methods.get(-1675310477);
                                    if (o2 == null) {
                                        char c1 = (char) Color.blue(0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class c2 = (Class) ReflectionCache.loadClass(c1,
                                                1292 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                9 - (ViewConfiguration.getScrollBarSize() >> 8));
                                        byte b = (byte) (tableSeed & 7);
                                        byte b1 = (byte) (b - 1);
                                        Object[] os3 = new Object[1];
                                        decodeBlock(b, b1, (byte) b1, os3);
                                        o2 = c2.getMethod((String) os3[0], Object.class);
                                        ReflectionCache.methods.put(-1675310477, o2);
                                    }
                                    intValue1 = (Integer) ((Method) o2).invoke(null, os2);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break step;
                                }
                                // Index modulo 4 cycles through the first four key characters.
                                // Once s1 has four or more characters, s must have at least four
                                // as well.
                                int i4 = cs3[state.index % 4] * 32718;
                                char c1 = cs4[intValue];
                                try {
                                    Object[] os1 = new Object[3];
                                    os1[2] = (int) c1;
                                    os1[1] = i4;
                                    os1[0] = state;
                                    Object o1 = ReflectionCache.methods.get(-1744654287);
                                    if (o1 == null) {
                                        Class c2 = (Class) ReflectionCache.loadClass((char) (-1
                                                - MotionEvent.axisFromString("")), 273 - Color.green(0),
                                                25 - Color.red(0));
                                        byte b = (byte) 0;
                                        Object[] os2 = new Object[1];
                                        // Unlike the other lookups, this name is built from fixed
                                        // arguments, with 6 as the first byte.
                                        decodeBlock((byte) 6, b, (byte) b, os2);
                                        o1 = c2.getMethod((String) os2[0], Object.class, int.class, int.class);
                                        ReflectionCache.methods.put(-1744654287, o1);
                                    }
                                    ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break step;
                                }
                                int i5 = cs3[intValue1] * 32718;
                                char c2 = cs4[intValue];
                                char charValue;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = (int) c2;
                                    os1[0] = i5;
                                    Object o1 = ReflectionCache.methods.get(1388934699);
                                    if (o1 == null) {
                                        char c3 = (char) (23950 - TextUtils.indexOf("", '0', 0));
                                        int i6 = TextUtils.indexOf("", "", 0) + 155;
                                        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        o1 = ((Class) ReflectionCache.loadClass(c3, i6,
                                                (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 23))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.methods.put(1388934699, o1);
                                    }
                                    charValue = (Character) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break step;
                                }
                                // The table entry is overwritten on each step, so later characters
                                // depend on earlier ones and the output cannot be built out of
                                // order.
                                cs4[intValue1] = charValue;
                                // state.value is read after the reflective update call has run on
                                // the state, so it reflects this step's inputs.
                                cs3[intValue1] = state.value;
                                int position = state.index;
                                char c3 = cs1[state.index];
                                // The long, int and char masks are each reduced with the same
                                // constant and XORed together, then cast down to a char. Only the
                                // low 16 bits survive.
                                cs5[position] = (char) (int) (cs3[intValue1] ^ c3
                                        ^ (maskLong ^ 0xd5d384e815b0004fL)
                                        ^ (int) (maskInt ^ 0xd5d384e815b0004fL)
                                        ^ (char) (int) (maskChar ^ 0xd5d384e815b0004fL));
                                state.index++;
                                continue;
                            }
                            // Failures are unwrapped as in decodeString: the reflective target's
                            // cause is preferred, and either one is thrown unchecked.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                        os[0] = new String(cs5);
                    }

                    @Override
                    public void onSuccess(ResourceEntry entry, String s) {
                        int i3 = 2 % 2;
                        try {
                            CardRecord2 card = ServiceLocator.cardStore().getCard(s);
                            boolean confirmed = ((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095, -270903095,
                                    (int) System.currentTimeMillis())).forCard(card)
                                    .confirmReplenishment(entry, this,
                                    CryptoUtils2.getInstance().decode(keyReference));
                            if (confirmed) {
                                int i4 = stateD + 51;
                                stateC = i4 % 128;
                                int i5 = i4 % 2;
                                ServiceLocator.cardStore().updateCard(s);
                                ServiceLocator.replenishmentTracker().setInProgress(s, false);
                                List<String> list = Base64Codec.toIds(ServiceLocator.cardStore().getTokens(s));
                                // The card id in these analytics comes from the original event,
                                // while the tracker and token lookups use s.
                                RequestFactory.create(AnalyticsEvent.REPLENISHMENT, AnalyticsKey.PRIMARY).card(baseEvent.getCardId()).reference(card.getAlias()).tag(card.getTag())
                                        .put(Key2.CARDS_BEFORE, cardsBefore.toString()).put(Key2.CARDS_AFTER, list.toString()).label(AnalyticsLabel.REPLENISHMENT).commit();
                                int i6 = stateC + 49;
                                stateD = i6 % 128;
                                int i7 = i6 % 2;
                            }
                        } catch (WalletException | TokenException e) {
                            // Exceptions go through this reporter's onFailure with GENERIC. The
                            // return skips the trailing counter step.
                            onFailure(Failure.GENERIC, s);
                            return;
                        }
                        int i4 = stateD + 125;
                        stateC = i4 % 128;
                        int i5 = i4 % 2;
                    }

                    @Override
                    public void onFailure(Failure failure, String s) {
                        int i3 = 2 % 2;
                        if (failure.type == Failure.Type.WRONG_MPA_STATUS) {
                            int i4 = stateC + 119;
                            stateD = i4 % 128;
                            int i5 = i4 % 2;
                            try {
                                // The field read next has a name built by decodeText. Its value is
                                // checked as a substring, so any text containing the lower-cased
                                // STOPPED name counts as a match.
                                JSONObject jsonFromMessage = failure.getJsonFromMessage();
                                char c = (char) (-1 - MotionEvent.axisFromString(""));
                                int i6 = -569488889 + View.resolveSizeAndState(0, 0, 0);
                                Object[] os1 = new Object[1];
                                decodeText("", c, "",
                                        "", i6, os1);
                                if (jsonFromMessage.getString(((String) os1[0]).intern())
                                        .contains(MpaStatus.STOPPED.name().toLowerCase())) {
                                    // StoppedMpaHandler handles the failure before the general
                                    // failure steps below run.
                                    new StoppedMpaHandler().handle(failure);
                                }
                            } catch (JSONException e1) {
                                // the status check is skipped when the message cannot be parsed
                            }
                        }
                        // Unlike the state-4 reporter, this FailureEvent carries only the card id
                        // as its argument.
                        EventBus2.cancelPending(s);
                        EventBus2.getInstance()
                                .post(new FailureEvent(Endpoints.REPLENISHMENT, failure,
                                new Object[]{s}));
                        ServiceLocator.replenishmentTracker().setInProgress(s, false);
                        RequestFactory.create(AnalyticsEvent.REPLENISHMENT, AnalyticsKey.PRIMARY).card(s).failure(failure).reference(s)
                                .put(Key2.CARDS_BEFORE, cardsBefore.toString()).label(AnalyticsLabel.REPLENISHMENT).commit();
                        int i4 = stateD + 107;
                        stateC = i4 % 128;
                        if (i4 % 2 != 0) {
                            throw null;
                        }
                    }

                    // Builds a reflective member name from the byte table into os[0].
                    private static void decodeBlock(byte b, byte b1, int i, Object[] os) {
                        int i1 = b + 115;
                        byte[] bs = tableBytes;
                        int i2 = b1 * 2;
                        int i3 = i * 3 + 4;
                        byte[] bs1 = new byte[1 - i2];
                        int i4 = 0 - i2;
                        int i5;
                        // With no table, the first byte and the start index are shifted. That
                        // works only for one-byte output, because a longer run would read the null
                        // table.
                        if (bs == null) {
                            i1 += i3;
                            i3++;
                            i5 = 0;
                        } else {
                            i5 = 0;
                        }
                        while (true) {
                            bs1[i5] = (byte) i1;
                            int i6 = i5 + 1;
                            if (i5 == i4) {
                                os[0] = new String(bs1, 0);
                                return;
                            }
                            i1 = bs[i3] + i1;
                            i3++;
                            i5 = i6;
                        }
                    }

                    // Fills the byte table and seed. The static block calls it after zeroing
                    // tableSeed, so its value of 57 is the one that stays.
                    static void initStatic() {
                        tableBytes = new byte[]{};
                        tableSeed = 57;
                    }
                }, keyReference);
            } catch (WalletException | TokenException e) {
                int i1 = stateA + 5;
                stateB = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
            int i1 = stateA + 111;
            stateB = i1 % 128;
            int i2 = i1 % 2;
        }
        int i1 = stateA + 5;
        stateB = i1 % 128;
        int i2 = i1 % 2;
    }

    @Subscribe(states = {4, 5, 6, 7, 8})
    public boolean canReplenish(ItemGroup paymentAndTokenCards) throws WalletException {
        int i = 2 % 2;
        int i1 = stateA + 47;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // The profile comes from the stored card for the group's card id, not from the group
        // itself.
        CardProfile profile = ServiceLocator.cardStore().getCard(paymentAndTokenCards.getCardId()).getProfile();
        boolean z;
        if (paymentAndTokenCards.getItems().size() < ServiceLocator.replenishmentTracker().getMaxCount(profile)) {
            int i3 = stateA + 93;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Decides from the connect mode whether a replenish request should go out. ALWAYS gives true,
     * WHEN_EMPTY gives true only when the card has no tokens, and ASK queries the card's EventBus2
     * channel. Any other mode gives false. A null mode makes the switch throw a
     * NullPointerException.
     */
    private boolean shouldReplenish(String str, ConnectMode connectMode) throws WalletException {
        int i = 2 % 2;
        int i1 = stateA + 107;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            int i4 = 26 / 0;
        }
        switch (connectMode) {
            case ALWAYS:
                {
                    int i2 = stateB + 107;
                    stateA = i2 % 128;
                    int i3 = i2 % 2;
                    return true;
                }
            case WHEN_EMPTY:
                // Tokens are checked only for emptiness here, with no comparison to the profile
                // maximum that canReplenish uses.
                return ServiceLocator.cardStore().getTokens(str).isEmpty();
            case ASK:
                break;
            default:
                return false;
        }
        // ASK falls through the switch to this point; the card's tokens and record are packed into
        // an ItemGroup for the query.
        List list = ServiceLocator.cardStore().getTokens(str);
        CardRecord2 card = ServiceLocator.cardStore().getCard(str);
        // When the query gives no Boolean result, the default false is returned, so an unanswered
        // ASK means no request is sent.
        return (Boolean) EventBus2.getOrCreate(str).query(new ItemGroup(card, list)).resultOr(Boolean.class, new Boolean[]{Boolean.valueOf(false)});
    }

    // Builds a reflective member name from the byte table into os[0].
    private static void decodeStringData(byte b, byte b1, byte b2, Object[] os) {
        int i = 3 - b * 2;
        byte[] bs = encodedBytes;
        int i1 = 1 - b2 * 2;
        int i2 = b1 + 107;
        byte[] bs1 = new byte[i1];
        int i3;
        if (bs == null) {
            i3 = 0;
            i2 = i + i1;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            i++;
            bs1[i3] = (byte) i2;
            if (i4 == i1) {
                // The hibyte String constructor with 0 turns each byte into a char holding only
                // its low eight bits.
                os[0] = new String(bs1, 0);
                return;
            }
            byte b3 = bs[i];
            i3 = i4;
            i2 = b3 + i2;
        }
    }

    /**
     * Called from the static block before the other static fields are set.
     */
    static void initStatic() {
        encodedBytes = new byte[]{};
        keySeed = 137;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
