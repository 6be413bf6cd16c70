// Stand-in for Anko (anko-commons) AnkoInternals, named org.jetbrains.anko.b.a by the callers:
// c(...) is internalStartActivity, which starts an activity with each pair as an Intent extra.
package org.jetbrains.anko.b;

import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class a {
    private a() {
    }

    public static void c(Context context, Class<?> activity, Pair[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair param : params) {
            String key = (String) param.getFirst();
            Object value = param.getSecond();
            if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else {
                intent.putExtra(key, (String) value);
            }
        }
        context.startActivity(intent);
    }
}
