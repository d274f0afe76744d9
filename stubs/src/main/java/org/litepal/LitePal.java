/*
 * Stand-in for the LitePal library (org.litepal), which no registry serves: the static facade the
 * app calls. It keeps the models in an Android SQLite database (android.database.sqlite) named
 * after assets/litepal.xml's <dbname> ("litepal" without that file); the classes listed there as
 * <mapping class="..."/> get their tables when the database opens, any other model class on its
 * first use. Conditions come in LitePal's form: a where-clause with "?" and then its values, which
 * are always bound as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.ModelTable;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context appContext) {
        context = appContext;
    }

    /**
     * The database, opened (and the listed tables created) on the first call.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            String dbName = "litepal";
            List<String> mappings = new ArrayList<>();
            // A missing or unparsable litepal.xml falls back to the default name here without any
            // error, unlike LitePal, which throws when it cannot find or parse that file.
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(parser.getName())) {
                        dbName = parser.getAttributeValue(null, "value");
                    } else if ("mapping".equals(parser.getName())) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception noConfig) {
                // no assets/litepal.xml: default name, tables made on first use
            }
            if (!dbName.endsWith(".db")) {
                dbName += ".db";
            }
            database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            for (String name : mappings) {
                try {
                    ModelTable.of(Class.forName(name), database);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("litepal.xml maps an unknown class " + name, e);
                }
            }
        }
        return database;
    }

    static ModelTable table(Class<?> modelClass) {
        return ModelTable.of(modelClass, getDatabase());
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return new FluentQuery().find(modelClass);
        }
        StringBuilder in = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ", ?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = in.append(')').toString();
        return where(conditions).find(modelClass);
    }

    public static <T> FindMultiExecutor<T> findAllAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> findAll(modelClass));
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    public static Cursor findBySQL(String... sql) {
        if (sql == null || sql.length == 0) {
            return null;
        }
        return getDatabase().rawQuery(sql[0], args(sql));
    }

    public static int count(Class<?> modelClass) {
        try (Cursor c = getDatabase().rawQuery("select count(1) from " + table(modelClass).name, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /**
     * Largest value of a column, 0 for an empty table (as Integer, Long, Float, Double or String).
     */
    @SuppressWarnings("unchecked")
    public static <T> T max(Class<?> modelClass, String columnName, Class<T> columnType) {
        ModelTable table = table(modelClass);
        try (Cursor c = getDatabase().rawQuery("select max(" + columnName + ") from " + table.name, null)) {
            boolean row = c.moveToFirst();
            Object value;
            if (columnType == Integer.class || columnType == int.class) {
                value = row ? c.getInt(0) : 0;
            } else if (columnType == Long.class || columnType == long.class) {
                value = row ? c.getLong(0) : 0L;
            } else if (columnType == Float.class || columnType == float.class) {
                value = row ? c.getFloat(0) : 0f;
            } else if (columnType == Double.class || columnType == double.class) {
                value = row ? c.getDouble(0) : 0d;
            } else {
                value = row ? c.getString(0) : null;
            }
            return (T) value;
        }
    }

    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(table(modelClass).name, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(table(modelClass).name, clause(conditions), args(conditions));
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return getDatabase().update(table(modelClass).name, values, clause(conditions), args(conditions));
    }

    /**
     * Saves every model in one transaction; false (and nothing saved) if one fails.
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (!model.save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public static <T extends LitePalSupport> SaveExecutor saveAllAsync(Collection<T> collection) {
        return new SaveExecutor(() -> saveAll(collection));
    }
}
