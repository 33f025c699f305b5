// The start, standing in for the native game: starts UtilActivity under Robolectric, makes the
// -Dcalls NativeUtils calls ("name arg arg; name ...") and prints what came of each. Not a test.
package com.meltaren.NativeInterface;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ShadowActivity activity = shadowOf(Robolectric.buildActivity(UtilActivity.class).setup().get());
        AlertDialog lastAlert = null;
        for (String call : System.getProperty("calls", "").trim().split("\\s*;\\s*")) {
            System.out.println("> " + call);
            String[] words = call.split("\\s+");
            Method method = null;
            for (Method candidate : NativeUtils.class.getMethods()) {
                method = candidate.getName().equals(words[0]) ? candidate : method;
            }
            if (method == null) {
                throw new IllegalArgumentException("NativeUtils has no " + words[0]);
            }
            Object[] args = new Object[words.length - 1];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                String word = words[i + 1];
                args[i] = type == int.class ? (Object) Integer.valueOf(word) : type == long.class ? (Object) Long.valueOf(word)
                        : type == byte[].class ? word.getBytes(StandardCharsets.UTF_8) : word;
            }
            Object result = method.invoke(null, args);
            shadowOf(Looper.getMainLooper()).idle();
            if (method.getReturnType() != void.class) {
                System.out.println("returned " + result);
            }
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            if (alert != null && alert != lastAlert) {
                lastAlert = alert;
                System.out.println("alert: " + shadowOf(alert).getMessage());
            }
            ShadowActivity.IntentForResult forResult = activity.getNextStartedActivityForResult();
            Intent started = activity.getNextStartedActivity();
            if (started != null) {
                boolean hasCode = forResult != null && forResult.requestCode >= 0;
                System.out.println("started " + (hasCode ? "for result " + forResult.requestCode + ": " : "")
                        + describe(started));
            }
        }
    }

    private static String describe(Intent intent) {
        Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return intent.getAction() + " " + intent.getDataString() + " " + intent.getExtras()
                + (shared == null ? "" : "\n    sharing " + describe(shared));
    }
}
