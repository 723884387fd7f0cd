package app.core;

import android.database.Cursor;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity;

import java.util.Objects;

import oa.m0_2;
import app.strings.EncodedStrings;
import app.core.x_2;
import util.Preconditions;

/**
 * Type 0 marks every event in a cursor as MESSAGE_TOO_OLD. Any other type builds a stream for a
 * bc.c_2 item. d() handles an update result for MainActivity.
 */
public final class MessageMapper implements x_2.b_2, fe.c_2, j8.c_2 {

	public final int type;
	public final Object target;

	@Override
	public Object apply(Object task) {
		be.h_2 bound;
		switch (type) {
			case 0: {
				x_2 eventStore = (x_2) this.target;
				Cursor cursor = (Cursor) task;
				while (cursor.moveToNext()) {
					// Column 0 is the event id and column 1 its transport name.
					int i = cursor.getInt(0);
					String transportName = cursor.getString(1);
					eventStore.l(i, n4.c_2.a_2.MESSAGE_TOO_OLD, transportName);
				}
				return null;
			}

			default: {
				m0_2 loader = (m0_2) this.target;
				bc.c_2 item = (bc.c_2) task;

				// When J() holds, the item is wrapped as is and no lookup is built.
				if (item.J()) {
					bound = new me.m_2<>(item);
				} else {
					oa.c0_2 cache = loader.g;
					String H;
					// The lookup key comes from N() or I(), depending on the check on K().
					if (t.g_2.c(item.K(), 1)) {
						H = item.N().H();
					} else {
						H = item.I().H();
					}

					be.h_2 cached = cache.a();
					j1.d_2 cacheMapper = j1.d_2.y;
					me.n_2 mapped = new me.n_2<>(cached, cacheMapper);
					j1.c_2 flatMapper = j1.c_2.z;
					be.l_2 source = (Object) mapped instanceof ie.d_2 ? ((ie.d_2) (Object) mapped).a() : new me.v_2<>(mapped);

					Objects.requireNonNull(source);
					int bufferSize = be.d_2.v;
					g8.f_2.f(Integer.MAX_VALUE, "maxConcurrency");
					g8.f_2.f(bufferSize, "bufferSize");
					be.l_2 flattened;
					// A source of this type is read at once. A null value gives ne.d_2.v instead
					// of a flattened stream.
					if (source instanceof ie.h_2) {
						Object value = ((ie.h_2) source).call();
						flattened = value == null ? ne.d_2.v : new ne.m_2<>(value, flatMapper);
					} else {
						flattened = new ne.f_2<>(source, flatMapper, false, Integer.MAX_VALUE, bufferSize);
					}
					l0.a_2 keyMapper = l0.a_2.z;
					ne.k_2 keys = new ne.k_2<>(flattened, keyMapper);
					// A null key fails here with "element is null".
					Objects.requireNonNull(H, "element is null");
					he.a_2.e_2 keyFilter = new he.a_2.e_2<>(H);
					ne.c_2 matches = new ne.c_2<>(keys, keyFilter);
					ba.a_2 reducer = ba.a_2.w;
					oe.a_2 a_ = new oe.a_2<>(matches, reducer);
					Boolean valueOf = Boolean.FALSE;
					Objects.requireNonNull(valueOf, "value is null");
					// FALSE is the fallback value handed to oe.d_2.
					oe.c_2 fallbackSingle = new oe.c_2<>(valueOf);
					he.a_2.g_2 fallback = new he.a_2.g_2<>(fallbackSingle);
					oe.d_2 resumed = new oe.d_2<>(a_, fallback);
					oa.e_2 itemCallback = new oa.e_2(item, 1);
					oe.b_2 observed = new oe.b_2<>(resumed, itemCallback);
					j1.c_2 filter = j1.c_2.A;
					me.f_2 filtered = new me.f_2<>(observed, filter);
					j1.f_2 resultMapper = new j1.f_2(item, 2);
					bound = new me.n_2<>(filtered, resultMapper);
				}
				break;
			}
		}

		return bound;
	}

	@Override
	public void d(Object result) {
		final MainActivity activity = (MainActivity) this.target;

		y7.a_2 updateInfo = (y7.a_2) result;


		int state = MainActivity.state;
		Preconditions.checkNotNull(activity, EncodedStrings.decode(-98579147545806L));
		// The update flow starts only when updateInfo.a is 2 and a(...) yields a non-null value.
		if (updateInfo.a == 2) {
			if (updateInfo.a(y7.c_2.c(1)) != null) {
				// a failing update flow is ignored
				try {
					activity.getUpdateManager().a(updateInfo, 1, activity, 63);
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
