// Stand-in for Anko's (anko-commons) AnkoInternals: internalStartActivity starts an activity with
// each pair as an Intent extra.
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context context, Class<?> activity, Pair[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair param : params) {
            String key = (String) param.getFirst();
            Object value = param.getSecond();
            if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else {
                // Only Integer and String values here; Anko takes many more types.
                intent.putExtra(key, (String) value);
            }
        }
        context.startActivity(intent);
    }
}
