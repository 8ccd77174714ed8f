// Stand-in for DataFixerUpper's K1: a plain replacement holding only the members this mod calls.
package com.mojang.datafixers.kinds;

public interface K1 {
}
