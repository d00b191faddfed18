/*
 * Process-wide entry point to the launcher's SQLite data. getInstance lazily opens
 * LargeLauncher.db through AppDatabaseHelper, builds one DAO session and keeps one DAO per table,
 * and the load and save methods pass straight to those DAOs. close2 closes the shared database and
 * clears the singleton, so the next getInstance reopens it. replaceDatabase swaps a database file
 * on disk and does not use the instance.
 */
package com.valvovex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valvovex.LauncherApplication;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.database.dao.AppCustomizedInfoDao;
import com.valvovex.database.dao.DaoMaster;
import com.valvovex.database.dao.DaoOpenHelper;
import com.valvovex.database.dao.DaoSession;
import com.valvovex.database.dao.ShareRecordDao;
import com.valvovex.database.dao.TimelineFeedDao;
import com.valvovex.database.dao.WidgetContactDao;
import com.valvovex.database.model.AppCustomizedInfo;
import com.valvovex.database.model.TimelineFeed;
import com.valvovex.database.model.WidgetContact;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.util.List;

public class DatabaseManager {

    /**
     * Set only inside the synchronized block of getInstance, and reset to null by close2.
     */
    private static DatabaseManager instance = null;

    private WidgetContactDao widgetContactDao;
    private AppCustomizedInfoDao appCustomizedInfoDao;
    private ShareRecordDao shareRecordDao;
    private TimelineFeedDao timelineFeedDao;

    private DatabaseManager(SQLiteDatabase db) {
        initDaos(db);
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each building an instance.
     */
    public static DatabaseManager getInstance() {
        if(instance == null){
            synchronized (DatabaseManager.class) {
                if(instance == null){
                    instance = new DatabaseManager(null);
                }
            }
        }

        return instance;
    }

    private void initDaos(SQLiteDatabase database) {

        // A null database means the default file is opened; all four DAOs share the one database
        // opened here.
        if(database == null){
            DaoOpenHelper helper = new AppDatabaseHelper(LauncherApplication.getInstance(),
                                                        "LargeLauncher.db",
                                                        null);
            database = helper.getWritableDatabase();
        }

        DaoMaster daoMaster = new DaoMaster(database);

        DaoSession daoSession = daoMaster.newSession();
        widgetContactDao = daoSession.getWidgetContactDao();
        appCustomizedInfoDao = daoSession.getAppCustomizedInfoDao();
        shareRecordDao = daoSession.getShareRecordDao();
        timelineFeedDao = daoSession.getTimelineFeedDao();
    }

    public void close2(){
        // Closing through one DAO closes the database that all four share, so every DAO field is
        // then cleared and the singleton dropped.
        widgetContactDao.getDatabase().close();

        widgetContactDao = null;
        appCustomizedInfoDao = null;
        shareRecordDao = null;
        timelineFeedDao = null;

        instance = null;
    }

    public WidgetContact loadWidgetContact(long id){
        return widgetContactDao.load(id);
    }

    public void saveWidgetContact(WidgetContact contact){
        // Inserts or replaces by appWidgetId, so saving an id that already exists overwrites that
        // row.
        widgetContactDao.insertOrReplace(contact);
    }

    public void deleteWidgetContact(WidgetContact contact){
        widgetContactDao.delete(contact);
    }

    public List<WidgetContact> loadAllWidgetContacts(){
        return widgetContactDao.loadAll();
    }

    public List<AppCustomizedInfo> loadAllAppCustomizedInfos(){
        return appCustomizedInfoDao.loadAll();
    }

    public AppCustomizedInfo loadAppCustomizedInfo(String componentName){
        return appCustomizedInfoDao.load(componentName);
    }

    /**
     * Returns the SQLite row id of the written row; the entity's key itself is its component name.
     */
    public long saveAppCustomizedInfo(AppCustomizedInfo info){
        return appCustomizedInfoDao.insertOrReplace(info);
    }

    public long saveTimelineFeed(TimelineFeed feed){
        return timelineFeedDao.insertOrReplace(feed);
    }

    /**
     * Returns up to size feeds, newest publishTime first. A lastPublishTime above zero pages past
     * it: for example, 1000 returns only feeds published before 1000, while zero or less returns
     * the newest ones.
     */
    public List<TimelineFeed> loadTimelineFeeds(long startId, long lastPublishTime, int size){
        QueryBuilder<TimelineFeed> qb = timelineFeedDao.queryBuilder();

        if (lastPublishTime > 0) {
            qb.where(TimelineFeedDao.Properties.publishTime.lt(lastPublishTime));
        }

        return qb.orderDesc(TimelineFeedDao.Properties.publishTime).limit(size).build().forCurrentThread().list();
    }

    public static void replaceDatabase(Context context, String newDbPath){

        File fNewDb = new File(newDbPath);

        // Nothing happens if the path is missing or is a directory. Otherwise the database named
        // after the file (for example LargeLauncher.db for backup/LargeLauncher.db) is deleted,
        // and the file is then copied into the app's database directory under that name.
        if(fNewDb.exists() && fNewDb.isFile()){
            String dbName = fNewDb.getName();
            context.deleteDatabase(dbName);
            MiscUtils.copyFile(fNewDb, context.getDatabasePath(dbName));
        }
    }
}
