/*
 * Exercises two payment Room DAOs against an in-memory SdkDaoTestDb whose schema SdkDaoTestDb_Impl
 * writes by hand. The DAO implementations are constructed directly on that database, so the tests
 * hold only while those table and column names match what the _Impl classes query. Each test gets
 * a new empty database from @Before, which @After closes.
 */
package payment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import app.payment.AllCardsDcIdEntity;

import java.util.Arrays;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkDaoTest {
    private SdkDaoTestDb db;
    private TransportMobileKeyDao dao;

    @Before
    public void open() {
        // allowMainThreadQueries lets the DAO calls run on the test thread, which Room otherwise
        // refuses.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SdkDaoTestDb.class)
                .allowMainThreadQueries().build();
        dao = new TransportMobileKeyDao_Impl(db);
    }

    @After
    public void close() {
        db.close();
    }

    private static TransportMobileKeyEntity key(byte[] bytes) {
        // Only the key bytes are set, so every entity built here keeps the default id, which the
        // test expects to be 0, and every row shares one primary key.
        TransportMobileKeyEntity entity = new TransportMobileKeyEntity();
        entity.setSecuredSecretKey(bytes);
        return entity;
    }

    @Test
    public void keepsOneRowPerIdAndClears() {
        assertNull(dao.getFirst());
        dao.insert(key(new byte[] {1, 2}));
        dao.insert(key(new byte[] {3})); // same id 0: replaces the row
        TransportMobileKeyEntity stored = dao.getFirst();
        assertArrayEquals(new byte[] {3}, stored.getSecuredSecretKey());
        assertEquals(0, stored.getId());

        // A null key is written as a NULL BLOB, which the securedSecretKey column allows.
        stored.setSecuredSecretKey(null);
        dao.update(stored);
        assertNull(dao.getFirst().getSecuredSecretKey());

        dao.deleteAll();
        assertNull(dao.getFirst());
    }

    /**
     * insert compiles with another table's entity, so the mismatch shows only as a
     * ClassCastException when the call runs.
     */
    @Test(expected = ClassCastException.class)
    public void refusesAnotherTablesEntity() {
        dao.insert(new WalletSeedEntity());
    }

    @Test
    public void allCardsDcIdListsRoundTripAsJson() {
        AllCardsDcIdDao lists = new AllCardsDcIdDao_Impl(db);
        // The two lists live in TEXT columns as JSON. The empty list must come back as an empty
        // list, not null.
        lists.insert(new AllCardsDcIdEntity(Arrays.asList("dc-1", "dc-2"), Collections.<String>emptyList()));
        AllCardsDcIdEntity stored = lists.getFirst();
        assertEquals(Arrays.asList("dc-1", "dc-2"), stored.getDcIds());
        assertEquals(Collections.emptyList(), stored.getAlreadyInitializedDcIds());
    }
}
