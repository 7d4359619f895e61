// Stand-in for androidx.localbroadcastmanager LocalBroadcastManager: in-process broadcasts. A sent
// intent goes to every receiver whose filter matches, in a later main-thread message
// (sendBroadcastSync delivers at once).
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager sInstance;

    private final Context mAppContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object[]> mReceivers = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LocalBroadcastManager.class) {
            if (sInstance == null) sInstance = new LocalBroadcastManager(context.getApplicationContext());
            return sInstance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mReceivers) {
            mReceivers.add(new Object[]{receiver, filter});
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            mReceivers.removeIf(r -> r[0] == receiver);
        }
    }

    private List<BroadcastReceiver> matching(Intent intent) {
        List<BroadcastReceiver> out = new ArrayList<>();
        synchronized (mReceivers) {
            for (Object[] r : mReceivers) {
                IntentFilter f = (IntentFilter) r[1];
                int match = f.match(intent.getAction(), intent.resolveTypeIfNeeded(mAppContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager");
                if (match >= 0) out.add((BroadcastReceiver) r[0]);
            }
        }
        return out;
    }

    public boolean sendBroadcast(Intent intent) {
        List<BroadcastReceiver> receivers = matching(intent);
        if (receivers.isEmpty()) return false;
        // The receiver list is fixed at send time, so a receiver unregistered before this task
        // runs still gets the intent. androidx skips a receiver unregistered before delivery.
        mHandler.post(() -> {
            for (BroadcastReceiver r : receivers) r.onReceive(mAppContext, intent);
        });
        return true;
    }

    public void sendBroadcastSync(Intent intent) {
        for (BroadcastReceiver r : matching(intent)) r.onReceive(mAppContext, intent);
    }
}
