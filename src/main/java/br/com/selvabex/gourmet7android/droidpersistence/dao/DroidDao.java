/*
 * Turns rows of one table into model objects and back by reflection over the fields that
 * TableDefinition collected. All reads pass through getAllbyClause, which calls read once per
 * cursor row. All writes pass through values, which builds ContentValues from a model's fields.
 * Each ID argument is turned into a bound string argument with String.valueOf, and the table and
 * column names come from the TableDefinition.
 */
package br.com.selvabex.gourmet7android.droidpersistence.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Generic data access for one model. get, update, merge, delete and next work on the model's
 * @Codigo column (codpro, codped ...), not on the _ID row id. Numbers read back as the cursor gives
 * them, an empty one as 0; other empty columns read back as null.
 */
public class DroidDao<T, ID, C> {
    /**
     * One pattern is used for writing and for parsing dates. Locale.US keeps the digits and
     * separators the same whatever the device's locale.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private final Class<T> model;
    private final TableDefinition<T> tableDefinition;
    private final SQLiteDatabase db;

    public DroidDao(Class<T> model, TableDefinition<T> tableDefinition, SQLiteDatabase db) {
        this.model = model;
        this.tableDefinition = tableDefinition;
        this.db = db;
    }

    public List<T> getAll() {
        return getAllbyClause(null, null, null, null, null);
    }

    public T get(ID code) {
        // A code of 7L becomes the argument "7"; SQLite then compares it against the column by its
        // declared type.
        return getByClause(tableDefinition.codigo + " = ?", new String[]{String.valueOf(code)});
    }

    /**
     * First row that matches, or null when none does.
     */
    public T getByClause(String where, String[] args) {
        List<T> list = getAllbyClause(where, args, null, null, null);
        // Every matching row is read and then all but the first are dropped.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> getAllbyClause(String where, String[] args, String groupBy, String having, String orderBy) {
        List<T> list = new ArrayList<>();
        // The cursor is closed even when read throws; a null column list selects every column.
        try (Cursor cursor = db.query(tableDefinition.tableName, null, where, args, groupBy, having, orderBy)) {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        }
        return list;
    }

    public void save(T obj) {
        // Throws SQLException on a constraint failure rather than returning -1.
        db.insertOrThrow(tableDefinition.tableName, null, values(obj));
    }

    public void update(T obj, ID code) {
        // Rewrites every column except the row id on all rows with that code; with no such row
        // nothing changes and nothing is inserted.
        db.update(tableDefinition.tableName, values(obj), tableDefinition.codigo + " = ?", new String[]{String.valueOf(code)});
    }

    /**
     * Updates the row with that code when there is one, else inserts it.
     */
    public void merge(T obj, ID code) {
        // A lookup followed by a separate write, so each merge costs two statements.
        if (get(code) != null) {
            update(obj, code);
        } else {
            save(obj);
        }
    }

    public void delete(ID code) {
        db.delete(tableDefinition.tableName, tableDefinition.codigo + " = ?", new String[]{String.valueOf(code)});
    }

    public void deletarTudo(String table) {
        // Deletes every row of the named table, which need not be this DAO's own table.
        db.delete(table, null, null);
    }

    /**
     * The caller owns the returned cursor and has to close it.
     */
    public Cursor getCursor(String sql) {
        return db.rawQuery(sql, null);
    }

    public void executaSql(String sql) {
        db.execSQL(sql);
    }

    /**
     * First column of the first row; 0 when there is no row or the value is NULL.
     */
    public Long executaQueryLong(String sql) {
        try (Cursor cursor = db.rawQuery(sql, null)) {
            // Example: "select count(*) from produto" on an empty table gives 0. An aggregate over
            // no rows yields NULL, which getLong reads as 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    /**
     * The next free code: one above the greatest in the table.
     */
    public Long next() {
        // Codes 3 and 7 give 8; an empty table gives max NULL, read as 0, so the first code is 1.
        return executaQueryLong("select max(" + tableDefinition.codigo + ") from " + tableDefinition.tableName) + 1;
    }

    private ContentValues values(T obj) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : tableDefinition.columns.entrySet()) {
                // The row id is left out so SQLite assigns it.
                if (column.getKey().equals(tableDefinition.primaryKey)) continue;
                Object value = column.getValue().get(obj);
                if (value == null) {
                    values.putNull(column.getKey());
                } else if (value instanceof Date) {
                    // A date is stored in the pattern's form, for example "2000-01-31 13:05:00".
                    values.put(column.getKey(), new SimpleDateFormat(DATE_PATTERN, Locale.US).format((Date) value));
                } else if (value instanceof Long || value instanceof Integer) {
                    // Integer and Long are both stored as a long.
                    values.put(column.getKey(), ((Number) value).longValue());
                } else if (value instanceof BigDecimal) {
                    // toPlainString avoids exponent notation: a BigDecimal of 1E+2 is stored as
                    // "100".
                    values.put(column.getKey(), ((BigDecimal) value).toPlainString());
                } else {
                    // Booleans and strings, like any other type, go in as their toString, so a
                    // Boolean is stored as "true" or "false".
                    values.put(column.getKey(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private T read(Cursor cursor) {
        try {
            // The model needs an accessible no-argument constructor.
            T obj = model.newInstance();
            for (Map.Entry<String, Field> column : tableDefinition.columns.entrySet()) {
                int index = cursor.getColumnIndex(column.getKey());
                // A column the query did not return is skipped and leaves the field at its
                // default.
                if (index < 0) continue;
                Field field = column.getValue();
                Class<?> type = field.getType();
                // The text is fetched first so that the non-numeric types below can tell a NULL
                // column, which leaves the field null.
                String text = cursor.getString(index);
                // Codes and counts read as numbers, so an empty one is 0 (codpizza, codcombo ...)
                if (type == Long.class) field.set(obj, cursor.getLong(index));
                else if (type == Integer.class) field.set(obj, cursor.getInt(index));
                else if (type == BigInteger.class) field.set(obj, BigInteger.valueOf(cursor.getLong(index)));
                else if (text == null) continue;
                else if (type == BigDecimal.class) field.set(obj, new BigDecimal(text));
                else if (type == Boolean.class) field.set(obj, Boolean.valueOf(text));
                else if (type == Date.class) field.set(obj, new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(text));
                else field.set(obj, text);
            }
            return obj;
        } catch (InstantiationException | IllegalAccessException | ParseException e) {
            // Reflection and date-parse failures are rethrown unchecked, so callers see a runtime
            // error rather than a half-filled object.
            throw new IllegalStateException(e);
        }
    }
}
