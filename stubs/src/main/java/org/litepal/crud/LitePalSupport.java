/*
 * Stand-in for the LitePal library (org.litepal), which no registry serves: the base class of the
 * stored models. save() inserts a new row or rewrites the row the model came from, update(id)
 * rewrites the row with that key, delete() removes the model's row. All go to the SQLite database
 * that org.litepal.LitePal opens.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Key of the row this model was saved to or read from; 0 while not saved.
     */
    long baseObjId;

    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        ModelTable table = ModelTable.of(getClass(), db);
        ContentValues values = table.toValues(this);
        if (baseObjId > 0) {
            int rows = db.update(table.name, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            if (rows > 0) {
                table.setId(this, baseObjId);
                return true;
            }
        }
        long id = db.insert(table.name, null, values);
        if (id == -1) {
            return false;
        }
        table.setId(this, id);
        return true;
    }

    public int update(long id) {
        SQLiteDatabase db = LitePal.getDatabase();
        ModelTable table = ModelTable.of(getClass(), db);
        return db.update(table.name, table.toValues(this), "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        ModelTable table = ModelTable.of(getClass(), db);
        int rows = db.delete(table.name, "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
