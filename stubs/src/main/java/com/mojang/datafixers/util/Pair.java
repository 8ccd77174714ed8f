// Stand-in for DataFixerUpper's Pair: a plain replacement holding only the members this mod calls.
package com.mojang.datafixers.util;

public class Pair {
}
