// Stand-in for DataFixerUpper's Products: a plain replacement holding only the members this mod calls.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Products {
	/**
	 * Each apply goes through combine, a method only this stub's Applicative has, instead of
	 * DataFixerUpper's map and ap calls.
	 */
	record P1<F extends K1, T1>(App<F, T1> t1) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> function) {
			return instance.combine(List.of(t1), a -> function.apply((T1) a.get(0)));
		}
	}

	record P2<F extends K1, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> function) {
			return instance.combine(List.of(t1, t2), a -> function.apply((T1) a.get(0), (T2) a.get(1)));
		}
	}

	record P3<F extends K1, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function3<T1, T2, T3, R> function) {
			return instance.combine(List.of(t1, t2, t3), a -> function.apply((T1) a.get(0), (T2) a.get(1), (T3) a.get(2)));
		}
	}

	record P4<F extends K1, T1, T2, T3, T4>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function4<T1, T2, T3, T4, R> function) {
			return instance.combine(List.of(t1, t2, t3, t4), a -> function.apply((T1) a.get(0), (T2) a.get(1), (T3) a.get(2), (T4) a.get(3)));
		}
	}
}
