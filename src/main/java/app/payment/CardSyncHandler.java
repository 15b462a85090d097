/*
 * Activates and enrolls wallet cards and keeps their stored state in step with server responses.
 * activate marks the token IN_PROGRESS and sends an activation request with this object as
 * listener. onDataReceived parses the reply and passes it to processRecord, which updates the
 * stored section, encodes the record with an exported integrity key, rebuilds the stored Basket's
 * card entry and schedules detail, token and history refreshes. The outcome goes to notifyLoaded
 * or notifyError, and both lead to requestCard, whose callback saves the section, clears the
 * pending request and unlocks the token. requestEnrollment separately merges enrollment fields
 * into the stored Basket.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.generic.common.model.CryptoException;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.snappydb.SnappydbException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Obtained through getInstance, and passed as its own ChannelListener2 and CardCallback, so every
 * step of the activation chain runs back through this one object and the credentials field it
 * inherits.
 */
public class CardSyncHandler extends TokenStateRegistry implements ChannelListener2, ErrorHandler, CardCallback {

    /**
     * Source bytes read by decodeName. initConstants fills it during static initialization, before
     * any decoding can run.
     */
    private static byte[] ENCODED_KEY_BYTES = null;
    private static int ENCODED_KEY_SEED = 0;
    /**
     * Created lazily on the first getInstance call and returned on every call after that.
     */
    private static CardSyncHandler instance;
    private static int flowIndex;
    private static int flowNext;
    private static int flowState;
    private static int flowCounter;
    /**
     * Used twice by decodeString: combined with a fixed mask as the key for DecodeCursor.prepare,
     * and passed unchanged to the per-character method.
     */
    private static long hashKey;

    static {
        // Runs after the field initializers above, which execute first in textual order, so the
        // values initConstants stores are not replaced by their null and zero defaults.
        initConstants();
        flowIndex = 0;
        flowNext = 1;
        flowState = 0;
        flowCounter = 1;
        hashKey = -7257593459217506950L;
    }

    // Decodes an encoded string literal through reflectively resolved helper methods.
    private static void decodeString(int i, String str, Object[] objArr) {
        // Works on a char array prepared from str and the key. Position 4 onward is rewritten one
        // character at a time through two reflected methods, and the first four characters act
        // only as a mixing prefix. The result is written to objArr[0] rather than returned.
        try {
            int i1 = 2 % 2;
            int i2 = flowIndex;
            int i3 = i2 + 103;
            flowNext = i3 % 128;
            int i4 = i3 % 2;
            Object o;
            if (str != null) {
                i2 += 11;
                flowNext = i2 % 128;
                int i5 = i2 % 2;
                o = str.toCharArray();
            } else {
                // A null str stays null here and is handed to prepare as a null array.
                o = str;
            }
            char[] charArray = (char[]) o;
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = DecodeCursor.prepare(hashKey ^ 0x7506d8232cb58a1fL, charArray, i);
            // The loop starts at index 4 because indexes 0 to 3 hold the prefix. cursor.offset
            // tracks the same position counted from the first output character.
            cursor.position = 4;
            while (cursor.position < decoded.length) {
                cursor.offset = cursor.position - 4;
                int index = cursor.position;
                // position % 4 picks one of the four prefix characters. For example, position 6
                // mixes decoded[6] with decoded[2], and position 8 mixes it with decoded[0].
                long mixed = decoded[cursor.position] ^ decoded[cursor.position % 4];
                long offset = cursor.offset;
                long key = hashKey;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // Each looked-up method is cached in ReflectionCache.methods under a fixed
                        // int key, so the class load and name decoding run only on the first miss
                        // for that key.
                        Object method = ReflectionCache.methods.get(-810723239);
                        if (method == null) {
                            Class c = (Class) ReflectionCache.loadClass((char) (61484
                                    - android.graphics.ImageFormat.getBitsPerPixel(0)),
                                    KeyEvent.keyCodeFromString("") + 642, TextUtils.getCapsMode("", 0, 0) + 42);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 + 1), name);
                            // The method must be static and take three long parameters. It is
                            // invoked with a null receiver, and its boxed Character result
                            // replaces the character at the current index.
                            method = c.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1714602318);
                        if (method == null) {
                            char c = (char) (28962 - (android.os.Process.myTid() >> 22));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class c1 = (Class) ReflectionCache.loadClass(c,
                                    589 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    53 - android.os.Process.getGidForName(""));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            // Nothing else in this loop changes cursor.position, so the loop ends
                            // only through this call, which receives the cursor as both arguments.
                            method = c1.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After a successful advance, control skips the error handling below and
                        // goes back to the loop test.
                        continue;
                    } catch (Throwable th) {
                        error = th;
                    }
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Throwing the cause surfaces the original exception,
                // and the wrapper is thrown only when it has no cause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four prefix characters are dropped. A decoded array of length 10 yields a
            // 6-character string.
            objArr[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable th) {
            // rethrow passes on any throwable, checked ones included, without a throws clause on
            // this method.
            throw rethrow(th);
        }
    }

    public static CardSyncHandler getInstance() {
        int i = 2 % 2;
        int i1 = flowState + 37;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        // The null check and assignment are not synchronized. The instance is created once and
        // then reused.
        if (instance == null) {
            instance = new CardSyncHandler();
        }
        CardSyncHandler cardSyncHandler = instance;
        int i2 = flowCounter + 77;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return cardSyncHandler;
    }

    public void activate(Activation activation) {
        int i = 2 % 2;
        int i1 = flowState + 41;
        flowCounter = i1 % 128;
        // The request goes ahead only when the token for activation.getFirst() is IN_PROGRESS or
        // IDLE. In any other state the method returns without touching the state or sending
        // anything.
        ready: {
            if (i1 % 2 == 0) {
                boolean inProgress = ServiceLocator.getTokenStates().matchesState(activation.getFirst(), TokenState.IN_PROGRESS);
                int i2 = 51 / 0;
                if (inProgress) {
                    break ready;
                }
            } else if (ServiceLocator.getTokenStates().matchesState(activation.getFirst(), TokenState.IN_PROGRESS)) {
                break ready;
            }
            if (!ServiceLocator.getTokenStates().matchesState(activation.getFirst(), TokenState.IDLE)) {
                int i2 = flowCounter + 69;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        }
        // The state is set before the request is built, so an exception thrown while building or
        // sending it leaves the token IN_PROGRESS. The catch blocks below only clear the
        // pending-request entry, through onFailure.
        ServiceLocator.getTokenStates().setState(activation.getFirst(), TokenState.IN_PROGRESS);
        try {
            // The session token comes from the ByteHolder that the hash dispatch returns. It
            // authorises the request sent below.
            String sessionToken = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken();
            // Stored in the inherited field, which requestEnrollment also overwrites. Whichever
            // call ran last decides the value it holds.
            credentials = activation.getCredentials();
            // The request body combines both credential ids with the two values carried by the
            // activation.
            JSONObject json = new CardData(credentials.getPrimaryId(), credentials.getSecondaryId(), activation.getFirst(), activation.getSecond()).toJson();
            ((ApiService6.RequestHandler.Builder) ApiService6.RequestHandler.resolve(new Object[0], -661677927, 661677929,
                    (int) System.currentTimeMillis())).build().performRequest(sessionToken, activation.getFirst(), activation.getSecond(), credentials, this, json);
        } catch (RequestException e) {
            // A RequestException is reported as Failure.getDrawableState and any other exception
            // as Failure.setTimeInMillis. In both cases onFailure removes the pending entry for
            // activation.getFirst().
            onFailure(Failure.getDrawableState, activation.getFirst(), activation.getSecond());
            int i2 = flowCounter + 69;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return;
        } catch (Exception e) {
            onFailure(Failure.setTimeInMillis, activation.getFirst(), activation.getSecond());
            int i2 = flowCounter + 69;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        int i2 = flowCounter + 33;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        int i4 = flowCounter + 69;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void onDataReceived(JSONObject jsonObject, String str, String str2) {
        int i = 2 % 2;
        TransactionRecord transactionRecord;
        try {
            // A response that cannot be parsed into a TransactionRecord is dropped without any
            // callback, so no listener hears about this reply.
            transactionRecord = (TransactionRecord) new TransactionRecord().withJsonObject(jsonObject);
        } catch (JSONException e) {
            return;
        }
        Section section = null;
        try {
            // The stored section is looked up by str. If the lookup throws, section stays null and
            // processRecord runs as if nothing had been stored.
            section = CryptoUtils2.getInstance().getKeyModel(str);
            int i1 = flowState + 41;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
        } catch (ApiException | SnappydbException e) {
            // continue without a stored section
        }
        // Passing this as the listener routes the outcome back into notifyLoaded or notifyError on
        // the same object.
        processRecord(transactionRecord, this, section);
        int i1 = flowCounter + 81;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void onFailure(Failure failure, String str, String str2) {
        int i = 2 % 2;
        int i1 = flowCounter + 121;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            CryptoUtils2.getPendingRequests().remove(str);
            ((Object) null).hashCode();
            throw null;
        }
        // Only the pending-request entry keyed by str is removed. The token state is not changed
        // here.
        CryptoUtils2.getPendingRequests().remove(str);
        int i2 = flowCounter + 119;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 60 / 0;
        }
    }

    public void processRecord(TransactionRecord transactionRecord, ChannelListener2 channelListener2, Section section) {
        int i = 2 % 2;
        // reference names the card throughout this method. It is the key for the section, the
        // Basket, the saved cards and the scheduled refreshes.
        SessionRecord account = transactionRecord.getAccount();
        String reference = transactionRecord.getReference();
        String primaryText = account.getPrimaryText();
        Section section2;
        try {
            // When a stored section exists and its title already equals the account's primary
            // text, the method returns at once: nothing is rewritten and no listener callback
            // fires. For example, title "A" and primaryText "A" stop here.
            if (!ByteUtils.isNull(section)) {
                int i1 = flowCounter + 37;
                flowState = i1 % 128;
                int i2 = i1 % 2;
                if (primaryText.equals(section.getTitle())) {
                    return;
                }
            }
            // The store derives an updated section from the reference, the old section and the new
            // primary text. If saving it throws SecurityException, the updated section is still
            // used. If deriving it fails, the old section, possibly null, is used instead.
            section2 = ((SnappyStore) CryptoUtils2.resolve(new Object[0], -149706903, 149706904,
                    (int) System.currentTimeMillis())).updateSection(reference, section, primaryText);
            try {
                CryptoUtils2.getInstance().saveSection(reference, section2);
            } catch (SecurityException e) {
                // the updated section is still used when it cannot be stored
            }
        } catch (SecurityException | StoreException | SnappydbException e) {
            section2 = section;
        }
        String integrityKey;
        try {
            // The integrity key is exported before any storage change. If that fails, the error is
            // reported and the method returns with the cards and Basket untouched.
            integrityKey = ((KeyVault) KeyVault.getSingleton(new Object[0], 766144300, -766144300, (int) System.currentTimeMillis())).exportIntegrityKey();
        } catch (CryptoException | IOException e5) {
            String s3 = Failure.getDrawableState.name();
            int i1 = View.resolveSizeAndState(0, 0, 0) + 1;
            Object[] os = new Object[1];
            decodeString(i1, "", os);
            // Error messages are built as failure name, then a decoded separator literal, then the
            // exception message, and go to notifyError with the reference, primary text and
            // section.
            channelListener2.notifyError(s3 + ((String) os[0]).intern() + e5.getMessage(), reference, primaryText, section2);
            return;
        }
        try {
            byte[] bytes = transactionRecord.toJson().toString().getBytes();
            // CvmPolicy.isEnabled chooses between encode and encodeLegacy. Either way the result
            // must be JSON text, or the JSONObject constructor throws and the JSONException branch
            // reports it.
            byte[] encoded = CvmPolicy.isEnabled() ? ServiceLocator.getCodec().encode(bytes, integrityKey)
                    : ServiceLocator.getCodec().encodeLegacy(bytes, integrityKey);
            JSONObject jSONObject = new JSONObject(new String(encoded));
            int i1 = View.MeasureSpec.getMode(0) + 1;
            Object[] os = new Object[1];
            decodeString(i1, "", os);
            // Both this nested object and the string read from it next are found under decoded
            // keys. The string becomes the item's detail.
            JSONObject jSONObject2 = jSONObject.getJSONObject(((String) os[0]).intern());
            int i2 = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] os1 = new Object[1];
            decodeString(i2, "", os1);
            String string = jSONObject2.getString(((String) os1[0]).intern());
            // The account is refreshed from the nested object before the card is built, so the
            // texts, width and timestamp read below come from this response.
            account.withJsonObject(jSONObject2);
            Card card = new Card();
            card.setSubtitle(account.getPrimaryText());
            card.setTitle(account.getPrimaryText());
            Item item = new Item();
            // With CvmPolicy enabled and the decoded key present, the label comes from the
            // response. Otherwise it falls back to the account's tertiary text, which is always
            // used for the item code.
            if (CvmPolicy.isEnabled()) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i3 = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                Object[] os2 = new Object[1];
                decodeString(i3, "", os2);
                if (jSONObject2.has(((String) os2[0]).intern())) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i4 = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    Object[] os3 = new Object[1];
                    decodeString(i4, "", os3);
                    item.setLabel(jSONObject2.getString(((String) os3[0]).intern()));
                } else {
                    item.setLabel(account.getTertiaryText());
                }
            } else {
                item.setLabel(account.getTertiaryText());
            }
            item.setCode(account.getTertiaryText());
            item.setDetail(string);
            item.setInfo(EntryType.DEFAULT);
            // The zone holds the account's updated-at value, formatted by DateProvider.
            item.setZone(DateProvider.formatTimestamp(Long.valueOf(account.getUpdatedAt())));
            List<Item> arrayList = new ArrayList<>();
            arrayList.add(item);
            card.setEntries(arrayList);
            List<Card> arrayList2 = new ArrayList<>();
            arrayList2.add(card);
            // The policy entry is invalidated and reset before the new cards are saved. The Basket
            // is fetched only after saveCards, so it is read after that reset and save.
            ServiceLocator.getPolicyFactory().invalidate(reference);
            ServiceLocator.getPolicyFactory().reset(reference);
            CryptoUtils2.getInstance().saveCards(reference, arrayList2);
            Basket basket = (Basket) ServiceLocator.getPolicyFactory().get(reference);
            // The Basket takes its counter from the account width, and its primary detail value is
            // cleared before the Basket is saved again.
            basket.setCounter(account.getWidth());
            basket.getCard().getProfile().getDetails().getPrimary().setValue((String) null);
            ServiceLocator.getPolicyFactory().save(basket);
            // Listeners are notified first. Then detail, token and history refreshes are scheduled
            // for the same reference, and the loaded callback goes out last.
            ServiceLocator.getNotifier().notifyChanged(reference);
            ServiceLocator.getPaymentPlan().schedule(ApiPaths.CARD_DETAILS, reference);
            ServiceLocator.getPaymentPlan().schedule(ApiPaths.CARD_TOKENS, reference);
            ServiceLocator.getPaymentPlan().schedule(ApiPaths.CARD_HISTORY, reference);
            channelListener2.notifyLoaded(basket, primaryText, section2);
        } catch (SnappydbException | CacheException e) {
            String s3 = String.valueOf(Failure.getDrawableState);
            int i1 = TextUtils.indexOf("", "", 0) + 1;
            Object[] os = new Object[1];
            decodeString(i1, "", os);
            channelListener2.notifyError(s3 + ((String) os[0]).intern() + e.getMessage(), reference, primaryText, section2);
            return;
        } catch (CryptoException e2) {
            String s3 = String.valueOf(Failure.p);
            int i1 = TextUtils.indexOf("", "", 0) + 1;
            Object[] os = new Object[1];
            decodeString(i1, "", os);
            channelListener2.notifyError(s3 + ((String) os[0]).intern() + e2.getMessage(), reference, primaryText, section2);
            return;
        } catch (JSONException e3) {
            String s3 = String.valueOf(Failure.x);
            int i1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
            Object[] os = new Object[1];
            decodeString(i1, "", os);
            channelListener2.notifyError(s3 + ((String) os[0]).intern() + e3.getMessage(), reference, primaryText, section2);
            return;
        } catch (Exception e4) {
            String s3 = String.valueOf(Failure.setTimeInMillis);
            long uptimeMillis = SystemClock.uptimeMillis();
            int i1 = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
            Object[] os = new Object[1];
            decodeString(i1, "", os);
            channelListener2.notifyError(s3 + ((String) os[0]).intern() + e4.getMessage(), reference, primaryText, section2);
            return;
        }
        int i1 = flowState + 29;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private void fetchDetails(String str, CardCallback cardCallback, Section section) {
        int i = 2 % 2;
        int i1 = flowState + 117;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Asks for card details with no source, so the refresh request is sent without one.
        requestCard(str, section, null, cardCallback);
        int i3 = flowCounter + 61;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    private void fetchDetailsWithSource(String str, String str2, CardCallback cardCallback, Section section) {
        int i = 2 % 2;
        int i1 = flowState + 87;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            // The arguments are swapped relative to this method's parameters: str2 becomes the
            // reference and str becomes the source.
            requestCard(str2, section, str, cardCallback);
            int i2 = 44 / 0;
        } else {
            requestCard(str2, section, str, cardCallback);
        }
    }

    private void requestCard(String str, Section section, String str2, CardCallback cardCallback) {
        int i = 2 % 2;
        // The section must be non-null here because its title and code go into the request. str is
        // the reference that onSuccess and onFailure later key on.
        JsonRecord jsonRecord = new JsonRecord(str, section.getTitle(), section.getCode());
        // A source is attached only when one is given. fetchDetails passes null and
        // fetchDetailsWithSource passes the error message.
        if (str2 != null) {
            int i1 = flowCounter + 113;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                jsonRecord.setSource(str2);
                ((Object) null).hashCode();
                throw null;
            }
            jsonRecord.setSource(str2);
            int i2 = flowState + 51;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        try {
            JSONObject json = jsonRecord.toJson();
            ((RefreshService.RequestHandler.Builder) RefreshService.RequestHandler.resolve(new Object[0], 63867298, -63867296,
                    (int) System.currentTimeMillis())).createTask().send(new ResponseCallback(section) {
                private static int flowCounter = 1;
                private static int flowState;

                @Override
                public void onSuccess(JSONObject jSONObject, Section section2) {
                    int i4 = 2 % 2;
                    int counter = flowCounter;
                    int i5 = counter & 7;
                    // The bit expression equals counter + 7, because (counter ^ 7 | counter & 7)
                    // is counter | 7, and (a & b) + (a | b) is a + b. For example, counter 1 gives
                    // 8.
                    int i6 = i5 - ~-(-(counter ^ 7 | i5)) - 1;
                    flowState = i6 % 128;
                    int i7 = i6 % 2;
                    // The order is save, then clear the pending entry, then unlock, so by the time
                    // the card is released its section is already stored.
                    CryptoUtils2.getInstance().saveSection(jsonRecord.getReference(), section2);
                    CryptoUtils2.getPendingRequests().remove(jsonRecord.getReference());
                    cardCallback.releaseCard(jsonRecord.getReference());
                    int state = flowState;
                    int i8 = state ^ 0x67;
                    // This evaluates to state + 0x67, using a + b = 2(a | b) - (a ^ b). For
                    // example, state 8 gives 111.
                    int i9 = ((state & 0x67 | i8) << 1) - i8;
                    flowCounter = i9 % 128;
                    if (i9 % 2 == 0) {
                        int i10 = 61 / 0;
                    }
                }

                @Override
                public void onFailure(Failure failure) {
                    int i4 = 2 % 2;
                    int counter = flowCounter;
                    int i5 = counter & 0x7d;
                    int i6 = counter ^ 0x7d | i5;
                    // i5 ^ i6 plus twice i5 & i6 is i5 + i6, which comes to counter + 0x7d. For
                    // example, counter 3 gives 128.
                    int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                    flowState = i7 % 128;
                    int i8 = i7 % 2;
                    cardCallback.handleFailure(failure, jsonRecord.getReference());
                    int state = flowState;
                    // By the same identity as onSuccess, this is state + 0x2d.
                    int i9 = ((state | 0x2d) << 1) - (state ^ 0x2d);
                    flowCounter = i9 % 128;
                    int i10 = i9 % 2;
                }
            }, json, section);
        } catch (JSONException e) {
            // If the body cannot be built, only the pending entry is removed. No callback runs, so
            // the token lock is left as it was.
            CryptoUtils2.getPendingRequests().remove(jsonRecord.getReference());
        }
    }

    @Override
    public void notifyLoaded(Card2 card2, String str, Section section) {
        int i = 2 % 2;
        // Only a card whose registry entry is PERSONALIZED gets a new event. Details are fetched
        // for every loaded card either way.
        if (CardRegistry.getOrCreate(card2.getAlias()).getStatus() == CardStatus.PERSONALIZED.getValue()) {
            int i1 = flowState + 53;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
            CardRegistry.getOrCreate(card2.getAlias())
                    .setEvent((AppEvent) AppEvent.dispatch(new Object[]{ServiceLocator.getEventSource().create(5)}, -1999101227, 1999101227,
                    (int) System.currentTimeMillis()));
        }
        // The Basket's alias is used as the reference for the detail request, with this object as
        // the card callback.
        fetchDetails(card2.getAlias(), this, section);
        int i1 = flowCounter + 109;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void notifyError(String str, String str2, String str3, Section section) {
        int i = 2 % 2;
        int i1 = flowState + 51;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // The error message becomes the request source and str2 the reference. The primary text in
        // str3 plays no part.
        fetchDetailsWithSource(str, str2, this, section);
        int i3 = flowState + 123;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public boolean failUnsupported(String str) {
        int i = 2 % 2;
        int i1 = flowCounter + 103;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // The answer comes entirely from the session handler's isUnsupported check on str.
        SessionBasedHandler handler = ServiceLocator2.getSessionHandler();
        if (i2 != 0) {
            handler.isUnsupported(str);
            throw null;
        }
        return handler.isUnsupported(str);
    }

    @Override
    public void releaseCard(String str) {
        int i = 2 % 2;
        int i1 = flowState + 5;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Only clears the lock. The pending entry has already been removed by the onSuccess path
        // that calls this.
        ServiceLocator.getTokenStates().setLocked(str, false);
        int i3 = flowState + 25;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void handleFailure(Failure failure, String str) {
        int i = 2 % 2;
        int i1 = flowState + 23;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Unlike releaseCard, this also removes the pending entry, because the failure path has
        // not cleared it.
        CryptoUtils2.getPendingRequests().remove(str);
        ServiceLocator.getTokenStates().setLocked(str, false);
        int i3 = flowCounter + 97;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    @OnSuccess
    public void onResume() {
        int i = 2 % 2;
        int i1 = flowState + 27;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    @OnFailure
    public void onError(Failure failure) {
        int i = 2 % 2;
        int i1 = flowState + 85;
        flowCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    public void requestEnrollment(Session2 session2) {
        int i = 2 % 2;
        try {
            // Same session token source as activate. Any exception from here through sending is
            // swallowed, and no failure callback runs.
            String sessionToken = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken();
            // Overwrites the inherited credentials, the same field that activate sets.
            credentials = session2.getCredentials();
            JSONObject json = new CardComponent3(credentials.getPrimaryId(), credentials.getSecondaryId(), session2.getReference()).toJson();
            ((ApiService17.RequestHandler.StringTable) ApiService17.RequestHandler.resolve(new Object[0], -1265818285, 1265818288,
                    (int) System.currentTimeMillis())).createHandler().sendRequest(sessionToken, session2.getReference(), CardScheme.VTS, credentials, new WalletEventReporter() {
                // Source bytes read by decodeMethodName. They are set by this class's
                // initConstants.
                private static byte[] NAME_BYTES = null;
                private static int NAME_SEED;
                private static short[] shortTable;
                private static int flowIndex;
                private static int flowNext;
                private static int indexOne;
                private static int indexTwo;
                private static int tableOffset;
                private static int charOffset;
                // decodeText checks whether this is null to choose between reading byte entries
                // and reading shortTable entries.
                private static byte[] byteTable;
                private static int decodeKey;

                static {
                    NAME_SEED = 0;
                    // Called after NAME_SEED is set to 0, so the value initConstants assigns is
                    // the one that stays.
                    initConstants();
                    flowIndex = 0;
                    flowNext = 1;
                    indexOne = 0;
                    indexTwo = 1;
                    tableOffset = -893537415;
                    charOffset = -1536608148;
                    byteTable = new byte[]{};
                    decodeKey = 1502885971;
                }

                // Decodes an encoded JSON key through reflectively resolved helper methods.
                private static void decodeText(int i, short s, int i1, int i2, byte b, Object[] os) {
                    // Builds a string one character at a time into builder. The first reflected
                    // call turns i into a length, and -1 means the length must be read from a
                    // table instead. Each later character is the previous character plus (table
                    // entry + s) XOR b, with entries read from state.index downward. A length of
                    // zero or less yields an empty string.
                    int i3 = 2 % 2;
                    DecodeState state = new DecodeState();
                    StringBuilder builder = new StringBuilder();
                    int offset = charOffset;
                    Throwable error;
                    failed: {
                        int intValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = i;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class c1 = (Class) ReflectionCache.loadClass(c,
                                        380
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        37 - View.getDefaultSize(0, 0));
                                byte b1 = (byte) 1;
                                byte b2 = (byte) (b1 - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(b1, b2, (byte) b2, name);
                                method = c1.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            // The reflected method must be static and take two ints. Its Integer
                            // result is either a length or the -1 marker.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                        int i4;
                        if (intValue == -1) {
                            i4 = 1;
                        } else {
                            i4 = 0;
                        }
                        if (i4 != 0) {
                            byte[] table = byteTable;
                            if (table != null) {
                                int length = table.length;
                                byte[] bs = new byte[length];
                                // Each byte of byteTable is run through a reflected single-int
                                // method into a new array, so the shared table itself is never
                                // changed.
                                for (int i5 = 0; i5 < length; i5++) {
                                    int i6 = flowNext + 89;
                                    flowIndex = i6 % 128;
                                    int i7 = i6 % 2;
                                    byte b1 = table[i5];
                                    byte byteValue;
                                    try {
                                        Object[] args = {(int) b1};
                                        Object method = ReflectionCache.methods.get(695859367);
                                        if (method == null) {
                                            Class c = (Class) ReflectionCache.loadClass((char) (36097
                                                    - View.combineMeasuredStates(0, 0)),
                                                    1517 - TextUtils.getCapsMode("", 0, 0),
                                                    9 - TextUtils.indexOf("", '0', 0, 0));
                                            byte b2 = (byte) (NAME_SEED & 7);
                                            byte b3 = (byte) (b2 - 2);
                                            Object[] name = new Object[1];
                                            decodeMethodName(b2, b3, (byte) b3, name);
                                            method = c.getMethod((String) name[0], int.class);
                                            ReflectionCache.methods.put(695859367, method);
                                        }
                                        byteValue = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable th) {
                                        error = th;
                                        break failed;
                                    }
                                    bs[i5] = byteValue;
                                }
                                table = bs;
                            }
                            if (table != null) {
                                byte[] rawTable = byteTable;
                                int rawOffset = tableOffset;
                                int intValue1;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = rawOffset;
                                    args[0] = i1;
                                    Object method = ReflectionCache.methods.get(1759339016);
                                    if (method == null) {
                                        Class c = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16), 379 - ExpandableListView.getPackedPositionGroup(0L),
                                                android.text.AndroidCharacter.getMirror('0') - 11);
                                        byte b1 = (byte) 1;
                                        byte b2 = (byte) (b1 - 1);
                                        Object[] name = new Object[1];
                                        decodeMethodName(b1, b2, (byte) b2, name);
                                        method = c.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methods.put(1759339016, method);
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    error = th;
                                    break failed;
                                }
                                // When byteTable exists, the length comes from the untransformed
                                // table at a reflected index. Otherwise it comes from shortTable,
                                // offset by tableOffset.
                                intValue = (byte) ((byte) (int) (rawTable[intValue1] ^ 0x53aa7586a4693808L)
                                        + (int) (charOffset ^ 0x53aa7586a4693808L));
                            } else {
                                intValue = (short) ((short) (int) (shortTable[i1
                                        + (int) (tableOffset ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                        + (int) (charOffset ^ 0x53aa7586a4693808L));
                            }
                        }
                        if (intValue > 0) {
                            // i4 adds 1 to the starting index when the length came from a table.
                            // The index then counts down as characters are read.
                            state.index = i1 + intValue - 2 + (int) (tableOffset ^ 0x53aa7586a4693808L) + i4;
                            int key = decodeKey;
                            Object o;
                            try {
                                Object[] args = new Object[4];
                                args[3] = builder;
                                args[2] = key;
                                args[1] = i2;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-842670551);
                                if (method == null) {
                                    char c = (char) (224 - (byte) KeyEvent.getModifierMetaStateMask());
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class c1 = (Class) ReflectionCache.loadClass(c,
                                            1094 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            Color.green(0) + 9);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] name = new Object[1];
                                    decodeMethodName(b1, b2, (byte) b2, name);
                                    method = c1.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                                    ReflectionCache.methods.put(-842670551, method);
                                }
                                // The reflected call receives the state, i2, decodeKey and
                                // builder, and returns the builder. The first character it leaves
                                // in state.current is appended here.
                                o = ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                            ((StringBuilder) o).append(state.current);
                            state.previous = state.current;
                            byte[] table = byteTable;
                            if (table != null) {
                                int i5 = flowNext + 93;
                                flowIndex = i5 % 128;
                                int length;
                                byte[] bs;
                                if (i5 % 2 != 0) {
                                    length = table.length;
                                    bs = new byte[length];
                                } else {
                                    length = table.length;
                                    bs = new byte[length];
                                }
                                for (int i6 = 0; i6 < length; i6++) {
                                    bs[i6] = (byte) (int) (table[i6] ^ 0x53aa7586a4693808L);
                                }
                                table = bs;
                            }
                            int i5 = table != null ? 1 : 0;
                            state.count = 1;
                            // The count starts at 1 because the first character is already in
                            // builder. A length of 3 appends two more characters, for counts 1 and
                            // 2.
                            while (state.count < intValue) {
                                if (i5 != 0) {
                                    int i6 = flowIndex + 125;
                                    flowNext = i6 % 128;
                                    int i7 = i6 % 2;
                                    byte b1 = (byte) (int) (byteTable[state.index--]
                                            ^ 0x53aa7586a4693808L);
                                    // Each character depends on the one before it, so entries must
                                    // be read in order. Skipping one would shift every character
                                    // after it.
                                    state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                                } else {
                                    short s1 = (short) (int) (shortTable[state.index--]
                                            ^ 0x53aa7586a4693808L);
                                    state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                                    int i6 = flowNext + 49;
                                    flowIndex = i6 % 128;
                                    int i7 = i6 % 2;
                                }
                                builder.append(state.current);
                                state.previous = state.current;
                                state.count++;
                            }
                        }
                        os[0] = builder.toString();
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(error);
                }

                @Override
                public void onPayload(JSONObject jSONObject, String str2) {
                    int i = 2 % 2;
                    try {
                        // Both JSON keys are decoded from constant arguments, and each decoded
                        // string is interned before the lookup.
                        int i1 = -94 - android.os.Process.getGidForName("");
                        short s1 = (short) (-18 - TextUtils.getOffsetBefore("", 0));
                        int i2 = -1859423089 - TextUtils.getTrimmedLength("");
                        int i3 = 33751060 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte b = (byte) (35 - android.text.AndroidCharacter.getMirror('0'));
                        Object[] os = new Object[1];
                        decodeText(i1, s1, i2, i3, b, os);
                        JSONObject jSONObject2 = jSONObject.getJSONObject(((String) os[0]).intern());
                        int i4 = -87 - View.MeasureSpec.getSize(0);
                        short s2 = (short) (-42 - ExpandableListView.getPackedPositionType(0L));
                        int i5 = KeyEvent.keyCodeFromString("") - 1859423083;
                        int i6 = Color.alpha(0) + 33751054;
                        byte b1 = (byte) ((android.os.Process.myTid() >> 22) - 9);
                        Object[] os2 = new Object[1];
                        decodeText(i4, s2, i5, i6, b1, os2);
                        JSONObject jSONObject3 = jSONObject2.getJSONObject(((String) os2[0]).intern());
                        // str2 is the reference passed to sendRequest, so this edits the Basket of
                        // the card being enrolled.
                        Basket basket = (Basket) ServiceLocator.getPolicyFactory().get(str2);
                        // The enrollment fields are merged into a fresh JSONObject, not into
                        // whatever data the config already holds.
                        JSONObject mergeFields = CardJson.mergeFields(new JSONObject(), jSONObject3);
                        basket.getCard().getProfile().getDetails().getSecondary().getConfig().getExtras().getConfig().setData(mergeFields);
                        // The card is replaced with the one buildHeaders returns for the Basket,
                        // and the Basket is saved afterwards.
                        basket.setCard(RequestSigner.getInstance().buildHeaders(basket));
                        ServiceLocator.getPolicyFactory().save(basket);
                    } catch (Exception e) {
                        return;
                    }
                    int i1 = indexOne + 73;
                    indexTwo = i1 % 128;
                    if (i1 % 2 == 0) {
                        int i2 = 2 % 3;
                    }
                }

                @Override
                public void onPayloadFailure(Failure failure) {
                    int i = 2 % 2;
                    int i1 = indexOne + 9;
                    indexTwo = i1 % 128;
                    int i2 = i1 % 2;
                }

                // Builds a reflected method name from the encoded name bytes.
                private static void decodeMethodName(short s, int i, byte b, Object[] os) {
                    // The output has i * 2 + 1 bytes. The first is s + 102, or that value negated
                    // plus i1 when NAME_BYTES is null. Each later byte is the previous one minus
                    // the next source byte. With i of 0, one byte is stored and no source byte is
                    // read.
                    int i1 = i * 2;
                    int i2 = 4 - b * 2;
                    byte[] bs = NAME_BYTES;
                    int i3 = s + 102;
                    byte[] bs1 = new byte[i1 + 1];
                    int i4;
                    if (bs == null) {
                        i2++;
                        i3 = -i3 + i1;
                        i4 = 0;
                    } else {
                        i4 = 0;
                    }
                    while (true) {
                        bs1[i4] = (byte) i3;
                        int i5 = i4 + 1;
                        if (i4 == i1) {
                            // The String(byte[], int) constructor puts each byte in a char's low
                            // eight bits, with the given value as the high byte.
                            os[0] = new String(bs1, 0);
                            return;
                        }
                        byte b1 = bs[i2];
                        i2++;
                        i3 = -b1 + i3;
                        i4 = i5;
                    }
                }

                // Run from the static block, so the name bytes are set before any decodeMethodName
                // call.
                static void initConstants() {
                    NAME_BYTES = new byte[]{};
                    NAME_SEED = 26;
                }
            }, json);
        } catch (Exception e) {
            return;
        }
        int i1 = flowState + 85;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    // Builds a reflected method name from the encoded key bytes.
    private static void decodeName(int i, byte b, byte b2, Object[] objArr) {
        // The output length is 1 - 3i, and i4 is its last index. The start value is 120 - 2*b2,
        // each later byte subtracts the source byte read from index b * 2 + 4 onward, and with i
        // of 0 only the start value is written.
        int i1 = 120 - b2 * 2;
        int i2 = b * 2 + 4;
        int i3 = i * 3;
        byte[] bArr = ENCODED_KEY_BYTES;
        byte[] bArr2 = new byte[1 - i3];
        int i4 = 0 - i3;
        done: {
            int i5;
            int i6;
            if (bArr == null) {
                i5 = i4;
                i6 = 0;
            } else {
                int i7 = 0;
                bArr2[i7] = (byte) i1;
                i6 = i7 + 1;
                if (i7 == i4) {
                    break done;
                }
                i5 = bArr[i2];
            }
            while (true) {
                i1 += -i5;
                i2++;
                int i7 = i6;
                bArr2[i7] = (byte) i1;
                i6 = i7 + 1;
                if (i7 == i4) {
                    break;
                }
                i5 = bArr[i2];
            }
        }
        objArr[0] = new String(bArr2, 0);
    }

    /**
     * Called from the static block before the flow fields are set. It assigns the source bytes and
     * seed that decodeName and the class's statics use.
     */
    static void initConstants() {
        ENCODED_KEY_BYTES = new byte[]{};
        ENCODED_KEY_SEED = 138;
    }

    /**
     * Generic erasure removes the cast to T, so any Throwable, checked ones included, is thrown
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
