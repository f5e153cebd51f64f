// Stand-in of the outside framework's ActionManager: opens an action's URL with ACTION_VIEW.
package org.aurora.derive.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.aurora.derive.model.ActionInfo;

public final class ActionManager {
    private static final ActionManager INSTANCE = new ActionManager();

    private ActionManager() {}

    public static ActionManager getInstance() {
        return INSTANCE;
    }

    public void execute(Context context, ActionInfo action) {
        if (action == null || TextUtils.isEmpty(action.url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ActionManager", "no app opens " + action.url);
        }
    }
}
