/*
 * Subclass of greenDAO's Property that builds its own WhereCondition for each comparison. Most
 * operators bind values as ? parameters. like and likeStart instead write the text into the SQL
 * literal after removing single quotes, and isNull compares the column with an empty string.
 */
package com.lorvedex.fishes.app.db;

import java.util.Collection;

import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.WhereCondition;

public class Property extends org.greenrobot.greendao.Property {
    /**
     * These fields repeat the superclass's public fields with the same constructor values.
     */
    public final int ordinal;
    public final Class<?> type;
    public final String name;
    public final boolean primaryKey;
    public final String columnName;

    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }

    @Override
    public WhereCondition eq(Object value) {
        return new WhereCondition.PropertyCondition(this, "=?", value);
    }

    @Override
    public WhereCondition notEq(Object value) {
        return new WhereCondition.PropertyCondition(this, "<>?", value);
    }

    /**
     * Example: "O'Brien" becomes " LIKE '%OBrien%'"; any % or _ inside the value still acts as a
     * wildcard.
     */
    @Override
    public WhereCondition like(String value) {
        // matches anywhere; single quotes are stripped so the literal stays closed
        value = value.replace("'", "");
        return new WhereCondition.PropertyCondition(this, " LIKE '%" + value + "%'");
    }

    /**
     * Example: "ab" gives " LIKE 'ab%'".
     */
    public WhereCondition likeStart(String value) {
        // matches as prefix; single quotes are stripped so the literal stays closed
        value = value.replace("'", "");
        return new WhereCondition.PropertyCondition(this, " LIKE '" + value + "%'");
    }

    /**
     * Both bounds are bound parameters, and SQL BETWEEN includes both ends.
     */
    @Override
    public WhereCondition between(Object start, Object end) {
        return new WhereCondition.PropertyCondition(this, " BETWEEN ? AND ?", new Object[]{start, end});
    }

    @Override
    public WhereCondition in(Object... values) {
        StringBuilder builder = new StringBuilder(" IN (");
        // appendPlaceholders writes one ? per value, so three values give " IN (?,?,?)" and an
        // empty array gives " IN ()".
        SqlUtils.appendPlaceholders(builder, values.length).append(')');
        return new WhereCondition.PropertyCondition(this, builder.toString(), values);
    }

    @Override
    public WhereCondition in(Collection<?> values) {
        // The collection becomes an array so the varargs version builds the placeholders.
        return in(values.toArray());
    }

    @Override
    public WhereCondition notIn(Object... values) {
        StringBuilder builder = new StringBuilder(" NOT IN (");
        SqlUtils.appendPlaceholders(builder, values.length).append(')');
        return new WhereCondition.PropertyCondition(this, builder.toString(), values);
    }

    @Override
    public WhereCondition notIn(Collection<?> values) {
        return notIn(values.toArray());
    }

    @Override
    public WhereCondition gt(Object value) {
        return new WhereCondition.PropertyCondition(this, ">?", value);
    }

    @Override
    public WhereCondition lt(Object value) {
        return new WhereCondition.PropertyCondition(this, "<?", value);
    }

    @Override
    public WhereCondition ge(Object value) {
        return new WhereCondition.PropertyCondition(this, ">=?", value);
    }

    @Override
    public WhereCondition le(Object value) {
        return new WhereCondition.PropertyCondition(this, "<=?", value);
    }

    /**
     * A column holding SQL NULL does not match "= ''", while isNotNull still tests IS NOT NULL, so
     * a row holding '' matches both conditions.
     */
    @Override
    public WhereCondition isNull() {
        // an empty string is treated as null here
        return new WhereCondition.PropertyCondition(this, "= ''");
    }

    @Override
    public WhereCondition isNotNull() {
        return new WhereCondition.PropertyCondition(this, " IS NOT NULL");
    }
}
