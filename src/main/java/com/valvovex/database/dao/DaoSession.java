package com.valvovex.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.valvovex.database.model.AppCustomizedInfo;
import com.valvovex.database.model.ShareRecord;
import com.valvovex.database.model.TimelineFeed;
import com.valvovex.database.model.WidgetContact;

import de.a.a.a.d_2;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own copy of the DAO config.
 */
public class DaoSession extends de.a.a.c_2 {

    private final de.a.a.b.a_2 widgetContactConfig;
    private final de.a.a.b.a_2 appCustomizedInfoConfig;
    private final de.a.a.b.a_2 shareRecordConfig;
    private final de.a.a.b.a_2 timelineFeedConfig;

    private final WidgetContactDao widgetContactDao;
    private final AppCustomizedInfoDao appCustomizedInfoDao;
    private final ShareRecordDao shareRecordDao;
    private final TimelineFeedDao timelineFeedDao;

    /**
     * daoConfigMap must hold an entry for each of the four DAO classes, or get() returns null and
     * this constructor throws.
     */
    public DaoSession(SQLiteDatabase db, d_2 type, Map<Class<? extends de.a.a.a_2<?, ?>>, de.a.a.b.a_2> daoConfigMap) {
        super(db);

        // Works on a copy, so setting the type changes only this session and not the shared map.
        widgetContactConfig = daoConfigMap.get(WidgetContactDao.class).a();
        widgetContactConfig.a(type);

        appCustomizedInfoConfig = daoConfigMap.get(AppCustomizedInfoDao.class).a();
        appCustomizedInfoConfig.a(type);

        shareRecordConfig = daoConfigMap.get(ShareRecordDao.class).a();
        shareRecordConfig.a(type);

        timelineFeedConfig = daoConfigMap.get(TimelineFeedDao.class).a();
        timelineFeedConfig.a(type);

        widgetContactDao = new WidgetContactDao(widgetContactConfig, this);
        appCustomizedInfoDao = new AppCustomizedInfoDao(appCustomizedInfoConfig, this);
        shareRecordDao = new ShareRecordDao(shareRecordConfig, this);
        timelineFeedDao = new TimelineFeedDao(timelineFeedConfig, this);

        // Links each entity class to its DAO within this session.
        a(WidgetContact.class, widgetContactDao);
        a(AppCustomizedInfo.class, appCustomizedInfoDao);
        a(ShareRecord.class, shareRecordDao);
        a(TimelineFeed.class, timelineFeedDao);
    }
    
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
