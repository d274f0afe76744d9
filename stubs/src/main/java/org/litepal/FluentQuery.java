/*
 * Stand-in for the LitePal library (org.litepal), which no registry serves: the chained query that
 * LitePal.where(...) and LitePal.order(...) return. The where-clause values are bound as
 * parameters.
 */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.ModelTable;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private String[] conditions;
    private String orderBy;

    /**
     * Package-private in this stub, so a condition can only start from LitePal.where; LitePal's
     * own FluentQuery has a public where, which can also follow order.
     */
    FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> find(modelClass));
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        ModelTable table = LitePal.table(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor c = LitePal.getDatabase().query(table.name, null, LitePal.clause(conditions),
                LitePal.args(conditions), null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                result.add(table.fromCursor(c));
            }
        }
        return result;
    }
}
