// Stand-in for FML's EnumProxy: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.common.asm.enumextension;

import java.util.List;

public class EnumProxy<T extends Enum<T>> {
	private final Class<T> enumClass;
	private final List<Object> args;

	public EnumProxy(Class<T> enumClass, Object... args) {
		this.enumClass = enumClass;
		this.args = List.of(args);
	}

	public Class<T> getEnumClass() {
		return this.enumClass;
	}

	public Object getArgument(int idx) {
		return this.args.get(idx);
	}
}
