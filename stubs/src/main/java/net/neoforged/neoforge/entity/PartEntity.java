// Stand-in for NeoForge's PartEntity: a plain replacement holding only the members this mod calls.
package net.neoforged.neoforge.entity;

public class PartEntity {
}
