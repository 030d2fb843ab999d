/*
 * Handles the reply to the class id request made by LaunchRouter.requestClassId. On success it
 * stores the returned id in GameClass and dispatches action 1000 with two values: the caller's
 * extra, which is held in this.classId, and the fetched id. On failure it still opens action 1000,
 * but with only the extra and no fetched id.
 */
package com.c3733.sdk.core.reward;

import android.content.Context;

import com.c3733.sdk.core.bean.GameClass;
import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;

final class ClassIdCallback extends ResponseCallback {
    private String classId;
    private Context context;

    ClassIdCallback(String classId, Context context) {
        this.classId = classId;
        this.context = context;
    }
    @Override
    public final void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        LaunchRouter.openPageWithExtra(this.context, 1000, false, "",this.classId);
    }
    @Override
    public final void onSuccess(JsonResponse response) {
        super.onSuccess(response);
        String classId = response.getString("classId");
        GameClass.getInstance().setClassId(classId);
        ActivityAction action = new ActivityAction( 1000, "");
        action.extraId = this.classId;
        action.classId = classId;
        action.inline = false;
        LaunchRouter.dispatchLaunch(this.context, action, true);
    }
}
