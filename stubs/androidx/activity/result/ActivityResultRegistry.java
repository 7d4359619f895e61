// Stand-in for androidx.activity.result ActivityResultRegistry: gives each registered key a request
// code, launches through onLaunch and routes the returning result to the key's callback. A callback
// registered with a lifecycle owner receives results only while the owner is STARTED; earlier
// results wait for ON_START.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    /**
     * Codes are handed out in order from 0x10000, where the library picks them at random from that
     * value up.
     */
    private int nextRequestCode = 0x10000;
    private final Map<String, Integer> keyToRc = new HashMap<>();
    private final Map<Integer, String> rcToKey = new HashMap<>();
    private final Map<String, Entry<?>> entries = new HashMap<>();
    private final Map<String, ActivityResult> pending = new HashMap<>();

    private static final class Entry<O> {
        final ActivityResultContract<?, O> contract;
        ActivityResultCallback<O> callback;
        LifecycleOwner owner;

        Entry(ActivityResultContract<?, O> contract, ActivityResultCallback<O> callback, LifecycleOwner owner) {
            this.contract = contract;
            this.callback = callback;
            this.owner = owner;
        }

        boolean ready() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input);

    private int requestCodeFor(String key) {
        Integer rc = keyToRc.get(key);
        if (rc != null) return rc;
        int code = nextRequestCode++;
        keyToRc.put(key, code);
        rcToKey.put(code, key);
        return code;
    }

    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        return register(key, null, contract, callback);
    }

    public final <I, O> ActivityResultLauncher<I> register(String key, LifecycleOwner owner,
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // The owner's state goes unchecked here, where the library throws IllegalStateException if
        // the owner is already STARTED.
        int rc = requestCodeFor(key);
        Entry<O> entry = new Entry<>(contract, callback, owner);
        entries.put(key, entry);
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_START && entries.get(key) == entry) {
                    ActivityResult r = pending.remove(key);
                    if (r != null) entry.deliver(r.getResultCode(), r.getData());
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    unregister(key);
                }
            });
        } else {
            ActivityResult r = pending.remove(key);
            if (r != null) entry.deliver(r.getResultCode(), r.getData());
        }
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                // After unregister this still launches with the old code, which dispatchResult no
                // longer claims, where the library throws IllegalStateException.
                onLaunch(rc, contract, input);
            }

            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    final void unregister(String key) {
        Integer rc = keyToRc.remove(key);
        if (rc != null) rcToKey.remove(rc);
        entries.remove(key);
        pending.remove(key);
    }

    /** Returns true when the request code belongs to this registry. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) return false;
        Entry<?> entry = entries.get(key);
        if (entry != null && entry.ready()) {
            entry.deliver(resultCode, data);
        } else {
            pending.put(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /** A result known without launching (contract.getSynchronousResult). */
    @SuppressWarnings("unchecked")
    public final <O> boolean dispatchResult(int requestCode, O result) {
        String key = rcToKey.get(requestCode);
        if (key == null) return false;
        Entry<O> entry = (Entry<O>) entries.get(key);
        // Delivered at once whatever the owner's state and dropped without an entry, where the
        // library holds the result until a started callback takes it.
        if (entry != null) entry.callback.onActivityResult(result);
        return true;
    }
}
