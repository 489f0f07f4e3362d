// A small working replacement of anko-commons 0.10's AnkoInternals API subset this project calls, written from
// this project's (Kotlin) callers: start an activity with extras taken from (key to value) pairs.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        ctx.startActivity(createIntent(ctx, activity, params));
    }

    public static void internalStartActivityForResult(Activity act, Class<? extends Activity> activity, int requestCode,
                                                      Pair<String, ?>[] params) {
        act.startActivityForResult(createIntent(act, activity, params), requestCode);
    }

    private static Intent createIntent(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value == null) {
                intent.putExtra(param.getFirst(), (Serializable) null);
            } else if (value instanceof String) {
                intent.putExtra(param.getFirst(), (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(param.getFirst(), (int) (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(param.getFirst(), (long) (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(param.getFirst(), (boolean) (Boolean) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(param.getFirst(), (Serializable) value);
            } else {
                throw new IllegalArgumentException("Intent extra " + param.getFirst() + " has wrong type " + value.getClass().getName());
            }
        }
        return intent;
    }
}
