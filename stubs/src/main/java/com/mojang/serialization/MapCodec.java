// Stand-in for DataFixerUpper's MapCodec: a plain replacement holding only the members this mod calls.
package com.mojang.serialization;

public class MapCodec {
}
