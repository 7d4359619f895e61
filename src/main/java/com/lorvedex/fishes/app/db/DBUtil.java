/*
 * Opens and caches three greenDAO databases in static fields: the plain RecognizeFishRecord.db and
 * the encrypted public_db and RecognizeBase.db. Each session getter first builds any missing
 * master from Global.CONTEXT, then creates its session once. Exceptions are caught, so any getter
 * can return null, and the next call tries again. handlerDataBase compares the stored schema
 * version with databaseversion, deletes stale database files and stores the new version;
 * delDataBase deletes one file, guarded by a shared overwrite flag in MyPreferences.
 */
package com.lorvedex.fishes.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvedex.fishes.app.db.app.dao.DaoMaster;
import com.lorvedex.fishes.app.db.app.dao.DaoSession;
import com.lorvedex.fishes.app.db.publicDB.dao.PublicDaoMaster;
import com.lorvedex.fishes.app.db.publicDB.dao.PublicDaoSession;
import com.lorvedex.fishes.app.db.publicDB.dao.RecognizeFishDaoMaster;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.io.File;

import org.greenrobot.greendao.database.Database;

/**
 * DBUtil - - 数据库工具类<br/>
 */
public class DBUtil {



    /**
     * Holds no state: every other member is static and works without calling getInstance.
     */
    private static DBUtil instance = null;

    private static DaoSession recognizeFishDaoSession;

    /**
     * Typed as DaoMaster, the record database's master class, though getFishRecognizeDaoMaster
     * builds it over the encrypted RecognizeBase.db.
     */
    private static DaoMaster recognizeFishDaoMaster;

    private static DaoMaster daoMaster = null;

    private static DaoSession daoSession = null;

    private static PublicDaoMaster publicDaoMaster;

    private static PublicDaoSession publicDaoSession;

    /**
     * Written to preferences by handlerDataBase after cleanup; a stored value equal to it hits
     * case 8, which deletes nothing.
     */
    private static final int databaseversion = 8;

    private static String tag = DBUtil.class.getSimpleName();

    public static DBUtil getInstance() {
        if (instance == null) {
            instance = new DBUtil();
        }
        return instance;
    }

    /**
     * 获取识别记录数据库
     */
    public static DaoMaster getDaoMaster(Context context) {
        // If opening fails the exception is printed, daoMaster stays null and null is returned;
        // the next call tries again.
        if (daoMaster == null) {
            try {
                // greenDAO's DevOpenHelper drops and recreates every table when the schema version
                // rises, so record rows do not survive an upgrade.
                DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "RecognizeFishRecord.db");
                SQLiteDatabase db = helper.getWritableDatabase();
                daoMaster = new DaoMaster(db);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession() {
        try {
            // If getDaoMaster returns null, newSession throws, the empty catch swallows it, and
            // null is returned until a later call succeeds.
            if (daoSession == null) {
                if (daoMaster == null) {
                    daoMaster = DBUtil.getDaoMaster(Global.CONTEXT);
                }
                daoSession = daoMaster.newSession();
            }
        } catch (Exception e) {
        }

        return daoSession;
    }


    /**
     * 获取publicDao数据库
     */
    public static PublicDaoMaster getPublicDaoMaster(Context context) {
        if (publicDaoMaster == null) {
            try {
                PublicDaoMaster.EncryptedDevOpenHelper helper = new PublicDaoMaster.EncryptedDevOpenHelper(context, "public_db");
                Database database = helper.getEncryptedWritableDb("PUBLIC_DB_KEY_PLACEHOLDER");
                Loger.i(tag, "-------getpublicDaoMaster----");
                // Tables are created only when this flag is set. With ifNotExists false, the
                // CREATE TABLE statements fail on tables that already exist; the catch logs it and
                // publicDaoMaster stays null.
                if (PublicDaoMaster.isCreateAllTables){
                    Loger.i(tag, "-------创建表----");
                    PublicDaoMaster.createAllTables(database,false);
                }
                publicDaoMaster = new PublicDaoMaster(database);
            } catch (Exception e) {
                Loger.i(tag, "-------异常----");
            }
        }
        return publicDaoMaster;
    }


    /**
     * 获取fishRecognize数据库
     */
    public static DaoMaster getFishRecognizeDaoMaster(Context context) {
        if (recognizeFishDaoMaster == null) {
            try {
                RecognizeFishDaoMaster.EncryptedDevOpenHelper helper = new RecognizeFishDaoMaster.EncryptedDevOpenHelper(context, "RecognizeBase.db");
                Database database = helper.getEncryptedWritableDb("RECOGNIZE_DB_KEY_PLACEHOLDER");
                Loger.i(tag, "-------getpublicDaoMaster----");
                // Reads the PublicDaoMaster flag, so one flag controls table creation for both
                // encrypted databases.
                if (PublicDaoMaster.isCreateAllTables){
                    Loger.i(tag, "-------创建表----");
                    RecognizeFishDaoMaster.createAllTables(database,false);
                }
                recognizeFishDaoMaster = new DaoMaster(database);
            } catch (Exception e) {
                Loger.i(tag, "-------异常----" + e.getMessage());
            }
        }
        return recognizeFishDaoMaster;
    }

    public static PublicDaoSession getPublicDaoSession() {
        try {
            if (publicDaoSession == null) {
                if (publicDaoMaster == null) {
                    publicDaoMaster = DBUtil.getPublicDaoMaster(Global.CONTEXT);
                }
                publicDaoSession = publicDaoMaster.newSession();
            }
        } catch (Exception e) {
        }

        return publicDaoSession;
    }

    public static DaoSession getFishRecognizelicDaoSession() {
        try {
            if (recognizeFishDaoSession == null) {
                if (recognizeFishDaoMaster == null) {
                    recognizeFishDaoMaster = DBUtil.getFishRecognizeDaoMaster(Global.CONTEXT);
                }
                recognizeFishDaoSession = recognizeFishDaoMaster.newSession();
            }
        } catch (Exception e) {
        }

        return recognizeFishDaoSession;
    }

    /**
     * Deletes public_db only if it exists and the overwrite flag is still false, then sets the
     * flag either way, so later calls never delete it again.
     */
    public static void delDataBase() {
        File f = new File(Global.APP_DB_PATH, "public_db");
        // 数据库存在且尚未被覆盖时删除
        if (f.exists() && MyPreferences.getOverwriteDataBase() == false) {
            boolean b_del = f.delete();
            Loger.i(tag, "-------//数据库存在 或者需要更新----");
        } else {
            Loger.i(tag, "-------//数据库不存在 -或者已经是新的---");
        }
        MyPreferences.setOverwriteDataBase();
    }

    /**
     * Uses the same flag as the no-argument version, so once either has run, these methods delete
     * no other named file.
     */
    public static void delDataBase(String dbname) {
        File f = new File(Global.APP_DB_PATH, dbname);
        // 数据库存在且尚未被覆盖时删除
        if (f.exists() && MyPreferences.getOverwriteDataBase() == false) {
            boolean b_del = f.delete();
            Loger.i(tag, "-------//数据库存在 或者需要更新----");
        } else {
            Loger.i(tag, "-------//数据库不存在 -或者已经是新的---");
        }
        MyPreferences.setOverwriteDataBase();
    }


    /**
     * Resets the stored sync times and the four Sync markers to zero first, even when f is
     * missing, and again for every entry reached by recursion.
     */
    private static void delFile(File f) {
        MyPreferences.setRecordChangeTime(0L);
        MyPreferences.setSyncSpeciesMlInTmpTimes(0L);
        MyPreferences.setSyncSpeciesInTmpTimes(0L);
        MyPreferences.setMessageByName("SyncLabelMl", "0");
        MyPreferences.setMessageByName("SyncLabel", "0");
        MyPreferences.setMessageByName("SyncSpeciesMl", "0");
        MyPreferences.setMessageByName("SyncSpecies", "0");


        if (!f.exists())
            return;
        Loger.i(tag, "del " + f.getAbsolutePath());
        // The recursion deletes the files inside a directory but never the directory entries
        // themselves.
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (File file : files) {
                delFile(file);
            }
        } else
            f.delete();
    }

    /**
     * Only logs every path under f, depth first; it deletes nothing.
     */
    private static void listFile(File f) {
        Loger.i(tag, "listFile " + f.getAbsolutePath());
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (File file : files) {
                listFile(file);
            }
        }
    }

    /**
     * Examples: a stored 7 deletes RecognizeBase.db only; a stored 8 keeps everything; a stored 0,
     * 1 or 5, or any unlisted value such as 3 or 9, empties the whole APP_DB_PATH tree.
     */
    public static void handlerDataBase() {
        int databaseVersion = MyPreferences.getDataBaseVersion();
        switch (databaseVersion) {
            case 6:
            case 7:
                delFile(new File(Global.APP_DB_PATH, "RecognizeBase.db"));
                break;
            case 8:
                break;
            case 0:
            case 1:
            case 5:
            default:
                delFile(new File(Global.APP_DB_PATH));
        }
        // Runs after every branch, so cleanup happens once per stored version and the next start
        // hits case 8.
        MyPreferences.setDataBaseVersion(databaseversion);
    }

}
