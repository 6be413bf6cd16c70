// Stand-in for LitePal (org.litepal.guolindev:core) org.litepal.LitePal: a small object store over
// the platform's SQLite in litepal.db, one table per model class (its simple name) with an
// "id" primary key and a column for each int, long and String field, created on first use.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context context) {
        created.clear();
        // Fixed name and version here; LitePal takes both from litepal.xml.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static FluentQuery where(String conditions, String... args) {
        return new FluentQuery(conditions, args);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(null, null).find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery(null, null).findFirst(modelClass);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return database(modelClass).update(modelClass.getSimpleName(), values, "id=?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> modelClass, long id) {
        return database(modelClass).delete(modelClass.getSimpleName(), "id=?", new String[]{String.valueOf(id)});
    }

    /** conditions[0] is the where clause, the rest its arguments; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database(modelClass).delete(modelClass.getSimpleName(), where, args);
    }

    /** The database, with the model's table created if it is not there yet. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(modelClass)) {
            // An existing table keeps its columns; LitePal adds columns for new fields when the
            // version in litepal.xml is raised.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(modelClass.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    /** The model's own non-static int, long and String fields, except id. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            Class<?> type = field.getType();
            // LitePal also maps boolean, float, double, char and Date fields.
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !field.getName().equals("id")
                    && (type == int.class || type == long.class || type == String.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The model's own id field (int or long), or null when it has none. */
    public static Field idField(Class<?> modelClass) {
        try {
            Field field = modelClass.getDeclaredField("id");
            field.setAccessible(true);
            return field.getType() == int.class || field.getType() == long.class ? field : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndexOrThrow(field.getName());
                if (field.getType() == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (field.getType() == int.class) {
                    field.setInt(model, cursor.getInt(index));
                } else {
                    field.setLong(model, cursor.getLong(index));
                }
            }
            ((org.litepal.crud.LitePalSupport) model).assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
