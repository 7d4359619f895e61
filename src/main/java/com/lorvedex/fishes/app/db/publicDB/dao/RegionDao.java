/*
 * Maps Region objects to rows of the REGION table for greenDAO and back. The column order is fixed
 * by the ordinals in Properties (0 to 8): bindValues writes field n to statement position n+1, and
 * both readEntity methods read field n from cursor column offset+n. Any new or reordered column
 * must change all three places and the CREATE TABLE text together. Because _id is an INTEGER
 * PRIMARY KEY, a Region inserted without an id gets SQLite's row id, which updateKeyAfterInsert
 * copies back into the object.
 */
package com.lorvedex.fishes.app.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvedex.fishes.app.db.Property;
import com.lorvedex.fishes.app.db.publicDB.model.Region;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REGION".
*/
public class RegionDao extends AbstractDao<Region, Long> {

    public static final String TABLENAME = "REGION";

    /**
     * Properties of entity Region.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The first argument is the ordinal that positions this column in bindValues and
         * readEntity; only Id is flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Lang = new Property(1, String.class, "lang", false, "LANG");
        public final static Property Hasc = new Property(2, String.class, "hasc", false, "HASC");
        public final static Property EnName = new Property(3, String.class, "enName", false, "EN_NAME");
        public final static Property LocalName = new Property(4, String.class, "localName", false, "LOCAL_NAME");
        public final static Property Last = new Property(5, Integer.class, "last", false, "LAST");
        public final static Property Channel = new Property(6, Integer.class, "channel", false, "CHANNEL");
        public final static Property Waters = new Property(7, Integer.class, "waters", false, "WATERS");
        public final static Property Latlng = new Property(8, String.class, "latlng", false, "LATLNG");
    }


    public RegionDao(DaoConfig config) {
        super(config);
    }
    
    public RegionDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing database does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HASC is UNIQUE, so a plain insert of a second row with the same hasc fails, while
        // insert-or-replace deletes the old row first.
        db.execSQL("CREATE TABLE " + constraint + "\"REGION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LANG\" TEXT," + // 1: lang
                "\"HASC\" TEXT UNIQUE," + // 2: hasc
                "\"EN_NAME\" TEXT," + // 3: enName
                "\"LOCAL_NAME\" TEXT," + // 4: localName
                "\"LAST\" INTEGER," + // 5: last
                "\"CHANNEL\" INTEGER," + // 6: channel
                "\"WATERS\" INTEGER," + // 7: waters
                "\"LATLNG\" INTEGER);"); // 8: latlng
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Region entity) {
        // The statement is reused between entities and a null field is written by leaving its
        // position unbound. Without clearing, a null field would silently keep the previous
        // entity's value.
        stmt.clearBindings();
 
        // Positions are 1-based, one more than the Property ordinal: id is position 1, lang
        // (ordinal 1) is position 2, and latlng (ordinal 8) is position 9.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(2, lang);
        }
 
        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(3, hasc);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(4, enName);
        }
 
        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(5, localName);
        }
 
        // The Integer is unboxed and widened to long, because SQLite binds all integers as 64-bit.
        Integer last = entity.getLast();
        if (last != null) {
            stmt.bindLong(6, last);
        }
 
        Integer channel = entity.getChannel();
        if (channel != null) {
            stmt.bindLong(7, channel);
        }
 
        Integer waters = entity.getWaters();
        if (waters != null) {
            stmt.bindLong(8, waters);
        }
 
        String latlng = entity.getLatlng();
        if (latlng != null) {
            stmt.bindString(9, latlng);
        }
    }

    /**
     * This is the same binding for the Android SQLiteStatement type, and its positions must stay
     * identical to the DatabaseStatement version above.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Region entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(2, lang);
        }
 
        String hasc = entity.getHasc();
        if (hasc != null) {
            stmt.bindString(3, hasc);
        }
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(4, enName);
        }
 
        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(5, localName);
        }
 
        Integer last = entity.getLast();
        if (last != null) {
            stmt.bindLong(6, last);
        }
 
        Integer channel = entity.getChannel();
        if (channel != null) {
            stmt.bindLong(7, channel);
        }
 
        Integer waters = entity.getWaters();
        if (waters != null) {
            stmt.bindLong(8, waters);
        }
 
        String latlng = entity.getLatlng();
        if (latlng != null) {
            stmt.bindString(9, latlng);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block. offset lets the entity start
        // later in a wider cursor, such as a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Region readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes Java null rather than 0 or
        // an empty string.
        Region entity = new Region( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lang
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hasc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // enName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // last
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // channel
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // waters
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // latlng
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Region entity, int offset) {
        // This refills an existing object in place, column by column, in the same order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLang(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHasc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLast(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setChannel(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setWaters(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setLatlng(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Region entity, long rowId) {
        // The object keeps the row id SQLite chose, so later updates or deletes of this object
        // address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Region entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean hasKey(Region entity) {
        // A null id tells greenDAO that the object has no row yet, so an insert lets SQLite assign
        // the id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing Region rows.
        return true;
    }
    
}
