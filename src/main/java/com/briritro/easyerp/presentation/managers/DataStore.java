/*
 * Reads and writes the session values in the private "DataStore" SharedPreferences file through
 * AndroidAnnotations' typed field helpers. The getters on DataStore return StringPrefField readers
 * that fall back to "" when a key is absent. edit() returns a DataStoreEditor whose same-named
 * methods return writers that chain back to the editor, so a typical write is
 * edit().userId().put(id).apply(). Readers and writers must use the same key strings, or written
 * values will never be read back.
 */
package com.briritro.easyerp.presentation.managers;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * The app's stored session (AndroidAnnotations @SharedPref store): the signed-in user's id, the
 * date its session is valid until, the server's cookies, and the list/cache keys.
 */
public final class DataStore extends SharedPreferencesHelper {

    public DataStore(Context context) {
        // Every DataStore opens the same named file, so separate instances see each other's
        // applied writes.
        super(context.getSharedPreferences("DataStore", Context.MODE_PRIVATE));
    }

    public DataStore.DataStoreEditor edit() {
        return new DataStore.DataStoreEditor(getSharedPreferences());
    }

    public StringPrefField userId() {
        return stringField("userId", "");
    }

    public StringPrefField sessionDate() {
        return stringField("sessionDate", "");
    }

    public StringPrefField cookies() {
        return stringField("cookies", "");
    }

    public StringPrefField listKey() {
        return stringField("listKey", "");
    }

    public StringPrefField cacheKey() {
        return stringField("cacheKey", "");
    }

    public static final class DataStoreEditor extends EditorHelper<DataStore.DataStoreEditor> {

        /**
         * Package-private, so editors are obtained only through edit().
         */
        DataStoreEditor(android.content.SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<DataStore.DataStoreEditor> userId() {
            return stringField("userId");
        }

        public StringPrefEditorField<DataStore.DataStoreEditor> sessionDate() {
            return stringField("sessionDate");
        }

        public StringPrefEditorField<DataStore.DataStoreEditor> cookies() {
            return stringField("cookies");
        }

        public StringPrefEditorField<DataStore.DataStoreEditor> listKey() {
            return stringField("listKey");
        }

        public StringPrefEditorField<DataStore.DataStoreEditor> cacheKey() {
            return stringField("cacheKey");
        }
    }
}
