// Stand-in for androidx.lifecycle:lifecycle-runtime LifecycleRegistry: keeps the state of one owner
// and moves every observer through the events between its state and the owner's, in order.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class LifecycleRegistry extends Lifecycle {
    /**
     * The owner is held as a strong reference, unlike androidx, which keeps it in a WeakReference.
     */
    private final Object owner;
    private State state = State.INITIALIZED;
    private final Map<Object, Entry> observers = new LinkedHashMap<>();
    private final MutableStateFlow<State> stateFlow = StateFlowKt.MutableStateFlow(State.INITIALIZED);

    private static final class Entry {
        State state;
        final LifecycleEventObserver observer;

        Entry(State state, LifecycleEventObserver observer) {
            this.state = state;
            this.observer = observer;
        }
    }

    public LifecycleRegistry(LifecycleOwner provider) {
        owner = provider;
    }

    private LifecycleOwner owner() {
        return (LifecycleOwner) owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        Entry entry = new Entry(state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED,
                Lifecycling.lifecycleEventObserver(observer));
        observers.put(observer, entry);
        while (observers.get(observer) == entry && entry.state.compareTo(state) < 0) {
            dispatch(entry, Event.upFrom(entry.state));
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public int getObserverCount() {
        return observers.size();
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public StateFlow<State> getCurrentStateFlow() {
        return stateFlow;
    }

    public void setCurrentState(State next) {
        moveTo(next);
    }

    public void markState(State next) {
        moveTo(next);
    }

    public void handleLifecycleEvent(Event event) {
        moveTo(event.getTargetState());
    }

    private void dispatch(Entry entry, Event event) {
        if (event == null) return;
        entry.state = event.getTargetState();
        entry.observer.onStateChanged(owner(), event);
    }

    /**
     * Unlike androidx, this stub does not check for the main thread and does not drop all
     * observers once the state reaches DESTROYED, so they stay registered afterwards.
     */
    private void moveTo(State next) {
        if (state == next) return;
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("no event down from INITIALIZED");
        }
        state = next;
        stateFlow.setValue(next);
        // Observers go up in the order they were added and down in the reverse order.
        List<Object> keys = new ArrayList<>(observers.keySet());
        for (int i = keys.size() - 1; i >= 0; i--) {
            Entry e = observers.get(keys.get(i));
            while (e != null && observers.get(keys.get(i)) == e && e.state.compareTo(state) > 0) {
                dispatch(e, Event.downFrom(e.state));
            }
        }
        for (Object key : keys) {
            Entry e = observers.get(key);
            while (e != null && observers.get(key) == e && e.state.compareTo(state) < 0 && state == next) {
                dispatch(e, Event.upFrom(e.state));
            }
        }
    }
}
