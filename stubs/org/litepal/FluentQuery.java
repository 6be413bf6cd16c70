// Stand-in for LitePal's org.litepal.FluentQuery: the rows of a model's table that match the
// where clause (its arguments go to SQLite as parameters), in id order.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private final String conditions;
    private final String[] args;

    FluentQuery(String conditions, String[] args) {
        this.conditions = conditions;
        this.args = args;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> models = query(modelClass, "1");
        return models.isEmpty() ? null : models.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.database(modelClass).query(modelClass.getSimpleName(), null, conditions, args, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                models.add(LitePal.read(modelClass, cursor));
            }
        }
        return models;
    }
}
