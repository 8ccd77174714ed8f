// Stand-in for FML's EnumProxy: a plain replacement holding only the members this mod calls.
package net.neoforged.fml.common.asm.enumextension;

public class EnumProxy {
}
