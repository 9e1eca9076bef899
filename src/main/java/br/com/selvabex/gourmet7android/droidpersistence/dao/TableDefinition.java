package br.com.selvabex.gourmet7android.droidpersistence.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.annotation.Codigo;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Column;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.PrimaryKey;
import br.com.selvabex.gourmet7android.droidpersistence.annotation.Table;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a model's @Table, @Column, @PrimaryKey and @Codigo annotations and creates its table.
 * Booleans and dates are TEXT ('true'/'false', 'yyyy-MM-dd HH:mm:ss'), money and quantities REAL.
 */
public class TableDefinition<T> {
    final String tableName;
    final Map<String, Field> columns = new LinkedHashMap<>();
    String primaryKey;
    String codigo;

    public TableDefinition(Class<T> model) {
        tableName = model.getAnnotation(Table.class).name();
        // Columns follow the field names in alphabetical order, the order Android gives the fields
        // in, which positional reads such as SELECT modificadores.* rely on.
        Field[] fields = model.getDeclaredFields();
        Arrays.sort(fields, (a, b) -> a.getName().compareTo(b.getName()));
        for (Field field : fields) {
            Column column = field.getAnnotation(Column.class);
            if (column == null) continue;
            field.setAccessible(true);
            columns.put(column.name(), field);
            if (field.isAnnotationPresent(PrimaryKey.class)) primaryKey = column.name();
            if (field.isAnnotationPresent(Codigo.class)) codigo = column.name();
        }
    }

    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName + " (");
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            sql.append(column.getKey()).append(column.getKey().equals(primaryKey)
                    ? " INTEGER PRIMARY KEY AUTOINCREMENT, " : " " + sqlType(column.getValue().getType()) + ", ");
        }
        db.execSQL(sql.substring(0, sql.length() - 2) + ")");
    }

    /**
     * The tables hold what the server sends again on the next import, so an upgrade recreates them.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    private static String sqlType(Class<?> type) {
        if (type == Long.class || type == Integer.class || type == BigInteger.class) return "INTEGER";
        if (type == BigDecimal.class) return "REAL";
        return "TEXT";
    }
}
