/*
 * Drives VideoBeanDaoUtils through insert, keyed query, update, lookup by id and both delete paths
 * on on-device storage. It uses two beans that differ only in their second argument, which
 * queryByQueryBuilder takes as its key together with 5201.
 */
package com.dalvebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvebex.greendao.bean.VideoBean;
import com.dalvebex.greendao.utils.VideoBeanDaoUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Study progress kept on the device: insert, query by plan and user, update, delete. */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoTest {

    @Test
    public void progressIsInsertedQueriedUpdatedAndDeleted() {
        VideoBeanDaoUtils dao = new VideoBeanDaoUtils(RuntimeEnvironment.getApplication());
        VideoBean first = new VideoBean(null, "42380", 5201, 1, "安全驾驶", "v1.mp4", 600, "", "", 0, 0, 0, 0);
        // This second bean shares every value with the first except the second argument, so a
        // query on that key has to tell them apart.
        VideoBean other = new VideoBean(null, "42381", 5201, 1, "安全驾驶", "v1.mp4", 600, "", "", 0, 0, 0, 0);
        assertTrue(dao.insert(first));
        assertTrue(dao.insert(other));

        List<VideoBean> mine = dao.queryByQueryBuilder(5201, "42380");
        // Both rows share 5201, so exactly one hit shows that the second key filters the result.
        assertEquals(1, mine.size());
        VideoBean stored = mine.get(0);
        stored.setCurrentVideoDuration(300);
        assertTrue(dao.update(stored));
        // Reading the row back by its pid shows the update reached storage and did not only change
        // the object in memory.
        assertEquals(300, dao.queryById(stored.getPid()).getCurrentVideoDuration());

        // Deleting by the first key must leave the other row in place, which the next two queries
        // check.
        dao.queryByDeleteBuilder(5201, "42380");
        assertEquals(0, dao.queryByQueryBuilder(5201, "42380").size());
        assertEquals(1, dao.queryByQueryBuilder(5201, "42381").size());
        assertTrue(dao.delete(dao.queryByQueryBuilder(5201, "42381").get(0)));
        // After each delete path has removed its own row, nothing is left.
        assertEquals(0, dao.queryAll().size());
    }
}
