/*
 * Hands WorkManager a fallback worker for class names that don't resolve to a ListenableWorker
 * subclass; for resolvable names it returns null, so the delegating factory moves on to the next
 * factory or to default creation.
 */
package com.cysafen.cbp.boot.context.work.manager;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

public class CbpWorkerFactory extends WorkerFactory {

    @Nullable
    @Override
    public ListenableWorker createWorker(final Context context, final String className, final WorkerParameters workerParameters) {
        try {
            Class.forName(className).asSubclass(ListenableWorker.class);
        } catch (ClassNotFoundException | ClassCastException err) {
            return new EmptyFailingWorker(context, workerParameters);
        }
        // Known worker classes are left to the next factory
        return null;
    }
}
