/*
 * Maps the COUNTRY_CODE table to CountryCode objects through greenDAO, which has no key column.
 * bindValues copies an entity's seven strings into an insert or update statement in column order.
 * readEntity reads a cursor row back into the same fields. The key methods all report that there
 * is no key, so greenDAO never identifies a row by a key.
 */
package com.lorvedex.fishes.app.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COUNTRY_CODE". The table has no key column, so rows are read and written by
 * their fields only.
 */
public class CountryCodeDao extends AbstractDao<CountryCode, Void> {

    /**
     * greenDAO reads this constant and Properties to register the DAO, so they must stay in step
     * with the column names used in the SQL.
     */
    public static final String TABLENAME = "COUNTRY_CODE";

    /**
     * Properties of entity CountryCode. Each ordinal is the column offset and the bind slot minus
     * one.
     */
    public static class Properties {
        /**
         * Every column is a String and none is a primary key (the fourth argument is false), which
         * matches the Void key type of the DAO.
         */
        public final static Property Idd = new Property(0, String.class, "idd", false, "IDD");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property En = new Property(2, String.class, "en", false, "EN");
        public final static Property Zh_CN = new Property(3, String.class, "zh_CN", false, "ZH_CN");
        public final static Property Zh_TW = new Property(4, String.class, "zh_TW", false, "ZH_TW");
        public final static Property Ja = new Property(5, String.class, "ja", false, "JA");
        public final static Property Pinyin = new Property(6, String.class, "pinyin", false, "PINYIN");
    }

    public CountryCodeDao(DaoConfig config) {
        super(config);
    }

    public CountryCodeDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, CountryCode entity) {
        // greenDAO reuses its statements, and null fields below are skipped. Without clearing, a
        // null ja after a row whose ja was "x" would insert "x" again instead of NULL.
        stmt.clearBindings();
        // The array order must match the Properties ordinals: idd goes to slot 1 and pinyin to
        // slot 7. Reordering it writes values into the wrong columns.
        String[] values = {entity.getIdd(), entity.getCode(), entity.getEn(), entity.getZh_CN(),
                entity.getZh_TW(), entity.getJa(), entity.getPinyin()};
        for (int i = 0; i < values.length; i++) {
            // A null field leaves its slot unbound, which after clearBindings means SQL NULL.
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CountryCode entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is ever read from the cursor.
        return null;
    }

    @Override
    public CountryCode readEntity(Cursor cursor, int offset) {
        CountryCode entity = new CountryCode();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CountryCode entity, int offset) {
        // offset is where this entity's columns start in the cursor row. Each column is read at
        // offset plus its ordinal, and a NULL column becomes a null field rather than an empty
        // string.
        entity.setIdd(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZh_CN(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZh_TW(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJa(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Void updateKeyAfterInsert(CountryCode entity, long rowId) {
        // rowId is ignored because the entity has no key field to store it in.
        return null;
    }

    @Override
    public Void getKey(CountryCode entity) {
        return null;
    }

    @Override
    protected boolean hasKey(CountryCode entity) {
        // Returns false for every entity, in step with getKey always returning null.
        return false;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // true is consistent with the three-argument readEntity, which refills an existing
        // instance through its setters.
        return true;
    }
}
