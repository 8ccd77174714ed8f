// Stand-in for DataFixerUpper's App: a plain replacement holding only the members this mod calls.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}
