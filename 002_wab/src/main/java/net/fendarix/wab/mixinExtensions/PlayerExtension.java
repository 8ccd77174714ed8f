/*
 * Contract that PlayerMixin implements on Player, so a Player can be cast to this type to read and
 * write the added state flag and time.
 */
package net.fendarix.wab.mixinExtensions;

public interface PlayerExtension {

    public abstract boolean wan_ancient_beasts$getState();

    public abstract void wan_ancient_beasts$setState(boolean state);

    public abstract float wan_ancient_beasts$getLastStateTime();

    public abstract void wan_ancient_beasts$setLastStateTime(float lastStateTime);
}
