/*
 * Calls parseRecommendList directly on hand-written JSON, with no request, and checks the entities
 * it builds for fm and album entries and for an answer that has no list.
 */
package com.ixsavel.tv.parser;

import static org.junit.Assert.assertEquals;

import com.ixsavel.tv.entity.RecommendEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendListParserTest {

    /**
     * The callbacks are overridden empty because only the parse method is used here.
     */
    private final RecommendListParser parser = new RecommendListParser() {
        @Override public void onStart() {}
        @Override public void onSuccess(Object result) {}
        @Override public void onFail(String error) {}
        @Override public void onFinish() {}
    };

    @Test
    public void fmEntriesGetAnFmIdAndOthersAnAlbumId() {
        // One fm entry with fm_id 7 and one album entry with album_id 9; the id field an entry
        // doesn't carry is left at 0.
        List<RecommendEntity> list = parser.parseRecommendList("{\"recommend_list\":["
                + "{\"type\":\"fm\",\"fm_id\":7,\"name\":\"a\",\"cover_base_url\":\"u\"},"
                + "{\"type\":\"album\",\"album_id\":9,\"name\":\"b\"}]}");

        assertEquals(2, list.size());
        assertEquals(7, list.get(0).getFmId());
        assertEquals(0, list.get(0).getAlbumId());
        assertEquals(9, list.get(1).getAlbumId());
        assertEquals("b", list.get(1).getName());
    }

    @Test
    public void badAnswerGivesAnEmptyList() {
        // An object with no recommend_list yields an empty list rather than null or an exception.
        assertEquals(0, parser.parseRecommendList("{}").size());
    }
}
