/*
 * Maps NewResourcesBean objects to rows of NEW_RESOURCES_BEAN for greenDAO. Properties fixes each
 * field's ordinal and column, and createTable and dropTable manage the table. The two bindValues
 * overloads write an entity into a prepared statement's parameters, and the readEntity methods
 * rebuild one from a cursor row. All of these share one column order, so the ordinal in
 * Properties, the bind index minus one and the cursor offset must stay in step. After an insert,
 * the generated row id is written back into the entity's key.
 */
package com.lorvedex.fishes.app.db.publicDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvedex.fishes.app.db.publicDB.model.NewResourcesBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// * DAO for table "NEW_RESOURCES_BEAN".
public class NewResourcesBeanDao extends AbstractDao<NewResourcesBean, Long> {

    public static final String TABLENAME = "NEW_RESOURCES_BEAN";

    // * Properties of entity NewResourcesBean.*

    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the column "_idd"; readKey, getKey, hasKey and
         * updateKeyAfterInsert all work on this field.
         */
        public final static Property Idd = new Property(0, Long.class, "idd", true, "_idd");
        public final static Property Rid = new Property(1, String.class, "rid", false, "RID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Status = new Property(4, Integer.class, "status", false, "STATUS");
        public final static Property Updatetime = new Property(5, Long.class, "updatetime", false, "UPDATETIME");
        public final static Property ResourceStr = new Property(6, String.class, "resourceStr", false, "RESOURCE_STR");
    }


    public NewResourcesBeanDao(DaoConfig config) {
        super(config);
    }

    public NewResourcesBeanDao(DaoConfig config, PublicDaoSession daoSession) {
        super(config, daoSession);
    }

    // * Creates the underlying database table.

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _idd is an INTEGER PRIMARY KEY, so it is SQLite's row id and is assigned automatically
        // when inserted as NULL. RID is UNIQUE, so a plain insert of a second row with the same
        // rid fails with a constraint error, while an insert-or-replace overwrites the older row.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_RESOURCES_BEAN\" (" +
                "\"_idd\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: idd
                "\"RID\" TEXT UNIQUE ," + // 1: rid
                "\"TYPE\" TEXT," + // 2: type
                "\"NAME\" TEXT," + // 3: name
                "\"STATUS\" INTEGER," + // 4: status
                "\"UPDATETIME\" INTEGER," + // 5: updatetime
                "\"RESOURCE_STR\" TEXT);"); // 6: resourceStr
    }

    // * Drops the underlying database table.
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_RESOURCES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewResourcesBean entity) {
        // Bindings are cleared first because the statement is reused between entities. A null
        // field is simply not bound, so its parameter stays NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long idd = entity.getIdd();
        if (idd != null) {
            // Parameter indexes are the Properties ordinals plus one, so idd is 1, rid is 2 and so
            // on up to resourceStr at 7. A null idd leaves the key NULL, which lets SQLite pick
            // the next row id.
            stmt.bindLong(1, idd);
        }

        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(2, rid);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }

        Long updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindLong(6, updatetime);
        }

        String resourceStr = entity.getResourceStr();
        if (resourceStr != null) {
            stmt.bindString(7, resourceStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewResourcesBean entity) {
        // Binds exactly as the DatabaseStatement overload does, but for a raw Android statement;
        // the two must change together or rows written through each path will differ.
        stmt.clearBindings();

        Long idd = entity.getIdd();
        if (idd != null) {
            stmt.bindLong(1, idd);
        }

        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(2, rid);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }

        Long updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindLong(6, updatetime);
        }

        String resourceStr = entity.getResourceStr();
        if (resourceStr != null) {
            stmt.bindString(7, resourceStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key is read from the
        // first of them; a NULL key gives null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewResourcesBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's field order, and each column is read at offset plus
        // ordinal. For example, with offset 7, as when these columns follow seven others in a
        // joined row, status is read from column 11. Each NULL column becomes a null field.
        NewResourcesBean entity = new NewResourcesBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idd
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // status
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // updatetime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // resourceStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewResourcesBean entity, int offset) {
        // Fills an existing object instead of making a new one, overwriting every field and
        // setting to null those whose columns are NULL.
        entity.setIdd(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUpdatetime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setResourceStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewResourcesBean entity, long rowId) {
        // Because _idd aliases the row id, the rowId returned by the insert is the new key; it is
        // stored in the entity so that later updates and deletes can find the row.
        entity.setIdd(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewResourcesBean entity) {
        if (entity != null) {
            return entity.getIdd();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewResourcesBean entity) {
        // Unlike getKey, this dereferences the entity without a null check, so callers must pass
        // an object.
        return entity.getIdd() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
