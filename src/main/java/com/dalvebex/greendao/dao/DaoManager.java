package com.dalvebex.greendao.dao;

import android.content.Context;

/**
 * One shared database for the *DaoUtils classes. init(Context) must run before getDaoSession();
 * the session is opened on first use and kept until the application context changes or
 * closeConnection() is called.
 */
public class DaoManager {

    /** File name of the app's greenDAO database. */
    public static final String DB_NAME = "dalvebex.db";

    private static final DaoManager INSTANCE = new DaoManager();

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Remembers the application context. A different application (a new process or test run)
     * closes the session opened for the previous one.
     */
    public synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (this.context != app) {
            closeConnection();
            this.context = app;
        }
    }

    /** The session on the app database, opened (and the tables created) on first use. */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            if (context == null) {
                throw new IllegalStateException("DaoManager.init(Context) has not been called");
            }
            helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /** Closes the database; the next getDaoSession() opens it again. */
    public synchronized void closeConnection() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        if (helper != null) {
            helper.close();
            helper = null;
        }
        daoMaster = null;
    }
}
