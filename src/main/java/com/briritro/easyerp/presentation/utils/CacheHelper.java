/*
 * Wraps a DataStore supplied by subclasses to record list and cache keys, check the stored user
 * and session, and clear stored data. Every method reads storage, so a subclass must assign it
 * before any call.
 */
package com.briritro.easyerp.presentation.utils;

import android.text.TextUtils;

import com.briritro.easyerp.presentation.managers.DataStore;

public class CacheHelper {

    protected DataStore storage;


    public void clearKey(String key) {

        // Null or empty keys write nothing.
        if (!TextUtils.isEmpty(key)) {
            storage.edit()
                   .listKey()
                   .put(key)
                   .apply();
        }
    }

    public void clearKeys(String listKey, String cacheKey) {
        clearKey(listKey);
        // The cache key is handled on its own, so it is written even when the list key was empty.
        if (!TextUtils.isEmpty(cacheKey)) {
            storage.edit()
                   .cacheKey()
                   .put(cacheKey)
                   .apply();
        }

    }

    public boolean hasValidSession() {
        // True only when a user id is stored and a non-empty stored session date passes
        // DateFormatter.isValid.
        return hasUser() && !TextUtils.isEmpty(storage.sessionDate().get())
                ? DateFormatter.isValid(storage.sessionDate().get())
                : false;
    }

    public boolean hasUser() {
        return !TextUtils.isEmpty(storage.userId().get());
    }

    public void clearAll() {
        // Clearing happens only while a user id is stored.
        if (hasUser()) {
            storage.clear();
        }
    }

    public String getUserId() {
        return hasUser() ? storage.userId().get() : "";
    }
}
