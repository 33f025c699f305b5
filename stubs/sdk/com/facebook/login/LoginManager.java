// Stand-in for Facebook's LoginManager: logging in makes a token current for a local user at once,
// logging out clears it.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * Makes a token current at once; Facebook's opens a login screen first.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken.setCurrentAccessToken(new AccessToken());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
