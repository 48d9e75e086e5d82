// Stand-in for the 360 game-center SDK (sign-in and billing), not the real SDK: only the member that this module calls.
package com.qihoo.gamecenter.sdk.matrix;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {
    /** Pay's function code, as PayDx passes it. */
    private static final int FUNCTION_CODE_PAY = 1025;

    /**
     * Opens the SDK's container activity and answers at once: a pay is never paid here (error_code -1);
     * anything else is taken as a sign-in and answers a signed-in user, so that the game's code can run.
     */
    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        context.startActivity(intent);
        if (intent.getIntExtra("function_code", 0) == FUNCTION_CODE_PAY) {
            callback.onFinished("{\"error_code\":-1,\"error_msg\":\"stand-in: not paid\"}");
        } else {
            callback.onFinished("{\"user\":{\"id\":\"stand-in-user\"}}");
        }
    }
}
