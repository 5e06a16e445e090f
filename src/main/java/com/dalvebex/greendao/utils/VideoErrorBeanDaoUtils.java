/*
 * Wraps greenDAO CRUD calls for VideoErrorBean rows behind boolean or list results. The
 * constructor fetches the shared DaoManager and hands it the Context. Every method then asks the
 * manager for the DaoSession and makes one session or DAO call. Update, delete and deleteAll turn
 * a thrown exception into false, insert reports false only for a -1 row id, and reads pass
 * greenDAO's results straight through.
 */
package com.dalvebex.greendao.utils;

import android.content.Context;
import android.util.Log;

import com.dalvebex.greendao.bean.VideoErrorBean;
import com.dalvebex.greendao.dao.DaoManager;
import com.dalvebex.greendao.dao.VideoErrorBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class VideoErrorBeanDaoUtils {

    private DaoManager mManager;

    public VideoErrorBeanDaoUtils(Context context) {
        // init runs on every construction, before any method below reaches getDaoSession().
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 插入一条记录，表里面要没有与之相同的记录
     *
     * @param date
     * @return
     */
    public boolean insert(VideoErrorBean date) {

        // Unlike the other writes, this call has no try/catch, so an exception thrown by the DAO
        // reaches the caller instead of becoming false.
        boolean flag = mManager.getDaoSession().getVideoErrorBeanDao().insert(date) == -1 ? false : true;
        Log.i(TAG, "insert Meizi :" + flag + "-->" + date.toString());
        return flag;
    }

    /**
     * 修改一条记录
     *
     * @param date
     * @return
     */
    public boolean update(VideoErrorBean date) {
        boolean flag = false;
        try {
            // True means no exception was thrown, not that a row was actually changed.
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
    public boolean delete(VideoErrorBean date) {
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
            mManager.getDaoSession().deleteAll(VideoErrorBean.class);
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
    public List<VideoErrorBean> queryAll() {
        return mManager.getDaoSession().loadAll(VideoErrorBean.class);
    }

    /**
     * 根据主键id查询记录
     *
     * @param pid
     * @return
     */
    public VideoErrorBean queryById(long pid) {
        // greenDAO's load returns null when no row has this key.
        return mManager.getDaoSession().load(VideoErrorBean.class, pid);
    }

    /**
     * 使用native sql进行查询操作
     */
    public List<VideoErrorBean> queryByNativeSql(String sql, String[] conditions) {
        // greenDAO appends sql to its own SELECT of all columns, so pass a clause that starts with
        // WHERE; the values in conditions fill its ? placeholders in order.
        return mManager.getDaoSession().queryRaw(VideoErrorBean.class, sql, conditions);
    }

    /**
     * 使用queryBuilder进行查询
     *
     * @return
     */
    public List<VideoErrorBean> queryByQueryBuilder(long pid) {
        QueryBuilder<VideoErrorBean> queryBuilder = mManager.getDaoSession().queryBuilder(VideoErrorBean.class);
        return queryBuilder.where(VideoErrorBeanDao.Properties.Pid.eq(pid)).list();
    }

    private static final String TAG = VideoErrorBeanDaoUtils.class.getSimpleName();


}
