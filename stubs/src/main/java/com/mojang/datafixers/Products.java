// Stand-in for DataFixerUpper's Products: a plain replacement holding only the members this mod calls.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function8;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Products {
	record P1<F extends K1, T1>(App<F, T1> t1) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> function) {
			return instance.combine(List.of(t1), a -> function.apply((T1) a.get(0)));
		}

		public <T2> P2<F, T1, T2> and(App<F, T2> t2) {
			return new P2<>(t1, t2);
		}
	}

	record P2<F extends K1, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> function) {
			return instance.combine(List.of(t1, t2), a -> function.apply((T1) a.get(0), (T2) a.get(1)));
		}

		public <T3> P3<F, T1, T2, T3> and(App<F, T3> t3) {
			return new P3<>(t1, t2, t3);
		}
	}

	record P3<F extends K1, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function3<T1, T2, T3, R> function) {
			return instance.combine(List.of(t1, t2, t3), a -> function.apply((T1) a.get(0), (T2) a.get(1), (T3) a.get(2)));
		}

		public <T4> P4<F, T1, T2, T3, T4> and(App<F, T4> t4) {
			return new P4<>(t1, t2, t3, t4);
		}
	}

	record P4<F extends K1, T1, T2, T3, T4>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function4<T1, T2, T3, T4, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4), a -> function.apply((T1) a.get(0), (T2) a.get(1), (T3) a.get(2), (T4) a.get(3)));
		}

		public <T5> P5<F, T1, T2, T3, T4, T5> and(App<F, T5> t5) {
			return new P5<>(t1, t2, t3, t4, t5);
		}
	}

	record P5<F extends K1, T1, T2, T3, T4, T5>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function5<T1, T2, T3, T4, T5, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4, t5), a -> function.apply((T1) a.get(0), (T2) a.get(1), (T3) a.get(2), (T4) a.get(3), (T5) a.get(4)));
		}

		public <T6> P6<F, T1, T2, T3, T4, T5, T6> and(App<F, T6> t6) {
			return new P6<>(t1, t2, t3, t4, t5, t6);
		}
	}

	record P6<F extends K1, T1, T2, T3, T4, T5, T6>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4, t5, t6), a -> function.apply((T1) a.get(0), (T2) a.get(1), (T3) a.get(2), (T4) a.get(3), (T5) a.get(4), (T6) a.get(5)));
		}

		public <T7> P7<F, T1, T2, T3, T4, T5, T6, T7> and(App<F, T7> t7) {
			return new P7<>(t1, t2, t3, t4, t5, t6, t7);
		}
	}

	record P7<F extends K1, T1, T2, T3, T4, T5, T6, T7>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4, t5, t6, t7), a -> function.apply((T1) a.get(0), (T2) a.get(1), (T3) a.get(2), (T4) a.get(3), (T5) a.get(4), (T6) a.get(5), (T7) a.get(6)));
		}

		public <T8> P8<F, T1, T2, T3, T4, T5, T6, T7, T8> and(App<F, T8> t8) {
			return new P8<>(t1, t2, t3, t4, t5, t6, t7, t8);
		}
	}

	record P8<F extends K1, T1, T2, T3, T4, T5, T6, T7, T8>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7, App<F, T8> t8) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4, t5, t6, t7, t8), a -> function.apply((T1) a.get(0), (T2) a.get(1), (T3) a.get(2), (T4) a.get(3), (T5) a.get(4), (T6) a.get(5), (T7) a.get(6), (T8) a.get(7)));
		}
	}
}
