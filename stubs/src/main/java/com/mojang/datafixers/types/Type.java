// Stand-in for DataFixerUpper's Type: a plain replacement holding only the members this mod calls.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
