/*
 * Ties seven greenDAO entity DAOs to one database connection and gives each DAO its own identity
 * scope. The constructor copies each DAO's configuration from the supplied map, sets up that
 * copy's cache for the requested scope type, and builds the DAO against the copy and this session.
 * It then registers each DAO under its entity class so the inherited session methods can route an
 * entity to the right DAO. clear() empties all seven caches at once, and the getters hand out the
 * DAO instances created here.
 */
package com.dalvebex.greendao.dao;

import com.dalvebex.greendao.bean.PersonnelBean;
import com.dalvebex.greendao.bean.QuestionsBean;
import com.dalvebex.greendao.bean.VideoBannerBean;
import com.dalvebex.greendao.bean.VideoBean;
import com.dalvebex.greendao.bean.VideoErrorBean;
import com.dalvebex.greendao.bean.VideoNewBean;
import com.dalvebex.greendao.bean.VideoProgressBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configuration. Each DAO below is constructed with its
     * matching config, so clearing a scope through these fields affects that DAO's cached
     * entities.
     */
    private final DaoConfig personnelBeanDaoConfig;
    private final DaoConfig questionsBeanDaoConfig;
    private final DaoConfig videoBannerBeanDaoConfig;
    private final DaoConfig videoBeanDaoConfig;
    private final DaoConfig videoNewBeanDaoConfig;
    private final DaoConfig videoErrorBeanDaoConfig;
    private final DaoConfig videoProgressBeanDaoConfig;

    private final PersonnelBeanDao personnelBeanDao;
    private final QuestionsBeanDao questionsBeanDao;
    private final VideoBannerBeanDao videoBannerBeanDao;
    private final VideoBeanDao videoBeanDao;
    private final VideoNewBeanDao videoNewBeanDao;
    private final VideoErrorBeanDao videoErrorBeanDao;
    private final VideoProgressBeanDao videoProgressBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Works on a clone, so initIdentityScope changes this session's copy and leaves the map's
        // entry as it was. If the map has no entry for a DAO class, get returns null and this line
        // throws NullPointerException.
        personnelBeanDaoConfig = daoConfigMap.get(PersonnelBeanDao.class).clone();
        // The scope type decides whether entities loaded through this session are cached by key;
        // the same type is applied to all seven configs.
        personnelBeanDaoConfig.initIdentityScope(type);

        questionsBeanDaoConfig = daoConfigMap.get(QuestionsBeanDao.class).clone();
        questionsBeanDaoConfig.initIdentityScope(type);

        videoBannerBeanDaoConfig = daoConfigMap.get(VideoBannerBeanDao.class).clone();
        videoBannerBeanDaoConfig.initIdentityScope(type);

        videoBeanDaoConfig = daoConfigMap.get(VideoBeanDao.class).clone();
        videoBeanDaoConfig.initIdentityScope(type);

        videoNewBeanDaoConfig = daoConfigMap.get(VideoNewBeanDao.class).clone();
        videoNewBeanDaoConfig.initIdentityScope(type);

        videoErrorBeanDaoConfig = daoConfigMap.get(VideoErrorBeanDao.class).clone();
        videoErrorBeanDaoConfig.initIdentityScope(type);

        videoProgressBeanDaoConfig = daoConfigMap.get(VideoProgressBeanDao.class).clone();
        videoProgressBeanDaoConfig.initIdentityScope(type);

        // Built only after every initIdentityScope call, so each DAO receives a config whose scope
        // is already set up.
        personnelBeanDao = new PersonnelBeanDao(personnelBeanDaoConfig, this);
        questionsBeanDao = new QuestionsBeanDao(questionsBeanDaoConfig, this);
        videoBannerBeanDao = new VideoBannerBeanDao(videoBannerBeanDaoConfig, this);
        videoBeanDao = new VideoBeanDao(videoBeanDaoConfig, this);
        videoNewBeanDao = new VideoNewBeanDao(videoNewBeanDaoConfig, this);
        videoErrorBeanDao = new VideoErrorBeanDao(videoErrorBeanDaoConfig, this);
        videoProgressBeanDao = new VideoProgressBeanDao(videoProgressBeanDaoConfig, this);

        // Maps each entity class to its DAO for the generic insert, update, delete and load
        // methods inherited from AbstractDaoSession. An entity class not registered here cannot be
        // handled through those methods.
        registerDao(PersonnelBean.class, personnelBeanDao);
        registerDao(QuestionsBean.class, questionsBeanDao);
        registerDao(VideoBannerBean.class, videoBannerBeanDao);
        registerDao(VideoBean.class, videoBeanDao);
        registerDao(VideoNewBean.class, videoNewBeanDao);
        registerDao(VideoErrorBean.class, videoErrorBeanDao);
        registerDao(VideoProgressBean.class, videoProgressBeanDao);
    }
    
    /**
     * Drops the entities cached in all seven identity scopes, so later loads build fresh objects
     * from the database instead of returning instances already handed out. Stored rows are not
     * changed.
     */
    public void clear() {
        personnelBeanDaoConfig.clearIdentityScope();
        questionsBeanDaoConfig.clearIdentityScope();
        videoBannerBeanDaoConfig.clearIdentityScope();
        videoBeanDaoConfig.clearIdentityScope();
        videoNewBeanDaoConfig.clearIdentityScope();
        videoErrorBeanDaoConfig.clearIdentityScope();
        videoProgressBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, the same instance for the life of the session.
     */
    public PersonnelBeanDao getPersonnelBeanDao() {
        return personnelBeanDao;
    }

    public QuestionsBeanDao getQuestionsBeanDao() {
        return questionsBeanDao;
    }

    public VideoBannerBeanDao getVideoBannerBeanDao() {
        return videoBannerBeanDao;
    }

    public VideoBeanDao getVideoBeanDao() {
        return videoBeanDao;
    }

    public VideoNewBeanDao getVideoNewBeanDao() {
        return videoNewBeanDao;
    }

    public VideoErrorBeanDao getVideoErrorBeanDao() {
        return videoErrorBeanDao;
    }

    public VideoProgressBeanDao getVideoProgressBeanDao() {
        return videoProgressBeanDao;
    }

}
