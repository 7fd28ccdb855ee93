/*
 * Checks that RecordDao keeps play history and favourites as separate sets: entries are found by
 * item type and id, removing or clearing one set leaves the other intact, and getPlayCollect
 * returns each entry's name and type.
 */
package com.ixsavel.tv.ui.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.entity.RecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordDaoTest {

    /**
     * Both ints come from the enum, so the stored type matches the one the lookups pass.
     */
    private static final int ALBUM = RecordEntity.EHItemType.HI_TYPE_ALBUM.getValue();
    private static final int FM = RecordEntity.EHItemType.HI_TYPE_FM.getValue();

    @Test
    public void historyAndFavouritesAreKeptApart() {
        RecordDao dao = RecordDao.getInstance(TvApplication.getContext());
        // As the calls show, the first id is the station's and the second the album's; the other
        // is left 0.
        dao.addPlayHistory(0, 1001, ALBUM, "album");
        dao.addPlayCollect(3001, 0, FM, "station");
        dao.addPlayCollect(0, 1001, ALBUM, "album");

        assertTrue(dao.isInPlayHistory(ALBUM, 1001));
        // The same id under another type is not a match.
        assertFalse(dao.isInPlayHistory(FM, 1001));
        assertTrue(dao.isInPlayCollect(FM, 3001));
        // The album, favourited last, comes back first, ahead of the station.
        assertEquals("album", dao.getPlayCollect().get(0).getName());
        assertEquals(RecordEntity.EHItemType.HI_TYPE_FM, dao.getPlayCollect().get(1).getType());

        dao.removePlayCollect(FM, 3001);
        assertFalse(dao.isInPlayCollect(FM, 3001));
        assertTrue(dao.isInPlayCollect(ALBUM, 1001));

        // deleteAll clears only the history: one favourite is left.
        assertTrue(dao.deleteAll());
        assertTrue(dao.getPlayHistory().isEmpty());
        assertEquals(1, dao.getPlayCollect().size());

        dao.addPlayHistory(3001, 0, FM, "station");
        // deleteAllCollect in turn leaves the one history row.
        assertTrue(dao.deleteAllCollect());
        assertTrue(dao.getPlayCollect().isEmpty());
        assertEquals(1, dao.getPlayHistory().size());
    }
}
