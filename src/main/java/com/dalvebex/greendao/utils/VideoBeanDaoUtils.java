/*
 * Offers insert, update, delete and query helpers for VideoBean through the session of the shared
 * DaoManager, which each constructor fetches and initialises with its context. Single-row writes
 * report success as a boolean and print any exception. queryByQueryBuilder reads rows by a tpc_tp
 * and user id pair, and queryByDeleteBuilder deletes the same set of rows and then clears the
 * VideoBean DAO's cached entities.
 */
package com.dalvebex.greendao.utils;

import android.content.Context;
import android.util.Log;

import com.dalvebex.greendao.bean.VideoBean;
import com.dalvebex.greendao.dao.DaoManager;
import com.dalvebex.greendao.dao.VideoBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class VideoBeanDaoUtils {
    private static final String TAG = VideoBeanDaoUtils.class.getSimpleName();

    private DaoManager mManager;

    /**
     * Every instance shares the one DaoManager from getInstance, and init runs again each time an
     * instance is created.
     */
    public VideoBeanDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 完成VideoBean记录的插入
     */
    public boolean insert(VideoBean VideoBean) {
        boolean flag = false;

        long object = mManager.getDaoSession().getVideoBeanDao().insert(VideoBean);
        // Only a row id of -1 counts as a failed insert; exceptions thrown by insert are not
        // caught.
        flag = object == -1? false : true;
        Log.i(TAG, "insert Meizi :" + flag + "-->" + VideoBean.toString());

        return flag;
    }

    /**
     * 更新一条记录
     */
    public boolean update(VideoBean VideoBean) {
        boolean flag = false;
        try {
            // The row to change is matched by the entity's primary key; any exception is printed
            // and reported as false.
            mManager.getDaoSession().update(VideoBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条记录
     */
    public boolean delete(VideoBean VideoBean) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(VideoBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有记录
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(VideoBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有记录
     */
    public List<VideoBean> queryAll() {
        return mManager.getDaoSession().loadAll(VideoBean.class);
    }

    /**
     * 根据主键id查询记录
     */
    public VideoBean queryById(long key) {
        return mManager.getDaoSession().load(VideoBean.class, key);
    }

    /**
     * 使用native sql进行查询操作
     */
    public List<VideoBean> queryByNativeSql(String sql, String[] conditions) {
        // sql holds the clause placed after the generated SELECT, and conditions fill its ?
        // placeholders in order.
        return mManager.getDaoSession().queryRaw(VideoBean.class, sql, conditions);
    }

    /**
     * 使用queryBuilder进行查询
     */
    public List<VideoBean> queryByQueryBuilder(long tpc_tp, String uid) {
        QueryBuilder<VideoBean> queryBuilder = mManager.getDaoSession().queryBuilder(VideoBean.class);
        // Both conditions must hold: tpc_tp is compared as a long and User_id as a String. For
        // example, tpc_tp 3 with uid "u1" returns only rows that have both values.
        return queryBuilder.where(
                VideoBeanDao.Properties.Tpc_tp.eq(tpc_tp),
                VideoBeanDao.Properties.User_id.eq(uid)
        ).list();
    }

    /**
     * 使用queryBuilder删除匹配的记录
     */
    public void queryByDeleteBuilder(long tpc_tp, String uid) {
        // Returns nothing, so a caller cannot tell how many rows were removed. Once the delete
        // succeeds, queryByQueryBuilder with the same arguments returns an empty list.
        QueryBuilder<VideoBean> queryBuilder = mManager.getDaoSession().queryBuilder(VideoBean.class);
        // Uses the same AND conditions as queryByQueryBuilder. The rows are deleted without
        // detaching them one by one, so the VideoBean identity scope is cleared afterwards to keep
        // entities already loaded from being returned from that cache after their rows are gone.
        queryBuilder.where(
                VideoBeanDao.Properties.Tpc_tp.eq(tpc_tp),
                VideoBeanDao.Properties.User_id.eq(uid)
        ).buildDelete().executeDeleteWithoutDetachingEntities();
        mManager.getDaoSession().getVideoBeanDao().detachAll();
    }
}
