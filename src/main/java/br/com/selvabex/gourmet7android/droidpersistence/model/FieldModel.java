package br.com.selvabex.gourmet7android.droidpersistence.model;

/**
 * Classe Modelo que mapeia os campos na Database por nome da coluna e nome do campo da Entidade
 */
public class FieldModel {
    /**
     * Pairs a database column name with the entity field name it maps to; both stay null until
     * set.
     */
    private String ColumnName;
    private String FieldName;

    public String getColumnName() {
        return ColumnName;
    }
    public void setColumnName(String columnName) {
        ColumnName = columnName;
    }
    public String getFieldName() {
        return FieldName;
    }
    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }
}
