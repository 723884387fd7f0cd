/*
 * Robolectric tests for the ad listener helpers. Each test builds its subject directly, drives it
 * through public calls and compares what it can observe. The subjects covered are a comparison
 * chain, a key view over a multimap, a serial executor, a safe-parcel creator, a fan-out ad
 * listener and a dispatcher. The recorder helper returns a dynamic proxy that appends every
 * interface call to a shared list as the method name plus its arguments. Because of this, the call
 * order across several listeners can be checked with a single list comparison.
 */
package ads.listener;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsListenerRulesTest {
    /** A listener that records each call; the method named fail throws RemoteException (or, undeclared, a RuntimeException). */
    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type, List<String> calls, String fail) {
        // Every call is answered with null, so the proxy suits interfaces whose methods return
        // nothing or objects.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            // Each call is logged as the name followed by Arrays.toString of the arguments, for
            // example onViewEventCode[5]; a call without arguments logs only the bare name.
            calls.add(m.getName() + (args == null ? "" : Arrays.toString(args)));
            // The call is logged before the throw, so a failing method still shows up in the list.
            // A null fail matches no method.
            if (m.getName().equals(fail)) throw new RemoteException();
            return null;
        });
    }

    @Test
    public void comparisonChainKeepsFirstDifference() {
        // compareInts(1, 1) is a tie, and compareBooleans(false, true) then fixes the result at
        // -1. The later comparison of 9 with 0 does not change it.
        assertEquals(-1, CompareChain.ACTIVE.compareInts(1, 1).compareBooleans(false, true).compareInts(9, 0).getResult());
        // Under natural order "b" comes after "a", giving 1. The later comparison of 0 with 5
        // cannot override that.
        assertEquals(1, CompareChain.ACTIVE.compareWith("b", "a", Comparator.<String>naturalOrder()).compareInts(0, 5).getResult());
        // ignoreBooleans leaves the tie from 2 and 2 at 0, even though true and false differ.
        assertEquals(0, CompareChain.ACTIVE.compareInts(2, 2).ignoreBooleans(true, false).getResult());
    }

    @Test
    public void keyIteratorRemoveDropsTheKeysValuesFromTheTotal() {
        KeyMapView.Multimap multimap = new KeyMapView.Multimap();
        List<Object> values = new ArrayList<>(Arrays.asList(1, 2));
        multimap.map.put("a", values);
        multimap.map.put("b", new ArrayList<>(Collections.singletonList(3)));
        // The backing map is filled directly, so the total of three values is set by hand to match
        // it.
        multimap.totalSize = 3;
        KeyMapView keys = new KeyMapView(multimap);
        Iterator<Object> it = keys.iterator();
        // Advances until the key "a" comes up, whatever order the map iterates in.
        while (!it.next().equals("a")) { }
        it.remove();
        // Removing "a" through the iterator clears its list and subtracts its two values, so 3 - 2
        // leaves 1.
        assertEquals(1, multimap.totalSize);
        assertTrue(values.isEmpty());
        assertFalse(keys.contains("a"));
        assertEquals(1, keys.size());
        // A second remove() without a next() in between must fail, as the Iterator contract
        // requires.
        assertThrows(IllegalStateException.class, it::remove);
    }

    @Test
    public void serialExecutorRunsTasksOneAtATimeInOrder() throws Exception {
        SerialExecutor executor = new SerialExecutor();
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger(), most = new AtomicInteger();
        CountDownLatch queued = new CountDownLatch(1), done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            int n = i;
            // execute() must return without running the task on this thread. Otherwise the first
            // task would wait on queued forever, because queued is only released after the loop.
            executor.execute(new QueuedTask(() -> {
                // Records the highest number of tasks running at the same moment.
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                try { queued.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
                order.add(n);
                running.decrementAndGet();
                done.countDown();
            }));
        }
        // Releases the first task; each later task may start only after the previous one has
        // returned.
        queued.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(0, 1, 2), order);
        // A peak of 1 shows that the tasks never overlapped, and the order 0, 1, 2 shows they ran
        // in submission order.
        assertEquals(1, most.get());
    }

    @Test
    public void intParcelCreatorReadsField2AndSkipsTheRest() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 7);
        SafeParcelWriter.writeString(parcel, 3, "x", false);
        // Field ids 1 and 3 come before id 2, so the reader has to skip an int and a string using
        // their headers and still pick out 42.
        SafeParcelWriter.writeInt(parcel, 2, 42);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Rewinds the parcel so createFromParcel starts at the header that was just written.
        parcel.setDataPosition(0);
        assertEquals(42, ((IntParcelable) new IntParcelCreator().createFromParcel(parcel)).value);
        assertEquals(3, new IntParcelCreator().newArray(3).length);
    }

    @Test
    public void delegatingAdListenerReachesSetListenersOnly() {
        List<String> calls = new ArrayList<>();
        // The Runnable passed to the constructor shows up as "initialize" when onAdOpened fires,
        // before any listener hears about the open.
        DelegatingAdListener listener = new DelegatingAdListener(() -> calls.add("initialize"));
        // The full-screen recorder throws on onFullScreenStarted. The expected list still
        // continues with onViewStarted, so the failure neither stops the other listeners nor
        // escapes the call.
        listener.fullScreenListener.set(recorder(FullScreenListenerStub.class, calls, "onFullScreenStarted"));
        listener.adViewListener.set(recorder(AdViewListenerStub.class, calls, null));
        listener.requestListener.set(recorder(RequestListenerStub.class, calls, null));

        listener.onAdEvent(new AdEventData(5));
        listener.onAdOpened();
        listener.onAdStarted();
        // onAdLoaded reaches the full-screen listener as onFullScreenStarted and the view listener
        // as onViewLoaded, which is why onFullScreenStarted appears twice.
        listener.onAdLoaded();
        AdResult paid = new AdResult();
        listener.onResult(paid);
        // A swipe adds nothing to the list, so the expected list ends with the paid event.
        listener.onAdSwiped();
        assertEquals(Arrays.asList("onViewEventCode[5]", "initialize", "onFullScreenOpened", "onViewOpened",
                "onFullScreenStarted", "onViewStarted", "onFullScreenStarted", "onViewLoaded",
                "onPaidEvent[" + paid + "]"), calls);
    }

    @Test
    public void listenerDispatcherReachesEveryListener() {
        List<String> first = new ArrayList<>(), broken = new ArrayList<>(), last = new ArrayList<>();
        Set<ListenerEntry<AdLifecycleListener>> entries = new LinkedHashSet<>();
        for (List<String> calls : Arrays.asList(first, broken, last)) {
            // Runnable::run delivers each call on the calling thread, so every list is complete
            // when the dispatch call returns. Only the middle listener throws, and only on
            // onStart.
            entries.add(new ListenerEntry<>(recorder(AdLifecycleListener.class, calls, calls == broken ? "onStart" : null), Runnable::run));
        }
        ListenerDispatcher dispatcher = new ListenerDispatcher(entries);
        AdInfo info = new AdInfo();
        dispatcher.onStart(info);
        dispatcher.onVisibilityChanged(true);
        dispatcher.onFinish();
        dispatcher.onCancel(info);
        dispatcher.onError(info);
        dispatcher.onEnabledChanged(false);
        List<String> expected = Arrays.asList("onStart[" + info + "]", "onVisibilityChanged[true]", "onFinish",
                "onCancel[" + info + "]", "onError[" + info + "]", "onEnabledChanged[false]");
        assertEquals(expected, first);
        // The broken listener still logs onStart because the recorder logs before it throws. The
        // last listener also gets every call, so one failing listener does not cut off the ones
        // after it.
        assertEquals(expected, broken);
        assertEquals(expected, last);
    }
}
