// Stand-in for LitePal's org.litepal.crud.LitePalSupport: save() writes the model to its table
// (see org.litepal.LitePal). The row id is kept here and, when the model declares an int or long
// field named id, in that field too; a model whose id is above 0 updates that row.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    private transient long baseObjId;

    /**
     * LitePal's save also stores associated models; this one writes only the row's own columns.
     */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value == null || value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else {
                    values.put(field.getName(), ((Number) value).longValue());
                }
            }
            Field idField = LitePal.idField(getClass());
            long id = idField != null ? idField.getLong(this) : baseObjId;
            SQLiteDatabase db = LitePal.database(getClass());
            String table = getClass().getSimpleName();
            if (id > 0) {
                return db.update(table, values, "id=?", new String[]{String.valueOf(id)}) > 0;
            }
            id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            assignBaseObjId(id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets the row id here and in the model's own id field, if it has one. */
    public void assignBaseObjId(long id) {
        baseObjId = id;
        Field idField = LitePal.idField(getClass());
        try {
            if (idField != null && idField.getType() == int.class) {
                idField.setInt(this, (int) id);
            } else if (idField != null) {
                idField.setLong(this, id);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
