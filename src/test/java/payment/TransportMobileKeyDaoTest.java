package payment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransportMobileKeyDaoTest {
    private TransportMobileKeyTestDb db;
    private TransportMobileKeyDao dao;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TransportMobileKeyTestDb.class)
                .allowMainThreadQueries().build();
        dao = new TransportMobileKeyDao_Impl(db);
    }

    @After
    public void close() {
        db.close();
    }

    private static TransportMobileKeyEntity key(byte[] bytes) {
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

        stored.setSecuredSecretKey(null);
        dao.update(stored);
        assertNull(dao.getFirst().getSecuredSecretKey());

        dao.deleteAll();
        assertNull(dao.getFirst());
    }

    @Test(expected = ClassCastException.class)
    public void refusesAnotherTablesEntity() {
        dao.insert(new WalletSeedEntity());
    }
}
