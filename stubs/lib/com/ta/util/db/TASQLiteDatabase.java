/*
 * A small working replacement, written for this project, of TASQLiteDatabase of the ThinkAndroid
 * library (com.ta), because no package registry serves that library.
 */
package com.ta.util.db;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A small reflection ORM. A class is stored in the table named by its simple name in lower case,
 * with an "_id INTEGER PRIMARY KEY AUTOINCREMENT" column and one column per non-static declared
 * field, named as the field. Fields may be String, int, long, boolean, float or double (or their
 * boxes): INTEGER columns hold int, long and boolean (1/0), REAL ones float and double, TEXT ones
 * the rest. A TEXT column makes SQLite compare a bare number as text, so xinFangID=123 matches the
 * stored "123" just as xinFangID='123' does (not so "0123", nor numbers beyond 64 bits).
 */
public class TASQLiteDatabase {
    private final SQLiteDatabase db;

    TASQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean hasTable(Class<?> table) {
        Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name=?",
                new String[] {tableName(table)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void creatTable(Class<?> table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName(table))
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(table)) {
            sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    /** Inserts one row holding the entity's field values; true if it was inserted. */
    public boolean insert(Object entity) {
        List<Field> fields = columns(entity.getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field field : fields) {
            names.append(names.length() > 0 ? ", " : "").append(field.getName());
            marks.append(marks.length() > 0 ? ", ?" : "?");
        }
        SQLiteStatement statement = db.compileStatement("INSERT INTO " + tableName(entity.getClass())
                + " (" + names + ") VALUES (" + marks + ")");
        try {
            for (int i = 0; i < fields.size(); i++) {
                // binds null, numbers, booleans (as 1/0) and the rest as text
                DatabaseUtils.bindObjectToProgram(statement, i + 1, fields.get(i).get(entity));
            }
            return statement.executeInsert() != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            statement.close();
        }
    }

    /**
     * The matching rows as new instances (made with the no-argument constructor), in insertion
     * order unless orderBy says otherwise. where, groupBy, having, orderBy and limit are SQL.
     */
    public <T> List<T> query(Class<T> table, boolean distinct, String where, String groupBy,
            String having, String orderBy, String limit) {
        List<Field> fields = columns(table);
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = fields.get(i).getName();
        }
        Cursor cursor = db.query(distinct, tableName(table), names, where, null, groupBy, having,
                orderBy != null ? orderBy : "_id", limit);
        List<T> rows = new ArrayList<T>();
        try {
            while (cursor.moveToNext()) {
                T row = table.getDeclaredConstructor().newInstance();
                for (int i = 0; i < names.length; i++) {
                    if (!cursor.isNull(i)) {
                        fields.get(i).set(row, read(cursor, i, fields.get(i).getType()));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    public void delete(Class<?> table, String where) {
        db.delete(tableName(table), where, null);
    }

    private static String tableName(Class<?> table) {
        return table.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static List<Field> columns(Class<?> table) {
        List<Field> columns = new ArrayList<Field>();
        for (Field field : table.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
        return columns;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        }
        return cursor.getString(column);
    }
}
