// Stand-in for SQLCipher's net.sqlcipher.Cursor: the cursor type its SQLiteDatabase.rawQuery
// returns, an android.database.Cursor (greenDAO's EncryptedDatabase hands it on as one).
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
