/*
 * Opens the recognition database by copying the bundled "RecognizeBase.db" asset into
 * Global.APP_DB_PATH on first use, rather than creating tables. The open helper's wrapped context
 * sends path lookups and opens to that directory. When the file is missing, getDatabasePath
 * creates it, fills it with copyDataBase and records the outcome in the static isCreateAllTables
 * flag. Sessions are PublicDaoSession objects built from the configuration map that the registered
 * DAO classes fill. Schema creation and upgrade callbacks only log, so the copied file must
 * already contain every table the DAOs read.
 */
package com.lorvedex.fishes.app.db.publicDB.dao;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class RecognizeFishDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1008;

    public static String tag = "RecognizeFishDaoMaster";

    public static void createAllTables(Database db, boolean ifNotExists) {
        Loger.i(tag, "---------创建表");
    }


    public RecognizeFishDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which PublicDaoSession reads by DAO class. The
        // CountryCode, Region, AdministrationModel and NewResourcesBean DAOs must be in it for
        // newSession to succeed.
        registerDaoClass(FishDetailDao.class);
        registerDaoClass(CountryCodeDao.class);
        registerDaoClass(RegionDao.class);
        registerDaoClass(AdministrationModelDao.class);
        registerDaoClass(NewResourcesBeanDao.class);
    }

    public PublicDaoSession newSession() {
        // Every session gets its own cloned configurations, so entities cached in one session are
        // not seen by another.
        return new PublicDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public PublicDaoSession newSession(IdentityScopeType type) {
        return new PublicDaoSession(db, type, daoConfigMap);
    }

    /** Opens the database from Global.APP_DB_PATH, copying the bundled one from assets when it is missing. */
    public static abstract class EncryptedOpenHelper extends DatabaseOpenHelper {
        public EncryptedOpenHelper(Context context, String name) {
            // The helper hands this wrapper to Android's open helper, which resolves or opens the
            // file through the methods overridden here; that is where the copy is triggered.
            super(new ContextWrapper(context){
                @Override
                public File getDatabasePath(String dbName) {
                    // Cleared before the checks so that an existing file leaves it false.
                    isCreateAllTables = false;
                    File dirFile = new File(Global.APP_DB_PATH);
                    if(!dirFile.exists()){
                        dirFile.mkdirs();
                    }
                    File dbFile = new File(Global.APP_DB_PATH,dbName);
                    if(!dbFile.exists()){
                        //数据库不存在
                        try {
                            Loger.i(tag,"---------dbFile不存在"+"------------dbFile："+dbFile.getPath());
                            // The empty file is made first and then overwritten by copyDataBase.
                            // If the copy fails, the file is deleted and opening fails, so the
                            // copy is tried again next time.
                            if(dbFile.createNewFile()){
                                try{
                                    Loger.i(tag,"复制数据ku--");
                                    isCreateAllTables = copyDataBase();
                                    Loger.i(tag,"复制数据ku--:"+isCreateAllTables);
                                }catch (Exception e){
                                    Loger.i(tag,"复制数据异常--："+e.toString());
                                    e.printStackTrace();
                                    dbFile.delete();
                                    throw new RuntimeException(e);
                                }

                                return dbFile;
                            }else{
                                Loger.i(tag,"创建文件");
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Without a copy, because the file appeared before createNewFile or
                        // createNewFile threw IOException, the full path is resolved by the
                        // wrapped context.
                        return super.getDatabasePath(dbFile.getPath());
                    }else{
                        isCreateAllTables = false;
                        Loger.i(tag,dbName+"---------dbFile存在"+"------------dbFile："+dbFile.getPath());
                        return super.getDatabasePath(dbFile.getPath());
                    }

                }

                @Override
                public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                                           SQLiteDatabase.CursorFactory factory) {
                    Loger.i(tag,"-----openOrCreateDatabase2.3");
                    File dbFile = new File(Global.APP_DB_PATH,name);
                    if(!dbFile.exists()){
                        // Calling getDatabasePath here runs the copy before opening, so the
                        // database that is opened holds the asset's content rather than an empty
                        // file.
                        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name),null);
                    }else {
                        // An existing file is opened in place, so a database that was already
                        // copied is never replaced.
                        return SQLiteDatabase.openDatabase(dbFile.getPath(),factory,mode);
                    }
                }

                @Override
                public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                                           SQLiteDatabase.CursorFactory factory,
                                                           DatabaseErrorHandler errorHandler) {
                    Loger.i(tag,"------openOrCreateDatabase4.0");
                    File dbFile = new File(Global.APP_DB_PATH,name);
                    if(!dbFile.exists()){
                        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name),null);
                    }else {
                        return SQLiteDatabase.openDatabase(dbFile.getPath(),factory,mode);
                    }
                }
            }, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only if the opened file reports version 0, and nothing is created.
            Loger.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
        }
    }

    /**
     * Concrete helper to instantiate; it adds the onUpgrade callback to the abstract base.
     */
    public static class EncryptedDevOpenHelper extends EncryptedOpenHelper {
        Context context;
        public EncryptedDevOpenHelper(Context context, String name) {
            super(context, name);
            this.context = context;
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs when the file's version is below SCHEMA_VERSION and leaves the data untouched;
            // only a message is logged.
            Loger.i(tag,
                    "------Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        }
    }

    public static boolean isCreateAllTables = false;

    /**
     * Streams the "RecognizeBase.db" asset to APP_DB_PATH/RecognizeBase.db. It logs the estimate
     * from available() before copying and the count actually written afterwards.
     */
    public static boolean copyDataBase() throws IOException {
        Loger.i(tag,"----数据库开始复制");
        String outFileName = Global.APP_DB_PATH+File.separator+"RecognizeBase.db";
        // Opening the output first truncates any existing file. The nested finally blocks close
        // both streams even when a read or write throws.
        OutputStream myOutput = new FileOutputStream(outFileName);
        int length = 0,sum = 0;
        try {
        InputStream myInput = Global.CONTEXT.getAssets().open("RecognizeBase.db");
        try {
        Loger.i(tag,"----数据库已经复制="+myInput.available());
        byte[] buffer = new byte[1024];
        // sum counts the bytes written. For a 2500-byte asset the reads give 1024, 1024 and 452,
        // so sum ends at 2500; the loop ends when read returns -1.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
            sum+=length;
        }
        myOutput.flush();
        } finally {
        myInput.close();
        }
        } finally {
        myOutput.close();
        }
        Loger.i(tag,"----数据库已经复制="+sum);
        // Reached only after a complete copy, so true means the file is fully written; any failure
        // throws instead.
        return true;
    }

}
