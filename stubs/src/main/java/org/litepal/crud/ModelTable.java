/*
 * Stand-in for the LitePal library (org.litepal), which no registry serves: maps a model class to
 * its SQLite table by reflection. Table = simple class name, one column per stored field (name in
 * lower case), plus the primary key "id". Stored types: int, long, short, byte, boolean (as 0/1),
 * float, double, their boxes, String, and List<String> (as a JSON array text). Static, transient,
 * synthetic and @Column(ignore = true) fields are left out; a field named "id" mirrors the key.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ModelTable {

    private static final Map<Class<?>, ModelTable> TABLES = new HashMap<>();

    public final String name;
    private final Class<?> modelClass;
    private final List<Field> columns = new ArrayList<>();
    private Field idField;
    private boolean created;

    private ModelTable(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.name = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                Column column = f.getAnnotation(Column.class);
                if (column != null && column.ignore()) {
                    continue;
                }
                f.setAccessible(true);
                // Only a field named id, in any letter case, mirrors the key in this stub. LitePal
                // also treats a field named _id as the key, but this stub would store it as an
                // ordinary column.
                if (f.getName().equalsIgnoreCase("id")) {
                    if (idField == null) {
                        idField = f;
                    }
                    continue;
                }
                if (sqlType(f) != null && !hasColumn(f.getName())) {
                    columns.add(f);
                }
            }
        }
    }

    private boolean hasColumn(String fieldName) {
        for (Field f : columns) {
            if (f.getName().equalsIgnoreCase(fieldName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The table of a model class; created in the database on first use.
     */
    public static synchronized ModelTable of(Class<?> modelClass, SQLiteDatabase db) {
        ModelTable table = TABLES.get(modelClass);
        if (table == null) {
            table = new ModelTable(modelClass);
            TABLES.put(modelClass, table);
        }
        if (!table.created) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table.name)
                    .append(" (id integer primary key autoincrement");
            for (Field f : table.columns) {
                sql.append(", ").append(column(f)).append(' ').append(sqlType(f));
            }
            // "create table if not exists" leaves an existing table as it is, and the <version> in
            // litepal.xml is never read. A field added to a model therefore never gets a column in
            // an older database here, unlike LitePal, which upgrades its tables when that version
            // rises.
            db.execSQL(sql.append(')').toString());
            table.created = true;
        }
        return table;
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    private static String sqlType(Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        // A List<String> is kept as JSON text in its own column in this stub, unlike LitePal,
        // which keeps a collection field in a separate table of its own.
        if (t == String.class || isStringList(f)) {
            return "text";
        }
        // A field of any type not listed above gets no column, so its value is silently neither
        // saved nor read back. This includes java.util.Date, char, and a field holding another
        // model. LitePal, by contrast, stores dates and chars and links associated models.
        return null;
    }

    private static boolean isStringList(Field f) {
        if (!List.class.isAssignableFrom(f.getType())) {
            return false;
        }
        Type g = f.getGenericType();
        return g instanceof ParameterizedType
                && ((ParameterizedType) g).getActualTypeArguments()[0] == String.class;
    }

    /**
     * The stored fields of the model as column values (the key is not among them).
     */
    ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns) {
                String key = column(f);
                Object v = f.get(model);
                if (v == null) {
                    values.putNull(key);
                } else if (v instanceof Boolean) {
                    values.put(key, (Boolean) v ? 1 : 0);
                } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
                    values.put(key, ((Number) v).intValue());
                } else if (v instanceof Long) {
                    values.put(key, (Long) v);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(key, ((Number) v).doubleValue());
                } else if (v instanceof List) {
                    values.put(key, new JSONArray((List<?>) v).toString());
                } else {
                    values.put(key, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * Builds a model from the current cursor row, with its key as saved id.
     */
    @SuppressWarnings("unchecked")
    public <T> T fromCursor(Cursor cursor) {
        try {
            Object model = newInstance();
            for (Field f : columns) {
                int index = cursor.getColumnIndex(column(f));
                if (index < 0) {
                    continue;
                }
                Class<?> t = f.getType();
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) {
                        f.set(model, null);
                    }
                } else if (t == int.class || t == Integer.class) {
                    f.set(model, cursor.getInt(index));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, cursor.getLong(index));
                } else if (t == short.class || t == Short.class) {
                    f.set(model, cursor.getShort(index));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(model, (byte) cursor.getInt(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, cursor.getInt(index) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(model, cursor.getFloat(index));
                } else if (t == double.class || t == Double.class) {
                    f.set(model, cursor.getDouble(index));
                } else if (t == String.class) {
                    f.set(model, cursor.getString(index));
                } else {
                    JSONArray array = new JSONArray(cursor.getString(index));
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    f.set(model, list);
                }
            }
            setId(model, cursor.getLong(cursor.getColumnIndex("id")));
            return (T) model;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
    }

    /**
     * Marks the model as the row with this key (0: not saved).
     */
    void setId(Object model, long id) {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
        try {
            if (idField != null) {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(model, (int) id);
                } else if (idField.getType() == long.class || idField.getType() == Long.class) {
                    idField.set(model, id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A no-argument constructor if there is one, otherwise the one with the fewest parameters,
     * given zero, false or null.
     */
    private Object newInstance() throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                best = c;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t == boolean.class) {
                args[i] = false;
            } else if (t == char.class) {
                args[i] = '\0';
            } else if (t == long.class) {
                args[i] = 0L;
            } else if (t == float.class) {
                args[i] = 0f;
            } else if (t == double.class) {
                args[i] = 0d;
            } else if (t == byte.class) {
                args[i] = (byte) 0;
            } else if (t == short.class) {
                args[i] = (short) 0;
            } else if (t.isPrimitive()) {
                args[i] = 0;
            }
        }
        best.setAccessible(true);
        return best.newInstance(args);
    }
}
