/*
 * Gives QuestionsBean records insert, update, delete and query helpers on top of the session held
 * by the shared DaoManager. Each instance takes the DaoManager singleton and runs init with its
 * context, so getDaoSession is ready before any helper is called. update, delete and deleteAll
 * turn any exception into a false result, while an insert failure is reported through the returned
 * row id and thrown exceptions pass through.
 */
package com.dalvebex.greendao.utils;

import android.content.Context;
import android.util.Log;

import com.dalvebex.greendao.bean.QuestionsBean;
import com.dalvebex.greendao.dao.DaoManager;
import com.dalvebex.greendao.dao.QuestionsBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class QuestionsBeanDaoUtils {
    private static final String TAG = QuestionsBeanDaoUtils.class.getSimpleName();

    private DaoManager mManager;

    public QuestionsBeanDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 完成QuestionsBean记录的插入
     */
    public boolean insert(QuestionsBean studentBean) {
        boolean flag = false;

        long object = mManager.getDaoSession().getQuestionsBeanDao().insert(studentBean);
        // A returned row id of -1 gives false; any other id gives true.
        flag = object == -1? false : true;
        Log.i(TAG, "insert Meizi :" + flag + "-->" + studentBean.toString());

        return flag;
    }

    /**
     * 更新一条记录
     */
    public boolean update(QuestionsBean QuestionsBean) {
        boolean flag = false;
        try {
            mManager.getDaoSession().update(QuestionsBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条记录
     */
    public boolean delete(QuestionsBean QuestionsBean) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(QuestionsBean);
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
            // Removes every QuestionsBean row and still returns true when the table was already
            // empty.
            mManager.getDaoSession().deleteAll(QuestionsBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有记录
     */
    public List<QuestionsBean> queryAll() {
        return mManager.getDaoSession().loadAll(QuestionsBean.class);
    }

    /**
     * 根据主键id查询记录
     */
    public QuestionsBean queryById(long key) {
        // Looks the record up by primary key and gives null when no row has the key.
        return mManager.getDaoSession().load(QuestionsBean.class, key);
    }

    /**
     * 使用native sql进行查询操作
     */
    public List<QuestionsBean> queryByNativeSql(String sql, String[] conditions) {
        return mManager.getDaoSession().queryRaw(QuestionsBean.class, sql, conditions);
    }

    /**
     * 使用queryBuilder进行查询
     */
    public List<QuestionsBean> queryByQueryBuilder(String userid, String tpq_tp) {
        QueryBuilder<QuestionsBean> queryBuilder = mManager.getDaoSession().queryBuilder(QuestionsBean.class);
        // The conditions passed to where are joined with AND, so a row must match both userid and
        // tpq_tp, with tpq_tp compared as the String given.
        return queryBuilder.where(
                QuestionsBeanDao.Properties.UserId.eq(userid),
                QuestionsBeanDao.Properties.Tpq_tp.eq(tpq_tp)
        ).list();
    }
}
