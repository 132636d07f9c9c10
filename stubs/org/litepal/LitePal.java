// Stand-in for LitePal (org.litepal), which no registry serves: one SQLite table per model class,
// a column per field, rows read back through reflection.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        tables.clear();
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = query(modelClass, "id = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    private static <T> List<T> query(Class<T> modelClass, String selection, String[] args) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database(modelClass).query(table(modelClass), null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    // Only String, long and int fields are filled here; boolean, double or Date
                    // fields, which LitePal maps, keep their Java defaults.
                    if (type == String.class) field.set(row, cursor.getString(column));
                    else if (type == long.class) field.setLong(row, cursor.getLong(column));
                    else if (type == int.class) field.setInt(row, cursor.getInt(column));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The stored fields: every instance field of the model class, id included. */
    static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static SQLiteDatabase database(Class<?> modelClass) {
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + table(modelClass)
                    + " (id integer primary key autoincrement");
            for (Field field : fields(modelClass)) {
                if (!field.getName().equals("id")) {
                    sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " text" : " integer");
                }
            }
            database.execSQL(sql.append(")").toString());
        }
        return database;
    }
}
