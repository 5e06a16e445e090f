/*
 * Gives callers one-line greenDAO access to VideoProgressBean rows: insert, update, delete,
 * delete-all and three kinds of read. Each instance takes the DaoManager singleton and initialises
 * it with the Context in its constructor. Every method fetches the DaoSession from the manager on
 * each call. Update, delete and deleteAll print any exception and return false, while the reads
 * return whatever greenDAO returns.
 */
package com.dalvebex.greendao.utils;

import android.content.Context;
import android.util.Log;

import com.dalvebex.greendao.bean.VideoProgressBean;
import com.dalvebex.greendao.dao.DaoManager;
import com.dalvebex.greendao.dao.VideoProgressBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class VideoProgressBeanDaoUtils {

    private DaoManager mManager;

    public VideoProgressBeanDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 插入一条记录，表里面要没有与之相同的记录
     *
     * @param date
     * @return
     */
    public boolean insert(VideoProgressBean date) {

        // The flag depends only on the returned row id: -1 gives false, and any other id gives
        // true.
        boolean flag = mManager.getDaoSession().getVideoProgressBeanDao().insert(date) == -1 ? false : true;
        Log.i(TAG, "insert Meizi :" + flag + "-->" + date.toString());
        return flag;
    }

    /**
     * 修改一条记录
     *
     * @param date
     * @return
     */
    public boolean update(VideoProgressBean date) {
        boolean flag = false;
        try {
            mManager.getDaoSession().update(date);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条记录
     *
     * @param date
     * @return
     */
    public boolean delete(VideoProgressBean date) {
        // Returns true exactly when the session's delete call throws nothing; a caught exception
        // is printed and gives false.
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(date);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有记录
     *
     * @return
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            // Removes every VideoProgressBean row; on an empty table it still returns true.
            mManager.getDaoSession().deleteAll(VideoProgressBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * 查询所有记录
     *
     * @return
     */
    public List<VideoProgressBean> queryAll() {
        return mManager.getDaoSession().loadAll(VideoProgressBean.class);
    }

    /**
     * 根据主键id查询记录
     *
     * @param pid
     * @return
     */
    public VideoProgressBean queryById(long pid) {
        return mManager.getDaoSession().load(VideoProgressBean.class, pid);
    }

    /**
     * 使用native sql进行查询操作
     */
    public List<VideoProgressBean> queryByNativeSql(String sql, String[] conditions) {
        return mManager.getDaoSession().queryRaw(VideoProgressBean.class, sql, conditions);
    }

    /**
     * 使用queryBuilder进行查询
     *
     * @return
     */
    public List<VideoProgressBean> queryByQueryBuilder(long pid) {
        QueryBuilder<VideoProgressBean> queryBuilder = mManager.getDaoSession().queryBuilder(VideoProgressBean.class);
        // Filters on the Pid property; when nothing matches, the result is an empty list, not
        // null.
        return queryBuilder.where(VideoProgressBeanDao.Properties.Pid.eq(pid)).list();
    }

    /**
     * Being static, it is set when the class loads, so it is ready for the log call in insert even
     * though it is declared last.
     */
    private static final String TAG = VideoProgressBeanDaoUtils.class.getSimpleName();


}
