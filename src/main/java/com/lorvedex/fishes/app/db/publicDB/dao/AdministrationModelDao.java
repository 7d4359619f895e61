/*
 * Maps AdministrationModel objects to rows of the ADMINISTRATION_MODEL SQLite table for greenDAO.
 * Properties lists the eleven columns with their ordinals, createTable and dropTable manage the
 * schema, bindValues writes an entity into a statement, and the readEntity methods rebuild one
 * from a cursor row. All of these share one column order: ordinal n in Properties is cursor column
 * offset + n and statement parameter n + 1, so adding or moving a column means changing every
 * method together. The _id column is the key and is filled in from the row id after an insert.
 */
package com.lorvedex.fishes.app.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvedex.fishes.app.db.Property;
import com.lorvedex.fishes.app.db.publicDB.model.AdministrationModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 常规行政区域
 */
public class AdministrationModelDao extends AbstractDao<AdministrationModel, Long> {

    /**
     * Table name used by greenDAO; createTable and dropTable spell it out again as a quoted
     * literal, so a rename must change all three.
     */
    public static final String TABLENAME = "ADMINISTRATION_MODEL";

    /**默认属性**/
    public static class Properties {

        //_id  行政区域Id
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        //名称英文
        public final static Property enName = new Property(1, String.class, "enName", false, "EN_NAME");
        //名称中文
        public final static Property cnName = new Property(2, String.class, "cnName", false, "CN_NAME");
        //地区本地名称
        public final static Property localName = new Property(3, String.class, "localName", false, "LOCAL_NAME");
        //lastlevel---0 1
        public final static Property last = new Property(4, Integer.class, "last", false, "LAST");
        // 行政区域类型
        public final static Property channel = new Property(5, Integer.class, "channel", false, "CHANNEL");
        //hasc
        public final static Property hasc = new Property(6, String.class, "hasc", false, "HASC");
        //lang
        public final static Property lang = new Property(7, String.class, "lang", false, "LANG");
        //水域
        public final static Property waters = new Property(8, Integer.class, "waters", false, "WATERS");
        //经纬度
        public final static Property latlng = new Property(9, String.class, "latlng", false, "LATLNG");
        //拼音
        public final static Property pinyin = new Property(10, String.class, "pinyin", false, "PINYIN");
    }

    public AdministrationModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a PublicDaoSession; both constructors pass config straight to
     * AbstractDao.
     */
    public AdministrationModelDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }


    /**创建数据库表**/
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY makes _id the SQLite row id alias, and UNIQUE('HASC') rejects
        // a plain insert of a second row with the same HASC value, while rows with NULL HASC do
        // not conflict with each other.
        db.execSQL("CREATE TABLE " + constraint + "'ADMINISTRATION_MODEL' (" + //
                "'_id' INTEGER PRIMARY KEY ," +                      // 0 _id  行政区域Id
                "'EN_NAME' TEXT," +                                 // 1 EN_NAME  名称英文
                "'CN_NAME' TEXT," +                                 // 2 CN_NAME  名称中文
                "'LOCAL_NAME' TEXT," +                              // 3 LOCAL_NAME  地区本地名称
                "'LAST' INTEGER," +                                 // 4 LAST lastlevel---0 1
                "'CHANNEL' INTEGER," +                              // 5 CHANNEL  行政区域类型
                "'HASC' TEXT," +                                    // 6 HASC hasc
                "'LANG' TEXT," +                                    // 7 LANG lang
                "'WATERS' INTEGER," +                               // 8 WATERS 水域
                "'LATLNG' TEXT," +                                  // 9 LATLNG 经纬度
                "'PINYIN' TEXT," +                                  // 10 PINYIN 拼音
                "UNIQUE('HASC') " +
                ")");
    }

    /** 删除数据库表**/
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS ": "") + "'ADMINISTRATION_MODEL'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, AdministrationModel entity) {
        // clearBindings first resets every parameter to NULL, so a field skipped below because it
        // is null is written as NULL rather than a value left from the previous entity bound to
        // this reused statement.
        stmt.clearBindings();

        // Parameters are 1-based, so each field binds at its Properties ordinal plus one; for
        // example, hasc, ordinal 6, binds at 7. A null id leaves _id unbound, so SQLite assigns
        // the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(2, enName);
        }

        String cnName = entity.getCnName();
        if (cnName != null) {
            stmt.bindString(3, cnName);
        }

        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(4, localName);
        }

        Integer last = entity.getLast();
        if (last != null) {
            // Integer fields are auto-unboxed and widened to long for bindLong.
            stmt.bindLong(5, last);
        }

        Integer channel = entity.getChannel();
        if (channel != null) {
            stmt.bindLong(6, channel);
        }

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(7, hasc);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(8, lang);
        }

        Integer waters = entity.getWaters();
        if (waters != null) {
            stmt.bindLong(9, waters);
        }

        String latlng = entity.getLatlng();
        if (latlng != null) {
            stmt.bindString(10, latlng);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(11, pinyin);
        }

    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AdministrationModel entity) {
        // Same binding as the method above, but for Android's SQLiteStatement instead of
        // greenDAO's DatabaseStatement; the two must be kept in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(2, enName);
        }

        String cnName = entity.getCnName();
        if (cnName != null) {
            stmt.bindString(3, cnName);
        }

        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(4, localName);
        }

        Integer last = entity.getLast();
        if (last != null) {
            stmt.bindLong(5, last);
        }

        Integer channel = entity.getChannel();
        if (channel != null) {
            stmt.bindLong(6, channel);
        }

        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(7, hasc);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(8, lang);
        }

        Integer waters = entity.getWaters();
        if (waters != null) {
            stmt.bindLong(9, waters);
        }

        String latlng = entity.getLatlng();
        if (latlng != null) {
            stmt.bindString(10, latlng);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(11, pinyin);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, and each field is read at
        // offset plus its ordinal; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AdministrationModel readEntity(Cursor cursor, int offset) {
        // A NULL LAST, CHANNEL or WATERS column is passed to the constructor as 0, while the
        // in-place readEntity below turns the same NULL into null; for example, a row with LAST
        // NULL gives 0 here but null after a reload into an existing entity.
        AdministrationModel entity = new AdministrationModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // enName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cnName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localName
                cursor.isNull(offset + 4) ? 0 : cursor.getInt(offset + 4), // last
                cursor.isNull(offset + 5) ? 0 : cursor.getInt(offset + 5), // channel
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hasc
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lang
                cursor.isNull(offset + 8) ? 0 : cursor.getInt(offset + 8), // waters
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // latlng
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // pinyin
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdministrationModel entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, including the id, so
        // no value from before the reload survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCnName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocalName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLast(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setChannel(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setHasc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLang(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWaters(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setLatlng(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPinyin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AdministrationModel entity, long rowId) {
        // Called after an insert; because _id is the row id alias, the row id is the key and is
        // stored back on the entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AdministrationModel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean hasKey(AdministrationModel entity) {
        // greenDAO's save() calls update when this returns true and insert otherwise. An entity
        // with an id is updated; one without an id is inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells greenDAO it may write into entity objects, such as the key set in
        // updateKeyAfterInsert.
        return true;
    }
}
