/*
 * Holds the state of one card session (a service handle, an array of API path records, one
 * selected API path, a password string, an MPA status and a card status) and turns it into a
 * request through the inherited builder. apply() copies whichever of these values are non-null
 * onto the current builder and then defers to the superclass. loadRecords() instead replaces the
 * builder with a fresh cleared one from RequestFactory, copies the inherited parameters and the
 * same values onto it, and calls sendAll(). The two failure paths reuse these: handleFailure
 * records the failure and reapplies, whereas notifyFailure records it and rebuilds and sends. Most
 * methods also advance the two static counters, which all instances share.
 */
package app.payment;

import android.os.IInterface;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.util.Iterator;
import java.util.Map;

/**
 * Subclasses inherit the builder, parameters, request key and failure handling from
 * AbstractComponent, and this class only adds the card-specific values listed below to what gets
 * built.
 */
public abstract class BaseCardSession extends AbstractComponent {
    /**
     * Only read and written through getService and setService; neither apply nor loadRecords puts
     * it on a request.
     */
    IInterface service;
    /**
     * Only consulted by apply, and only when apiPaths is null; a null or empty array adds nothing
     * to the builder.
     */
    ApiPaths[] records;
    /**
     * When non-null, this single entry is nested into the request by both apply and loadRecords,
     * and it makes apply ignore the records array.
     */
    ApiPaths apiPaths;
    /**
     * Sent to the builder through setNumber rather than under its own name, and setPassword also
     * passes it to the inherited setName.
     */
    private String password;
    private MpaStatus mpaStatus;
    private CardStatus cardStatus;
    // Counters advanced by the arithmetic checks woven into every accessor.
    private static int sequence;
    /**
     * Being static, both counters are shared across every instance and every thread that touches
     * this class, so their values depend on the order of calls across all sessions rather than on
     * one session.
     */
    private static int ticket = 1;

    public BaseCardSession(CardRecord2 cardRecord) {
        super(cardRecord);
    }

    public BaseCardSession(ServerState serverDetailedState) {
        super(serverDetailedState);
    }

    /**
     * The alias of the card record is stored as the initial MPA status, so a session built this
     * way already has a status for apply and loadRecords to add. The two one-argument constructors
     * leave it null.
     */
    public BaseCardSession(CardRecord2 cardRecord, ServerState serverDetailedState) {
        super(cardRecord, serverDetailedState);
        setMpaStatus(cardRecord.getAlias());
    }

    public IInterface getService() {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = i1 & 0x67;
        int i3 = i1 | 0x67;
        // Because (x & k) + (x | k) equals x + k, this is sequence + 0x67. With sequence 0 it
        // gives 103, stored in ticket as 103 % 128 = 103.
        int i4 = (i2 & i3) + (i2 | i3);
        ticket = i4 % 128;
        int i5 = i4 % 2;
        IInterface iInterface = this.service;
        // Same identity with 0x53: with sequence 0 this gives 83, so the call leaves ticket at 83
        // and overwrites the value stored just above.
        int i6 = (i1 & 0x53) + (i1 | 0x53);
        ticket = i6 % 128;
        int i7 = i6 % 2;
        return iInterface;
    }

    public void setService(IInterface iInterface) {
        int i = 2 % 2;
        int i1 = ticket + 49;
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            this.service = iInterface;
            throw null;
        }
        this.service = iInterface;
    }

    public ApiPaths[] getRecords() {
        int i = 2 % 2;
        int current = ticket;
        int i1 = current & 0x2d;
        int i2 = ((current ^ 0x2d | i1) << 1) - ~-((current | 0x2d) & ~i1) - 1;
        int i3 = i2 % 128;
        sequence = i3;
        int i4 = i2 % 2;
        ApiPaths[] apiPathsArr = this.records;
        int i5 = ((i3 ^ 0x33 | i3 & 0x33) << 1) - ~-(~i3 & 0x33 | i3 & ~0x33) - 1;
        ticket = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return apiPathsArr;
    }

    public void setRecords(ApiPaths[] apiPathsArr) {
        int i = 2 % 2;
        // Both calls hash the same object, so firstHash and secondHash are equal. The long chain
        // below only decides which of the two branches stores the array.
        int firstHash = System.identityHashCode(this);
        int i1 = ~firstHash;
        int i2 = 0x8d73f73b & i1;
        int i3 = (i1 | 0x8d73f73b) & ~i2;
        int i4 = i3 & i2 | i3 ^ i2;
        int i5 = -(-(~(i4 & 0x4ec4b341 | i4 ^ 0x4ec4b341) * 130));
        int i6 = 0xec8a288b ^ i5;
        int i7 = (i5 & 0xec8a288b) << 1;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        int i9 = (i8 ^ 0x37d759f0) + ((0x37d759f0 & i8) << 1);
        int i10 = 0xcff7f77b ^ firstHash;
        int i11 = firstHash & 0xcff7f77b;
        int i12 = (~(i11 & i10 | i10 ^ i11) | 0xc40b301) * 130;
        int i13 = (i9 ^ i12) + ((i12 & i9) << 1);
        int secondHash = System.identityHashCode(this);
        int i14 = ~secondHash;
        int i15 = i14 ^ 0x80480ce;
        int i16 = 0x80480ce & i14;
        int i17 = -~((i16 & i15 | i15 ^ i16) * -192);
        int i18 = ~secondHash;
        int i19 = 0x18258efe ^ i18;
        int i20 = i18 & 0x18258efe;
        int i21 = ~(i20 & i19 | i19 ^ i20);
        int i22 = 0xc4827101 & i21;
        int i23 = ((0xfd6b7ed0 | i17) << 1) - (i17 ^ 0xfd6b7ed0) - 1 - ~-(-(((i21 | 0xc4827101) & ~i22 | i22) * -384))
                - 1;
        int i24 = 0x3b7d8efe | secondHash;
        int i25 = (i24 | ~i24) & ~i24;
        int i26 = 0x18258efe & i14;
        int i27 = (i14 | 0x18258efe) & ~i26;
        int i28 = i27 & i26 | i27 ^ i26;
        int i29 = ~(i28 & 0xcc86f1cf | i28 ^ 0xcc86f1cf);
        int i30 = i25 & i29;
        int i31 = (i29 | i25) & ~i30;
        int i32 = i31 & i30 | i31 ^ i30;
        int i33 = 0xefdef1cf & secondHash;
        int i34 = (secondHash | 0xefdef1cf) & ~i33;
        int i35 = ~(i34 & i33 | i34 ^ i33);
        int i36 = ~i35 & i32 | ~i32 & i35;
        int i37 = i35 & i32;
        int i38 = (i37 & i36 | i36 ^ i37) * 192;
        int i39 = i23 & i38;
        if (i13 <= ((i38 | i23) & ~i39) + (i39 << 1)) {
            this.records = apiPathsArr;
            ((Object) null).hashCode();
            throw null;
        }
        // The array reference itself is kept; later changes to its elements by the caller are
        // visible to apply.
        this.records = apiPathsArr;
    }

    public ApiPaths getApiPaths() {
        int i = 2 % 2;
        int current = ticket;
        int i1 = current & 0x15;
        int i2 = i1 - ~(current ^ 0x15 | i1) - 1;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.apiPaths;
    }

    public void setApiPaths(ApiPaths apiPaths) {
        int i = 2 % 2;
        int current = ticket;
        int i1 = (current & ~0x4d | ~current & 0x4d) + ((current & 0x4d) << 1);
        sequence = i1 % 128;
        int i2 = i1 % 2;
        this.apiPaths = apiPaths;
        int i3 = ((current ^ 0x2d | current & 0x2d) << 1)
                - (~current & 0x2d | current & ~0x2d);
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public MpaStatus getMpaStatus() {
        int i = 2 % 2;
        int current = ticket;
        int i1 = (current ^ 0x6d) + ((current & 0x6d) << 1);
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return this.mpaStatus;
    }

    public void setMpaStatus(MpaStatus mpaStatus2) {
        int i = 2 % 2;
        int current = ticket;
        int i1 = current & 0x43;
        int i2 = ((current ^ 0x43 | i1) << 1) - ~-((current | 0x43) & ~i1) - 1;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            this.mpaStatus = mpaStatus2;
            throw null;
        }
        this.mpaStatus = mpaStatus2;
    }

    public CardStatus getCardStatus() {
        int i = 2 % 2;
        int current = ticket;
        int i1 = current + 109;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        CardStatus cardStatus2 = this.cardStatus;
        int i3 = (current & 0x73) + (current | 0x73);
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return cardStatus2;
    }

    public void setCardStatus(CardStatus cardStatus2) {
        int i = 2 % 2;
        int current = ticket;
        int i1 = current ^ 0x75;
        int i2 = (current & 0x75 | i1) << 1;
        int i3 = -i1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        int i5 = i4 % 128;
        sequence = i5;
        int i6 = i4 % 2;
        this.cardStatus = cardStatus2;
        int i7 = i5 & 0x71;
        int i8 = i7 - ~-(-(i5 ^ 0x71 | i7)) - 1;
        ticket = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
    }

    public String getPassword() {
        int i = 2 % 2;
        int current = ticket;
        int i1 = current ^ 0x2f;
        int i2 = (current & 0x2f | i1) << 1;
        int i3 = -i1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        sequence = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return this.password;
    }

    public void setPassword(String str) {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = i1 & 0x71;
        int i3 = ((i1 | 0x71) & ~i2) + (i2 << 1);
        ticket = i3 % 128;
        int i4 = i3 % 2;
        this.password = str;
        // The password also becomes the component name, so changing it through this setter changes
        // both values at once.
        setName(str);
        int current = ticket;
        int i5 = (current & ~0x5b | ~current & 0x5b) - ~-(-((current & 0x5b) << 1)) - 1;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 80 / 0;
        }
    }

    /**
     * Leaves every field null, so apply and loadRecords add none of the card values until setters
     * are called.
     */
    public BaseCardSession() {
    }

    /**
     * Stores the failure first so that the rebuilt request sent by loadRecords is created after
     * the failure is recorded.
     */
    public void notifyFailure(Failure failure) {
        int i = 2 % 2;
        int current = ticket;
        int i1 = current & 0xd;
        int i2 = i1 + (current ^ 0xd | i1);
        sequence = i2 % 128;
        int i3 = i2 % 2;
        setFailure(failure);
        // Unlike handleFailure, this discards the current builder and sends a freshly built
        // request.
        loadRecords();
        int current2 = ticket;
        int i4 = ((current2 | 0xf) << 1) - (current2 ^ 0xf);
        sequence = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Starts from a cleared builder keyed by getRequestKey() on the default scheduler, and calls
     * complete() on it before apply can add the card values.
     */
    @Override
    protected void createBuilder() {
        int i = 2 % 2;
        int current = ticket;
        int i1 = current & 0x27;
        int i2 = -(-(current | 0x27));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            builder = RequestFactory.create(getRequestKey(), Schedulers2.DEFAULT).clear();
            builder.complete();
            int i4 = 85 / 0;
        } else {
            builder = RequestFactory.create(getRequestKey(), Schedulers2.DEFAULT).clear();
            builder.complete();
        }
        int i4 = sequence + 49;
        ticket = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Records the failure, then reapplies all non-null card values onto the existing builder
     * instead of creating a new one.
     */
    @Override
    public void handleFailure(Failure failure) {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = (i1 ^ 0x31) + ((i1 & 0x31) << 1);
        ticket = i2 % 128;
        if (i2 % 2 == 0) {
            setFailure(failure);
            apply();
            throw null;
        }
        setFailure(failure);
        apply();
    }

    /**
     * Fills the existing builder, which createBuilder or loadRecords must have set beforehand,
     * since each non-null field is added through this.builder. The order is MPA status, card
     * status, password as number, then one nested API path. The superclass apply runs last.
     */
    @Override
    public void apply() {
        int i = 2 % 2;
        int i1 = sequence;
        int i2 = i1 ^ 0x51;
        int i3 = -(-((i1 & 0x51) << 1));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        int i5 = i4 % 128;
        ticket = i5;
        int i6 = i4 % 2;
        if (this.mpaStatus != null) {
            int i7 = i5 & 0x15;
            int i8 = ((i5 ^ 0x15 | i7) << 1) - ((i5 | 0x15) & ~i7);
            sequence = i8 % 128;
            if (i8 % 2 != 0) {
                this.builder.addMpaStatus(this.mpaStatus);
                ((Object) null).hashCode();
                throw null;
            }
            this.builder.addMpaStatus(this.mpaStatus);
            System.identityHashCode(this);
            System.identityHashCode(this);
        }
        // The card status replaces any earlier one through setCardStatus, whereas the MPA status
        // is added with addMpaStatus.
        if (this.cardStatus != null) {
            System.identityHashCode(this);
            System.identityHashCode(this);
            this.builder.setCardStatus(this.cardStatus);
            int current = ticket;
            int i7 = current & 0x1d;
            int i8 = current ^ 0x1d | i7;
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            sequence = i9 % 128;
            if (i9 % 2 != 0) {
                int i10 = 4 % 4;
            }
        }
        if (this.password != null) {
            int current = ticket;
            int i7 = current & 0x6f;
            int i8 = -(-(current | 0x6f));
            int i9 = (i7 & i8) + (i8 | i7);
            sequence = i9 % 128;
            int i10 = i9 % 2;
            this.builder.setNumber(this.password);
            int current2 = ticket;
            int i11 = (current2 | 0x6b) << 1;
            int i12 = -(~current2 & 0x6b | current2 & ~0x6b);
            int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
            sequence = i13 % 128;
            int i14 = i13 % 2;
        }
        // A selected apiPaths wins over the records array. With apiPaths null and records holding
        // two entries, only one record is nested, never the whole array.
        if (this.apiPaths != null) {
            int current = ticket;
            int i7 = (current ^ 0x19) - ~((current & 0x19) << 1) - 1;
            sequence = i7 % 128;
            if (i7 % 2 != 0) {
                this.builder.addNested(this.apiPaths);
                int i8 = 48 / 0;
            } else {
                this.builder.addNested(this.apiPaths);
            }
        } else {
            ApiPaths[] recordArray = this.records;
            if (recordArray != null) {
                int current = ticket;
                int i7 = current & 0x3f;
                int i8 = -(-(current ^ 0x3f | i7));
                int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
                sequence = i9 % 128;
                if (i9 % 2 != 0) {
                    int length = recordArray.length;
                    ((Object) null).hashCode();
                    throw null;
                }
                // An empty array is skipped here, so no index is read when there are no records.
                if (recordArray.length != 0) {
                    int i10 = (current ^ 0xd | current & 0xd) << 1;
                    int i11 = -(current & ~0xd | ~current & 0xd);
                    int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
                    sequence = i12 % 128;
                    RequestFactory.Builder target;
                    ApiPaths record;
                    if (i12 % 2 != 0) {
                        target = this.builder;
                        record = this.records[1];
                    } else {
                        target = this.builder;
                        record = this.records[0];
                    }
                    target.addNested(record);
                }
            }
        }
        // Runs only after all card values are on the builder, so the superclass sees the complete
        // request.
        super.apply();
        int i7 = sequence;
        int i8 = i7 & 0x43;
        int i9 = (i7 | 0x43) & ~i8;
        int i10 = -(-(i8 << 1));
        int i11 = (i9 & i10) + (i9 | i10);
        ticket = i11 % 128;
        int i12 = i11 % 2;
    }

    /**
     * Rebuilds the request from scratch and sends it. Any values added to the previous builder are
     * lost, and the records array is not consulted here, only apiPaths.
     */
    protected void loadRecords() {
        int i = 2 % 2;
        int current = ticket;
        int i1 = (current & 0x3f) + (current | 0x3f);
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            builder = RequestFactory.create(getRequestKey(), Schedulers2.DEFAULT).clear();
            getParameters();
            ((Object) null).hashCode();
            throw null;
        }
        // The new builder replaces the inherited one before anything is added, so the parameters
        // and card values below go onto a clean request.
        builder = RequestFactory.create(getRequestKey(), Schedulers2.DEFAULT).clear();
        if (getParameters() != null) {
            // Each inherited parameter entry is copied with putParameter under its own key. An
            // empty map adds nothing, and a null map skips the loop entirely.
            Iterator<Map.Entry<EventParam, Object>> iterator = getParameters().entrySet().iterator();
            int current2 = ticket;
            int i2 = (current2 & ~0x6d | ~current2 & 0x6d) + ((current2 & 0x6d) << 1);
            sequence = i2 % 128;
            int i3 = i2 % 2;
            while (iterator.hasNext()) {
                int i4 = ticket + 7;
                sequence = i4 % 128;
                if (i4 % 2 != 0) {
                    Map.Entry<EventParam, Object> entry = iterator.next();
                    builder.putParameter(entry.getKey(), entry.getValue());
                    int i5 = 61 / 0;
                } else {
                    Map.Entry<EventParam, Object> entry = iterator.next();
                    builder.putParameter(entry.getKey(), entry.getValue());
                }
                int current3 = ticket;
                int i5 = current3 & 0x4f;
                int i6 = (current3 ^ 0x4f | i5) << 1;
                int i7 = -((current3 | 0x4f) & ~i5);
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                sequence = i8 % 128;
                if (i8 % 2 != 0) {
                    int i9 = 5 / 4;
                }
            }
        }
        // The statuses are added after the parameters, in the same order as in apply.
        if (mpaStatus != null) {
            int i2 = sequence;
            int i3 = (i2 | 0x77) << 1;
            int i4 = -(~i2 & 0x77 | i2 & ~0x77);
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            ticket = i5 % 128;
            if (i5 % 2 == 0) {
                builder.addMpaStatus(mpaStatus);
                ((Object) null).hashCode();
                throw null;
            }
            builder.addMpaStatus(mpaStatus);
        }
        if (cardStatus != null) {
            int i2 = sequence;
            int i3 = (i2 ^ 0x55 | i2 & 0x55) << 1;
            int i4 = -(~i2 & 0x55 | i2 & ~0x55);
            int i5 = (i3 & i4) + (i4 | i3);
            ticket = i5 % 128;
            if (i5 % 2 == 0) {
                builder.setCardStatus(cardStatus);
                int i6 = 66 / 0;
            } else {
                builder.setCardStatus(cardStatus);
            }
        }
        // The credit result handler is fetched twice, once for the null check and once to set it,
        // so both calls need to return the same handler.
        if (handlerForCreditResult() != null) {
            int i2 = sequence;
            int i3 = i2 & 0x33;
            int i4 = (i2 | 0x33) & ~i3;
            int i5 = i3 << 1;
            int i6 = (i4 & i5) + (i4 | i5);
            ticket = i6 % 128;
            int i7 = i6 % 2;
            builder.setCreditResultHandler(handlerForCreditResult());
            int current2 = ticket;
            int i8 = ((current2 ^ 0x27 | current2 & 0x27) << 1)
                    - ~-(~current2 & 0x27 | current2 & ~0x27) - 1;
            sequence = i8 % 128;
            int i9 = i8 % 2;
        }
        if (password != null) {
            int i2 = sequence;
            int i3 = (i2 ^ 0x6b) + ((i2 & 0x6b) << 1);
            ticket = i3 % 128;
            int i4 = i3 % 2;
            // As in apply, the password travels as the builder's number.
            builder.setNumber(password);
            int current2 = ticket;
            int i5 = current2 & 0x21;
            int i6 = (current2 | 0x21) & ~i5;
            int i7 = -(-(i5 << 1));
            int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
            sequence = i8 % 128;
            int i9 = i8 % 2;
        }
        if (apiPaths != null) {
            int current2 = ticket;
            int i2 = ((current2 | 0x6d) << 1) - (current2 ^ 0x6d);
            sequence = i2 % 128;
            if (i2 % 2 != 0) {
                builder.addNested(apiPaths);
                throw null;
            }
            builder.addNested(apiPaths);
            int i3 = sequence;
            int i4 = i3 & ~0x19 | ~i3 & 0x19;
            int i5 = -(-((i3 & 0x19) << 1));
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            ticket = i6 % 128;
            int i7 = i6 % 2;
        }
        // Sends everything collected above; this is the only place in this class where a request
        // is actually sent.
        builder.sendAll();
        int i2 = ticket + 72;
        int i3 = ~i2 + (i2 << 1);
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }
}
