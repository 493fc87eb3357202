/*
 * Writes the signed-in user id and session date into a DataStore built for the given context. Each
 * getInstance call makes a new manager, and the constructor is protected so subclasses can extend
 * it.
 */
package com.briritro.easyerp.domain.session;

import android.content.Context;

import com.briritro.easyerp.presentation.managers.DataStore;
import com.briritro.easyerp.presentation.utils.CacheHelper;

/**
 * The signed-in session as stored on the device: who is signed in and until when the session is
 * valid. Log in and sign up store it; log out clears it.
 */
public class SessionManager extends CacheHelper {

    protected SessionManager(Context context) {
        storage = new DataStore(context);
    }

    public static SessionManager getInstance(Context context) {
        return new SessionManager(context);
    }

    /**
     * Both values go through one edit chain that ends in a single apply, so they are stored
     * together.
     */
    public void saveSession(String userId, String sessionDate) {
        storage.edit()
               .userId()
               .put(userId)
               .sessionDate()
               .put(sessionDate)
               .apply();
    }
}
