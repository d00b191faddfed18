/*
 * Builds one DAO per entity on a shared database and registers each under its entity class, so the
 * session can route work by entity type. Each DAO gets its own clone of the master's config with
 * its own identity scope, so entity caches belong to one session and are not shared with other
 * sessions.
 */
package com.valvovex.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.valvovex.database.model.AppCustomizedInfo;
import com.valvovex.database.model.ShareRecord;
import com.valvovex.database.model.TimelineFeed;
import com.valvovex.database.model.WidgetContact;

import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own copy of the DAO config.
 */
public class DaoSession extends de.greenrobot.dao.AbstractDaoSession {

    private final de.greenrobot.dao.internal.DaoConfig widgetContactConfig;
    private final de.greenrobot.dao.internal.DaoConfig appCustomizedInfoConfig;
    private final de.greenrobot.dao.internal.DaoConfig shareRecordConfig;
    private final de.greenrobot.dao.internal.DaoConfig timelineFeedConfig;

    private final WidgetContactDao widgetContactDao;
    private final AppCustomizedInfoDao appCustomizedInfoDao;
    private final ShareRecordDao shareRecordDao;
    private final TimelineFeedDao timelineFeedDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends de.greenrobot.dao.AbstractDao<?, ?>>, de.greenrobot.dao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's shared config. If a DAO class
        // were not registered in the master, get would return null and the clone call would throw.
        widgetContactConfig = daoConfigMap.get(WidgetContactDao.class).clone();
        widgetContactConfig.initIdentityScope(type);

        appCustomizedInfoConfig = daoConfigMap.get(AppCustomizedInfoDao.class).clone();
        appCustomizedInfoConfig.initIdentityScope(type);

        shareRecordConfig = daoConfigMap.get(ShareRecordDao.class).clone();
        shareRecordConfig.initIdentityScope(type);

        timelineFeedConfig = daoConfigMap.get(TimelineFeedDao.class).clone();
        timelineFeedConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, and each one receives this session.
        widgetContactDao = new WidgetContactDao(widgetContactConfig, this);
        appCustomizedInfoDao = new AppCustomizedInfoDao(appCustomizedInfoConfig, this);
        shareRecordDao = new ShareRecordDao(shareRecordConfig, this);
        timelineFeedDao = new TimelineFeedDao(timelineFeedConfig, this);

        // Maps each entity class to its DAO, so the session's generic operations on an entity
        // object reach the right table.
        registerDao(WidgetContact.class, widgetContactDao);
        registerDao(AppCustomizedInfo.class, appCustomizedInfoDao);
        registerDao(ShareRecord.class, shareRecordDao);
        registerDao(TimelineFeed.class, timelineFeedDao);
    }
    
    /**
     * Returns the same DAO object on every call for the life of this session.
     */
    public WidgetContactDao getWidgetContactDao() {
        return widgetContactDao;
    }

    public AppCustomizedInfoDao getAppCustomizedInfoDao() {
        return appCustomizedInfoDao;
    }

    public ShareRecordDao getShareRecordDao() {
        return shareRecordDao;
    }

    public TimelineFeedDao getTimelineFeedDao() {
        return timelineFeedDao;
    }

}
