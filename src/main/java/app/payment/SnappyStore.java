package app.payment;

import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;

public class SnappyStore extends TokenStateRegistry {
    private static int branchState;
    private static int branchToggle = 1;
    private static SnappyStore instance;

    public static SnappyStore getInstance() {
        return (SnappyStore) createInstance(new Object[0], -257242444, 257242444, (int) System.currentTimeMillis());
    }

    // Lazily creates the shared store
    private static Object resolveInstance(Object[] objArray) {
        int i = 2 % 2;
        int i1 = branchToggle + 29;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (instance == null) {
            instance = new SnappyStore();
            int toggle = branchToggle;
            int i2 = toggle & 0x71;
            int i3 = (toggle ^ 0x71 | i2) << 1;
            int i4 = -((toggle | 0x71) & ~i2);
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            branchState = i5 % 128;
            int i6 = i5 % 2;
        }
        SnappyStore snappyStore = instance;
        int toggle = branchToggle;
        int i2 = (toggle | 0x27) << 1;
        int i3 = -(~toggle & 0x27 | toggle & ~0x27);
        int i4 = (i2 & i3) + (i3 | i2);
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 8 / 0;
        }
        return snappyStore;
    }

    public static Object createInstance(Object[] objArray, int i, int i2, int i5) {
        return resolveInstance(objArray);
    }

    @Override
    public boolean failUnsupported(String ppanToken) {
        int i = 2 % 2;
        int i1 = branchState + 55;
        branchToggle = i1 % 128;
        int i2 = i1 % 2;
        CvmVerifier configVerifier = CryptoUtils2.getConfigModel();
        if (i2 == 0) {
            configVerifier.checkCard(ppanToken);
            throw null;
        }
        return configVerifier.checkCard(ppanToken);
    }

    // Adds the value to the stored section; storage errors are ignored
    public void appendEntry(String snappyIdForDisplayHint, ValueEntry value) {
        int i = 2 % 2;
        int current = branchState;
        int i1 = current ^ 0x27;
        int i2 = (current & 0x27) << 1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        branchToggle = i3 % 128;
        int i4 = i3 % 2;
        try {
            Section displayHintContainer;
            if (i4 != 0) {
                displayHintContainer = CryptoUtils2.getConfigModel().loadCard(snappyIdForDisplayHint);
            } else {
                displayHintContainer = CryptoUtils2.getConfigModel().loadCard(snappyIdForDisplayHint);
                List<ValueEntry> items = displayHintContainer.getItems();
                int i5 = 60 / 0;
            }
            if (displayHintContainer.getItems() == null) {
                displayHintContainer.setItems(new ArrayList());
                int current1 = branchState;
                int i5 = (current1 ^ 0xe) + ((current1 & 0xe) << 1) - 1;
                branchToggle = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 5 / 3;
                }
            }
            displayHintContainer.getItems().add(value);
            CryptoUtils2.getConfigModel().storeCard(snappyIdForDisplayHint, displayHintContainer);
            int current1 = branchState;
            int i5 = current1 & 5;
            int i6 = i5 + (current1 ^ 5 | i5);
            branchToggle = i6 % 128;
            int i7 = i6 % 2;
        } catch (SnappydbException | ApiException e) {
        }
        int current1 = branchState;
        int i5 = (current1 ^ 0x2d) + ((current1 & 0x2d) << 1);
        branchToggle = i5 % 128;
        int i6 = i5 % 2;
    }

    public Section fetchSection(String snappyIdForDisplayHint, Section displayHint, String displayHintContainer) throws SnappydbException, StoreException {
        int i = 2 % 2;
        int current = branchState;
        int i1 = current + 111;
        branchToggle = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (displayHintContainer != null) {
            current += 123;
            branchToggle = current % 128;
            if (current % 2 == 0) {
                displayHintContainer.isEmpty();
                ((Object) null).hashCode();
                throw null;
            }
        }
        // Without an explicit hint, the stored one for this id is used
        if (displayHintContainer == null || displayHintContainer.isEmpty()) {
            displayHintContainer = CryptoUtils2.getConfigModel().getCvm(snappyIdForDisplayHint).getDisplayHint();
            int i2 = branchToggle + 63;
            branchState = i2 % 128;
            int i3 = i2 % 2;
        }
        RequestBuilder sessionBuilder;
        try {
            if (displayHint == null) {
                throw new ApiException();
            }
            sessionBuilder = RequestBuilder.wrap(displayHint);
            int toggle = branchToggle;
            int i2 = (toggle ^ 0x59) - ~((toggle & 0x59) << 1) - 1;
            branchState = i2 % 128;
            int i3 = i2 % 2;
        } catch (ApiException qt1) {
            sessionBuilder = RequestBuilder.create();
        }
        sessionBuilder.open().current().withDisplayHint(displayHintContainer).incrementCounter();
        Section section = sessionBuilder.getSession();
        int state = branchState;
        int i2 = state & 0x1d;
        int i3 = state ^ 0x1d | i2;
        int i4 = (i2 & i3) + (i3 | i2);
        branchToggle = i4 % 128;
        int i5 = i4 % 2;
        return section;
    }

    public Section cancel(CardDecision decisionContext, Section section) throws ApiException, StoreException {
        int i = 2 % 2;
        int current = branchState;
        int i1 = current & 0x15;
        int i2 = current ^ 0x15 | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        branchToggle = i3 % 128;
        int i4 = i3 % 2;
        Section session;
        try {
            section.validate();
            session = RequestBuilder.wrap(section)
                    .applyCardMode(CryptoUtils2.getConfigModel().getCvm(decisionContext.getAlias()), decisionContext.getMode())
                    .getSession();
        } catch (SnappydbException e) {
            throw new ApiException();
        }
        int i5 = branchToggle + 79;
        branchState = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return session;
    }
}
