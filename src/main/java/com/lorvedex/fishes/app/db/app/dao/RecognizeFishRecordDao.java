/*
 * Maps RecognizeFishRecord objects to rows of table RECOGNIZE_FISH_RECORD through greenDAO's
 * AbstractDao, keyed by the Long createtime. Each of the 14 columns has one fixed ordinal that
 * appears in four places: its position in the CREATE TABLE statement, its Properties entry, its
 * cursor offset in the read methods, and its bind slot (ordinal plus one) in both bindValues
 * overloads. Adding or moving a column means changing createTable, Properties, both bindValues and
 * both readEntity methods together. A null key and null texts are skipped on bind and read back as
 * null; the numeric columns are NOT NULL primitives.
 */
package com.lorvedex.fishes.app.db.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvedex.fishes.app.db.Property;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECOGNIZE_FISH_RECORD" of RecognizeFishRecord.db. The key is the record's
 * creation time.
 */
public class RecognizeFishRecordDao extends AbstractDao<RecognizeFishRecord, Long> {

    /**
     * The same name the CREATE and DROP statements quote.
     */
    public static final String TABLENAME = "RECOGNIZE_FISH_RECORD";

    /**
     * Properties of entity RecognizeFishRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names. Each ordinal is the column's
     * place in createTable, the cursor offset and the bind slot minus one.
     */
    public static class Properties {
        /**
         * Createtime alone has a boxed Long type, matching the one column that may still be null
         * before insert.
         */
        public final static Property Createtime = new Property(0, Long.class, "createtime", true, "CREATETIME");
        public final static Property Recognizeid = new Property(1, long.class, "recognizeid", false, "RECOGNIZEID");
        public final static Property Userno = new Property(2, long.class, "userno", false, "USERNO");
        public final static Property FishesId = new Property(3, long.class, "fishesId", false, "FISHES_ID");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Latin = new Property(5, String.class, "latin", false, "LATIN");
        public final static Property Img = new Property(6, String.class, "img", false, "IMG");
        public final static Property ImgLocalPath = new Property(7, String.class, "imgLocalPath", false, "IMG_LOCAL_PATH");
        public final static Property Poslocation = new Property(8, String.class, "poslocation", false, "POSLOCATION");
        public final static Property Hasc = new Property(9, String.class, "hasc", false, "HASC");
        public final static Property Rate = new Property(10, String.class, "rate", false, "RATE");
        public final static Property Photosize = new Property(11, String.class, "photosize", false, "PHOTOSIZE");
        public final static Property Delflag = new Property(12, int.class, "delflag", false, "DELFLAG");
        public final static Property PostId = new Property(13, int.class, "postId", false, "POST_ID");
    }


    /**
     * Builds a DAO without a session; DaoSession uses the two-argument form below.
     */
    public RecognizeFishRecordDao(DaoConfig config) {
        super(config);
    }

    public RecognizeFishRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the statement does nothing;
        // DaoMaster's OpenHelper passes false on first creation.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes CREATETIME an alias of SQLite's rowid. Every other numeric
        // column is NOT NULL, while the seven text columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RECOGNIZE_FISH_RECORD\" (" + //
                "\"CREATETIME\" INTEGER PRIMARY KEY ," + // 0: createtime
                "\"RECOGNIZEID\" INTEGER NOT NULL ," + // 1: recognizeid
                "\"USERNO\" INTEGER NOT NULL ," + // 2: userno
                "\"FISHES_ID\" INTEGER NOT NULL ," + // 3: fishesId
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 4: updateTime
                "\"LATIN\" TEXT," + // 5: latin
                "\"IMG\" TEXT," + // 6: img
                "\"IMG_LOCAL_PATH\" TEXT," + // 7: imgLocalPath
                "\"POSLOCATION\" TEXT," + // 8: poslocation
                "\"HASC\" TEXT," + // 9: hasc
                "\"RATE\" TEXT," + // 10: rate
                "\"PHOTOSIZE\" TEXT," + // 11: photosize
                "\"DELFLAG\" INTEGER NOT NULL ," + // 12: delflag
                "\"POST_ID\" INTEGER NOT NULL );"); // 13: postId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper passes true on upgrade, so a missing table does not make the drop fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOGNIZE_FISH_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings comes first because the statement is reused: a slot left unbound for a null
     * value must not keep the previous entity's value.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, RecognizeFishRecord entity) {
        stmt.clearBindings();

        Long createtime = entity.getCreatetime();
        // A null key leaves slot 1 unbound, so NULL is inserted and SQLite assigns a row id, which
        // updateKeyAfterInsert copies back.
        if (createtime != null) {
            stmt.bindLong(1, createtime);
        }
        // Slots are ordinal plus one: recognizeid (ordinal 1) goes to slot 2, and postId (ordinal
        // 13) to slot 14.
        stmt.bindLong(2, entity.getRecognizeid());
        stmt.bindLong(3, entity.getUserno());
        stmt.bindLong(4, entity.getFishesId());
        stmt.bindLong(5, entity.getUpdateTime());
        // Text slots 6 to 12 go through bindString, which skips nulls.
        bindString(stmt, 6, entity.getLatin());
        bindString(stmt, 7, entity.getImg());
        bindString(stmt, 8, entity.getImgLocalPath());
        bindString(stmt, 9, entity.getPoslocation());
        bindString(stmt, 10, entity.getHasc());
        bindString(stmt, 11, entity.getRate());
        bindString(stmt, 12, entity.getPhotosize());
        stmt.bindLong(13, entity.getDelflag());
        stmt.bindLong(14, entity.getPostId());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RecognizeFishRecord entity) {
        // Same slots as the DatabaseStatement overload above.
        stmt.clearBindings();

        Long createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(1, createtime);
        }
        stmt.bindLong(2, entity.getRecognizeid());
        stmt.bindLong(3, entity.getUserno());
        stmt.bindLong(4, entity.getFishesId());
        stmt.bindLong(5, entity.getUpdateTime());
        // Lists the seven text getters in column order so index i lands in slot 6 + i: latin goes
        // to 6 and photosize to 6 + 6 = 12. This order must follow Properties.
        String[] texts = {entity.getLatin(), entity.getImg(), entity.getImgLocalPath(),
                entity.getPoslocation(), entity.getHasc(), entity.getRate(), entity.getPhotosize()};
        for (int i = 0; i < texts.length; i++) {
            // Nulls are skipped, and clearBindings above leaves those slots as NULL.
            if (texts[i] != null) {
                stmt.bindString(6 + i, texts[i]);
            }
        }
        stmt.bindLong(13, entity.getDelflag());
        stmt.bindLong(14, entity.getPostId());
    }

    /** A null text is left unbound and so written as NULL. */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * The key sits in the first column of the row segment starting at offset. It is checked with
     * isNull first because getLong cannot return null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds the entity through its 14-argument constructor, so argument order must follow the
     * ordinals. Text columns map NULL to null through isNull, while numeric ones are read directly
     * since the schema forbids NULL there.
     */
    @Override
    public RecognizeFishRecord readEntity(Cursor cursor, int offset) {
        RecognizeFishRecord entity = new RecognizeFishRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // createtime
                cursor.getLong(offset + 1), // recognizeid
                cursor.getLong(offset + 2), // userno
                cursor.getLong(offset + 3), // fishesId
                cursor.getLong(offset + 4), // updateTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // latin
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // img
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imgLocalPath
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // poslocation
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hasc
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rate
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // photosize
                cursor.getInt(offset + 12), // delflag
                cursor.getInt(offset + 13) // postId
        );
        return entity;
    }

    /**
     * Fills an existing entity in place from the same offsets as the constructor path, for example
     * when an entity is refreshed from its row.
     */
    @Override
    public void readEntity(Cursor cursor, RecognizeFishRecord entity, int offset) {
        entity.setCreatetime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecognizeid(cursor.getLong(offset + 1));
        entity.setUserno(cursor.getLong(offset + 2));
        entity.setFishesId(cursor.getLong(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
        entity.setLatin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImgLocalPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPoslocation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHasc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhotosize(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDelflag(cursor.getInt(offset + 12));
        entity.setPostId(cursor.getInt(offset + 13));
    }

    /** CREATETIME is an INTEGER PRIMARY KEY, so the row id is the key: a record saved without a
     * time gets the row id as its time. */
    @Override
    protected Long updateKeyAfterInsert(RecognizeFishRecord entity, long rowId) {
        // Example: saving a record with a null createtime into a table whose highest key is 41
        // usually yields rowId 42, which becomes its createtime. A record saved with createtime
        // 500 gets rowId 500, so its value stays the same.
        entity.setCreatetime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecognizeFishRecord entity) {
        // A null entity gives null rather than throwing; otherwise the result is its createtime,
        // which stays null until the record is inserted.
        if (entity != null) {
            return entity.getCreatetime();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(RecognizeFishRecord entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument; false means
        // the record has no key yet.
        return entity.getCreatetime() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
