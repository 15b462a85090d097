/*
 * Tracks at most one pending session per API path, each holding the call event and a set of
 * outstanding tags, and broadcasts the outcome through the result broadcaster. register opens a
 * session, and update and decrement add and remove tags. A session succeeds when decrement empties
 * it, or when unregister finds it already empty. unregister on a session that still has tags
 * starts a main-looper timeout, and fail ends a session with an error when its first tag argument
 * is held by the session. Every completion removes the entry before notifying.
 */
package app.payment;

import android.os.Handler;
import android.os.Looper;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.Event;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of pending operations keyed by API path.
 * An entry that is re-armed times out after 60 seconds per outstanding tag
 * and is then reported as failed.
 *
 * Registry methods are guarded by SharedLock.LOCK.
 */
public class PendingRegistry {

    /**
     * Per-tag unit of the delay computed by computeDelay.
     */
    private static final int TIMEOUT_MS = 60000;

    /**
     * Static and shared by every instance. It is a plain HashMap, and the public methods access it
     * only while holding SharedLock.LOCK.
     */
    static final Map<ApiPaths, EventSession> pending = new HashMap<>();

    private static PendingRegistry instance;
    /**
     * Bound to the main looper, so timeout tasks run on the main thread whichever thread armed
     * them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private PendingRegistry() {
    }

    /**
     * All state is static, so every instance returned works on the same map.
     */
    public static PendingRegistry getInstance() {
        if (instance == null) {
            instance = new PendingRegistry();
        }
        return instance;
    }

    
    /**
     * Returns false and keeps the existing session when the path is already pending. callId is the
     * event later broadcast with the result, and tag is the first outstanding tag.
     */
    public boolean register(ApiPaths apiPath, Event callId, String tag) {
        synchronized (SharedLock.LOCK) {
            if (pending.containsKey(apiPath)) {
                return false;
            }
            pending.put(apiPath, new EventSession(callId, tag));
            return true;
        }
    }

    
    /**
     * Unknown paths are ignored. Adding a tag does not re-arm a timeout that unregister already
     * started, so its length stays based on the earlier tag count.
     */
    public void update(ApiPaths key, String additionalTag) {
        synchronized (SharedLock.LOCK) {
            if (pending.containsKey(key)) {
                EventSession entry = pending.get(key);
                entry.addTag(additionalTag);
                pending.put(key, entry);
            }
        }
    }

    public boolean contains(ApiPaths apiPath) {
        synchronized (SharedLock.LOCK) {
            return pending.containsKey(apiPath);
        }
    }

    
    /**
     * Example: a session with 2 tags gets a timeout of 120000 ms and stays registered; with 0
     * tags, it is removed and reported as successful at once. Unknown paths are ignored.
     */
    public void unregister(ApiPaths apiPath) {
        synchronized (SharedLock.LOCK) {
            if (pending.containsKey(apiPath)) {
                EventSession entry = pending.get(apiPath);
                if (entry.getTagCount() == 0) {
                    pending.remove(apiPath);
                    notifySuccess(entry);
                } else {
                    armTimeout(apiPath, entry);
                }
            }
        }
    }

    
    /**
     * Example: with tags a and b, decrement(path, "a") leaves one tag and keeps the session.
     * decrement(path, "b") then cancels any timeout, removes the session and reports success.
     * Unknown paths are ignored.
     */
    public void decrement(ApiPaths apiPath, String tag) {
        synchronized (SharedLock.LOCK) {
            if (!pending.containsKey(apiPath)) return;

            EventSession entry = pending.get(apiPath);
            entry.removeTag(tag);

            if (entry.getTagCount() == 0) {
                disarmKey(apiPath);
                pending.remove(apiPath);
                notifySuccess(entry);
            } else {
                pending.put(apiPath, entry);
            }
        }
    }

    
    /**
     * Only tags[0] is checked, and only when it is a String that the session holds; other
     * arguments are ignored. Null or empty tags, an unknown path or a non-matching tag leave the
     * session in place.
     */
    public void fail(ApiPaths apiPath, Failure error, Object... tags) {
        synchronized (SharedLock.LOCK) {
            if (!pending.containsKey(apiPath)) return;

            if (tags == null || tags.length <= 0) return;

            if (tags[0] instanceof String) {
                EventSession entry = pending.get(apiPath);
                if (entry.hasTag((String) tags[0])) {
                    disarmKey(apiPath);
                    pending.remove(apiPath);
                    notifyFailure(entry, error);
                }
            }
        }
    }

    /**
     * Runs the session's record dispatch before broadcasting the event with error.
     */
    void notifyFailure(EventSession entry, Failure error) {
        entry.getRecord().dispatch();
        ServiceLocator.getResultBroadcaster().notifyResult(entry.getEvent(), error);
    }

    /**
     * The task is stored on the session so that disarmKey can remove it from the handler later.
     */
    private void armTimeout(ApiPaths key, EventSession entry) {
        TimeoutTask task = new TimeoutTask(key);
        entry.setSession(task);
        handler.postDelayed(task, computeDelay(entry.getTagCount()));
    }

    private void notifySuccess(EventSession entry) {
        // A null error marks the broadcast result as success.
        ServiceLocator.getResultBroadcaster().notifyResult(entry.getEvent(), null);
    }

    /**
     * Looks the session up in pending, so callers must call it before removing the entry.
     */
    private void disarmKey(ApiPaths apiPath) {
        if (pending.containsKey(apiPath)) {
            EventSession entry = pending.get(apiPath);
            if (!CryptoUtils.noneNull(new Object[]{entry.getSession()})) {
                handler.removeCallbacks(entry.getSession());
            }
        }
    }

    // One timeout period per outstanding tag.
    private long computeDelay(int tagCount) {
        // Example: 3 tags give 180000 ms, and 0 tags give 0.
        long delay = 0;
        for (int i = 0; i < tagCount; i++) {
            delay += TIMEOUT_MS;
        }
        return delay;
    }

    /**
     * Inner class, so run reaches this registry's notifyFailure.
     */
    public class TimeoutTask implements Runnable {
        private ApiPaths key;

        
        public TimeoutTask(ApiPaths key) {
            this.key = key;
        }

        @Override
        public void run() {
            // If the session was already completed and removed, this does nothing; otherwise it is
            // removed and reported with Failure.WebMessagePort.
            if (pending.containsKey(key)) {
                EventSession entry = pending.get(key);
                pending.remove(key);
                notifyFailure(entry, Failure.WebMessagePort);
            }
        }
    }
}
