/*
 * Builds Card2 objects from JSON through parseJson and checks two rules. isLinked holds only when
 * coBrandedGroupId is present and not empty, and getLinkedId then returns that group. The copy
 * constructor turns dcId into the alias, the group into the tag and pinInitialized into the
 * activated flag, with the scheme left at NONE.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A stored card read back: co-branded cards are linked through their group, and a scheme type built on it keeps it. */
@RunWith(RobolectricTestRunner.class)
public class Card2Test {

    private static Card2 read(String json) throws Exception {
        return new Card2().parseJson(new JSONObject(json));
    }

    @Test
    public void onlyACardWithAGroupIsLinked() throws Exception {
        Card2 grouped = read("{\"dcId\":\"dc-1\",\"coBrandedGroupId\":\"group-7\"}");
        assertTrue(grouped.isLinked());
        assertEquals("group-7", grouped.getLinkedId());

        // An empty group string and a missing group field both leave the card unlinked, so a blank
        // group counts as no group.
        assertFalse(read("{\"dcId\":\"dc-2\",\"coBrandedGroupId\":\"\"}").isLinked());
        assertFalse(read("{\"dcId\":\"dc-3\"}").isLinked());
    }

    @Test
    public void aCardBuiltOnAnotherKeepsItsIdGroupAndPinState() throws Exception {
        Card2 stored = read("{\"dcId\":\"dc-1\",\"coBrandedGroupId\":\"group-7\",\"pinInitialized\":true}");
        Card2 copy = new Card2(stored);
        assertEquals("dc-1", copy.getAlias());
        assertEquals("group-7", copy.getTag());
        assertTrue(copy.isActivated());
        // The JSON has no scheme field, so the copy's scheme is CardScheme.NONE.
        assertEquals(CardScheme.NONE, copy.getScheme());
    }
}
