/*
 * Wraps the shared DaoManager's session in insert, update, delete and query helpers for
 * PersonnelBean. The constructor fetches the DaoManager singleton and calls init with the context
 * before any method asks it for a session. Every write except insert catches any exception and
 * reports it as false, and the query methods return whatever the session gives back.
 */
package com.dalvebex.greendao.utils;

import android.content.Context;
import android.util.Log;

import com.dalvebex.greendao.bean.PersonnelBean;
import com.dalvebex.greendao.dao.DaoManager;
import com.dalvebex.greendao.dao.PersonnelBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class PersonnelBeanDaoUtils {
    private static final String TAG = PersonnelBeanDaoUtils.class.getSimpleName();

    private DaoManager mManager;

    public PersonnelBeanDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 完成PersonnelBean记录的插入
     */
    public boolean insert(PersonnelBean personnelBean) {
        boolean flag = false;

        // flag is false only when the returned row id is -1. An exception from insert is not
        // caught here and reaches the caller.
        long object = mManager.getDaoSession().getPersonnelBeanDao().insert(personnelBean);
        flag = object == -1? false : true;
        Log.i(TAG, "insert Meizi :" + flag + "-->" + personnelBean.toString());

        return flag;
    }

    /**
     * 更新一条记录
     */
    public boolean update(PersonnelBean PersonnelBean) {
        boolean flag = false;
        try {
            // true means only that no exception was thrown; any exception is printed and turned
            // into false.
            mManager.getDaoSession().update(PersonnelBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条记录
     */
    public boolean delete(PersonnelBean PersonnelBean) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(PersonnelBean);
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
            mManager.getDaoSession().deleteAll(PersonnelBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有记录
     */
    public List<PersonnelBean> queryAll() {
        return mManager.getDaoSession().loadAll(PersonnelBean.class);
    }

    /**
     * 根据主键id查询记录
     */
    public PersonnelBean queryById(long key) {
        // Looks the record up by primary key, and greenDAO's load returns null when no row has
        // that key.
        return mManager.getDaoSession().load(PersonnelBean.class, key);
    }

    /**
     * 使用native sql进行查询操作
     */
    public List<PersonnelBean> queryByNativeSql(String sql, String[] conditions) {
        // sql is the clause that follows the generated SELECT, such as "WHERE <column> = ?", and
        // each entry of conditions fills one ? in order.
        return mManager.getDaoSession().queryRaw(PersonnelBean.class, sql, conditions);
    }

    /**
     * 使用queryBuilder进行查询
     */
    public List<PersonnelBean> queryByQueryBuilder(String id) {
        QueryBuilder<PersonnelBean> queryBuilder = mManager.getDaoSession().queryBuilder(PersonnelBean.class);
        // Returns every PersonnelBean whose UserId equals id, or an empty list when none match.
        return queryBuilder.where(PersonnelBeanDao.Properties.UserId.eq(id)).list();
    }
}
