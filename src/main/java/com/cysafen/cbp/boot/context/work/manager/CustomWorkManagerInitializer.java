/*
 * Uses a ContentProvider purely for its onCreate, which Android runs at process start, to
 * initialize WorkManager with a delegating factory that tries CbpWorkerFactory first; the query,
 * insert, update, delete and type methods are stubs.
 */
package com.cysafen.cbp.boot.context.work.manager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Configuration;
import androidx.work.DelegatingWorkerFactory;
import androidx.work.WorkManager;

public class CustomWorkManagerInitializer extends ContentProvider {

    public CustomWorkManagerInitializer() { }

    @Override
    public boolean onCreate() {
        try {
            DelegatingWorkerFactory delegatingWorkerFactory = new DelegatingWorkerFactory();
            // Factories are tried in the order added; a null result from CbpWorkerFactory passes
            // creation on to the default.
            delegatingWorkerFactory.addFactory(new CbpWorkerFactory());
            // WorkManager.initialize throws IllegalStateException when WorkManager is already
            // initialized, so a second initialization is ignored.
            WorkManager.initialize(this.getContext(), new Configuration.Builder().setWorkerFactory(delegatingWorkerFactory).build());
        } catch (IllegalStateException err) {
            // WorkManager was already initialized
        }
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

}
