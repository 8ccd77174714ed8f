// Stand-in for DataFixerUpper's Applicative: a plain replacement holding only the members this mod calls.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
	<R> App<F, R> combine(List<? extends App<F, ?>> parts, Function<List<Object>, R> function);

	interface Mu {
	}
}
