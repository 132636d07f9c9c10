// Stand-in for LitePal's LitePalSupport: save() inserts the model on its first call, filling its id
// field, and updates the same row after that.
package org.litepal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

/**
 * Fields are read reflectively; an update matching no row falls through to an insert, whose -1
 * result means failure.
 */
public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : LitePal.fields(getClass())) {
                Object value = field.get(this);
                if (field.getName().equals("id")) idField = field;
                else if (value == null) values.putNull(field.getName());
                else if (value instanceof String) values.put(field.getName(), (String) value);
                else values.put(field.getName(), ((Number) value).longValue());
            }
            SQLiteDatabase database = LitePal.database(getClass());
            String table = LitePal.table(getClass());
            long id = idField.getLong(this);
            if (id > 0 && database.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
                return true;
            }
            id = database.insert(table, null, values);
            idField.setLong(this, id);
            return id != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
