/*
 * Opens the public database as a ready-made SQLite file copied from the app's assets instead of
 * building its schema. The helper's wrapped context redirects database paths to
 * Global.APP_DB_PATH, and the first time the file is missing it creates it and calls copyDataBase
 * to fill it from the "public_db" asset. The master registers the DAO classes so their
 * configurations exist in daoConfigMap, and newSession hands that map to a PublicDaoSession.
 * createAllTables, onCreate and onUpgrade only log, so the tables and their rows come from the
 * copied file. The static isCreateAllTables records whether the last path lookup performed a copy.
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

public class PublicDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1008;

    public static String tag = "PublicDaoMaster";

    /**
     * Creates no tables, because the schema is expected to be present in the copied database file.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        Loger.i(tag, "---------创建表");
    }


    public PublicDaoMaster(Database db) {
        // Each registered DAO class gets a DaoConfig in daoConfigMap. PublicDaoSession looks its
        // configs up in that map by class, so a DAO it uses that is not registered here makes the
        // session constructor fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(FishDetailDao.class);
        registerDaoClass(CountryCodeDao.class);
        registerDaoClass(RegionDao.class);
        registerDaoClass(AdministrationModelDao.class);
        registerDaoClass(NewResourcesBeanDao.class);
    }

    public PublicDaoSession newSession() {
        // Session scope caches loaded entities by key inside the session, so loading the same row
        // twice returns the same object until the session is cleared.
        return new PublicDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public PublicDaoSession newSession(IdentityScopeType type) {
        return new PublicDaoSession(db, type, daoConfigMap);
    }

    /** Opens the database from Global.APP_DB_PATH, copying the bundled one from assets when it is missing. */
    public static abstract class EncryptedOpenHelper extends DatabaseOpenHelper {
        public EncryptedOpenHelper(Context context, String name) {
            // greenDAO's helper resolves and opens its file through this context. Overriding
            // getDatabasePath and openOrCreateDatabase moves the database out of the default
            // directory and lets the asset copy run before SQLite first touches the file.
            super(new ContextWrapper(context){
                @Override
                public File getDatabasePath(String dbName) {
                    // Reset on every lookup so the flag is true only when this call performed a
                    // copy.
                    isCreateAllTables = false;
                    File dirFile = new File(Global.APP_DB_PATH);
                    // The directory is made first because createNewFile below fails when its
                    // parent is missing.
                    if(!dirFile.exists()){
                        dirFile.mkdirs();
                    }
                    File dbFile = new File(Global.APP_DB_PATH,dbName);
                    if(!dbFile.exists()){
                        //数据库不存在
                        try {
                            Loger.i(tag,"---------dbFile不存在"+"------------dbFile："+dbFile.getPath());
                            // An empty file is created first and then overwritten by the asset
                            // copy. If the copy throws, the empty or partly written file is
                            // deleted and the error is rethrown.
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
                        // Reached when createNewFile returned false because the file already
                        // appeared, or when it threw IOException. In both cases no copy is made,
                        // and the full path is handed to the wrapped context to resolve.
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
                        // For a missing file, getDatabasePath runs first, so the asset copy
                        // happens before the database is opened at the returned location.
                        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name),null);
                    }else {
                        // An existing file is opened directly in APP_DB_PATH, with no copy and no
                        // path lookup.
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
            // Called by the open helper when the file's stored version is 0. Nothing is created
            // here because the copied file already holds the tables.
            Loger.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
        }
    }

    public static class EncryptedDevOpenHelper extends EncryptedOpenHelper {
        Context context;
        public EncryptedDevOpenHelper(Context context, String name) {
            super(context, name);
            this.context = context;
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Called when the stored version is below SCHEMA_VERSION; it only logs, so existing
            // tables and rows are kept.
            Loger.i(tag,
                    "------Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        }
    }

    /**
     * Written by getDatabasePath on every lookup and set from the result of copyDataBase; because
     * it is static, every helper of this class shares it.
     */
    public static boolean isCreateAllTables = false;

    /**
     * Copies the "public_db" asset into APP_DB_PATH/public_db in 1024-byte chunks, overwriting any
     * existing file. It returns true whenever the copy finishes and throws IOException otherwise,
     * so getDatabasePath's flag is true only after a full copy.
     */
    public static boolean copyDataBase() throws IOException {
        Loger.i(tag,"----数据库开始复制");
        String outFileName = Global.APP_DB_PATH+File.separator+"public_db";
        OutputStream myOutput = new FileOutputStream(outFileName);
        try {
            // The output file is already opened and truncated before the asset is opened. If
            // opening the asset fails, the outer finally still closes the output, and the
            // exception reaches getDatabasePath, which deletes the file.
            InputStream myInput = Global.CONTEXT.getAssets().open("public_db");
            try {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the stream, which stops the loop; a 2500-byte
                // asset is written as 1024, 1024 and 452 bytes.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                myInput.close();
            }
        } finally {
            myOutput.close();
        }
        Loger.i(tag,"----数据库已经复制");
        return true;
    }

}
