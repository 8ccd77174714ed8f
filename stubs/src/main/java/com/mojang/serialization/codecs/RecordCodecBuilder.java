// Stand-in for DataFixerUpper's RecordCodecBuilder: a plain replacement holding only the members this mod calls.
package com.mojang.serialization.codecs;

public class RecordCodecBuilder {
}
