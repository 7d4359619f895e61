// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper, as greenDAO 3.3.0's
// SqlCipherEncryptedHelper extends it: opens the named database of the context through Android's
// own SQLiteOpenHelper, with its create/upgrade/open callbacks coming to this helper's, and hands
// it out as a net.sqlcipher SQLiteDatabase. The password is accepted and not applied.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    private final Delegate delegate;
    private SQLiteDatabase wrapped;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The cursor factory is dropped and Android's helper gets null instead, unlike SQLCipher's
        // helper, which opens the database with the factory it is given.
        this.delegate = new Delegate(context, name, version);
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }

    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return wrap(delegate.getWritableDatabase());
    }

    public synchronized SQLiteDatabase getWritableDatabase(char[] password) {
        return wrap(delegate.getWritableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return wrap(delegate.getReadableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase(char[] password) {
        return wrap(delegate.getReadableDatabase());
    }

    public synchronized void close() {
        delegate.close();
        wrapped = null;
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (wrapped == null || wrapped.rawDb() != db) wrapped = new SQLiteDatabase(db);
        return wrapped;
    }

    private final class Delegate extends android.database.sqlite.SQLiteOpenHelper {
        Delegate(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(android.database.sqlite.SQLiteDatabase db) {
            SQLiteOpenHelper.this.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
            SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(android.database.sqlite.SQLiteDatabase db) {
            SQLiteOpenHelper.this.onOpen(wrap(db));
        }
    }
}
