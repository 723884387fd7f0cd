/*
 * apply works on the target chosen at construction. For type 0 it reports cursor rows to an x_2.
 * Otherwise it returns a Maybe for the item: either the item itself, or the result of checking the
 * loader's cache against the item's campaign id. onSuccess takes an AppUpdateInfo and may start an
 * immediate update through the activity's update manager.
 */
package app.core;

import android.database.Cursor;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity;

import java.util.Objects;

import oa.m0_2;
import app.strings.EncodedStrings;
import app.core.x_2;
import util.Preconditions;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybeToObservable;
import io.reactivex.internal.operators.observable.ObservableAnySingle;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFlatMap;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleResumeNext;

/**
 * Type 0 marks every event in a cursor as MESSAGE_TOO_OLD. Any other type builds a stream for a
 * bc.c_2 item. onSuccess() handles an update result for MainActivity.
 */
public final class MessageMapper implements x_2.b_2, Function, OnSuccessListener {

	/**
	 * Selects the branch of apply; onSuccess ignores it.
	 */
	public final int type;
	/**
	 * An x_2 or m0_2 in apply, and a MainActivity in onSuccess.
	 */
	public final Object target;

	@Override
	public Object apply(Object task) {
		Maybe bound;
		switch (type) {
			case 0: {
				x_2 eventStore = (x_2) this.target;
				Cursor cursor = (Cursor) task;
				while (cursor.moveToNext()) {
					// Column 0 is the count of dropped events and column 1 their transport name.
					int droppedCount = cursor.getInt(0);
					String transportName = cursor.getString(1);
					eventStore.l(droppedCount, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
				}
				// Always null, since the work is done by the reports to the store.
				return null;
			}

			default: {
				m0_2 loader = (m0_2) this.target;
				bc.c_2 item = (bc.c_2) task;

				// When J() is true the item is emitted as it is, and the cache is never read.
				if (item.J()) {
					bound = new MaybeJust<>(item);
				} else {
					oa.c0_2 cache = loader.g;
					String campaignId;
					// The id comes from N() when K() is 1, and from I() for any other value.
					if (item.K() == 1) {
						campaignId = item.N().H();
					} else {
						campaignId = item.I().H();
					}

					Maybe cached = cache.a();
					j1.d_2 cacheMapper = j1.d_2.y;
					MaybeMap mapped = new MaybeMap<>(cached, cacheMapper);
					j1.c_2 flatMapper = j1.c_2.z;
					// The Maybe is turned into an Observable, using its own fused form when it
					// offers one.
					Observable source = (Object) mapped instanceof FuseToObservable ? ((FuseToObservable) (Object) mapped).fuseToObservable() : new MaybeToObservable<>(mapped);

					Objects.requireNonNull(source);
					int bufferSize = Flowable.bufferSize();
					// Concurrency is unbounded: the check on Integer.MAX_VALUE always passes,
					// while a non-positive buffer size would throw.
					ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
					ObjectHelper.verifyPositive(bufferSize, "bufferSize");
					Observable flattened;
					// A source of this type is read at once. A null value gives an empty stream instead
					// of a flattened stream.
					if (source instanceof ScalarCallable) {
						Object value = ((ScalarCallable) source).call();
						flattened = value == null ? ObservableEmpty.INSTANCE : ObservableScalarXMap.scalarXMap(value, flatMapper);
					} else {
						flattened = new ObservableFlatMap<>(source, flatMapper, false, Integer.MAX_VALUE, bufferSize);
					}
					l0.a_2 keyMapper = l0.a_2.z;
					ObservableMap keys = new ObservableMap<>(flattened, keyMapper);
					Objects.requireNonNull(campaignId, "element is null");
					Predicate keyFilter = Functions.equalsWith(campaignId);
					// Emits true as soon as any mapped key equals campaignId, and false if the
					// stream ends without a match.
					ObservableAnySingle matches = new ObservableAnySingle<>(keys, keyFilter);
					ba.a_2 errorLogger = ba.a_2.w;
					// Errors go to ba.a_2.w before being replaced by the fallback below, so the
					// single then succeeds rather than failing.
					SingleDoOnError errorsLogged = new SingleDoOnError<>(matches, errorLogger);
					Boolean valueOf = Boolean.FALSE;
					Objects.requireNonNull(valueOf, "value is null");
					// FALSE is the fallback value handed to SingleResumeNext.
					SingleJust fallbackSingle = new SingleJust<>(valueOf);
					Function fallback = Functions.justFunction(fallbackSingle);
					SingleResumeNext resumed = new SingleResumeNext<>(errorsLogged, fallback);
					oa.e_2 itemCallback = new oa.e_2(item, 1);
					// oa.e_2 sees the boolean each time the single succeeds, including the FALSE
					// fallback.
					SingleDoOnSuccess observed = new SingleDoOnSuccess<>(resumed, itemCallback);
					j1.c_2 filter = j1.c_2.A;
					// j1.c_2.A decides whether the boolean passes; if it does not, the Maybe
					// completes empty and j1.f_2 is never called.
					MaybeFilterSingle filtered = new MaybeFilterSingle<>(observed, filter);
					j1.f_2 resultMapper = new j1.f_2(item, 2);
					bound = new MaybeMap<>(filtered, resultMapper);
				}
				break;
			}
		}

		return bound;
	}

	@Override
	public void onSuccess(Object result) {
		final MainActivity activity = (MainActivity) this.target;

		AppUpdateInfo updateInfo = (AppUpdateInfo) result;


		// A null activity throws here, before any update check.
		Preconditions.checkNotNull(activity, EncodedStrings.decode(-98579147545806L));
		// The update flow starts only when an update is available and an immediate update is allowed.
		if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
			if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
				// a failing update flow is ignored
				try {
					// 63 is passed as the request code for the update flow.
					activity.getUpdateManager().startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, 63);
				} catch (Exception e) {

				}
			}
		}
	}


	public MessageMapper(Object obj,int i) {
		this.type = i;

		this.target = obj;
	}
}
