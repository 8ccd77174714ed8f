/*
 * Registers the six mod creature types in Forge's entity-type registry. Each is built lazily
 * through registerMob from a constructor reference, a spawn category and a width and height. Five
 * use CREATURE and the toxlacanth uses WATER_CREATURE.
 */
package net.fendarix.wab.register;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.entity.Glider;
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.entity.Toxlacanth;
import net.fendarix.wab.entity.Walker;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "wan_ancient_beasts");

    public static final RegistryObject<EntityType<Eater>> EATER = registerMob("eater", Eater::new, MobCategory.CREATURE, 2.2F, 2.7F);
    public static final RegistryObject<EntityType<Walker>> WALKER = registerMob("walker", Walker::new, MobCategory.CREATURE, 3.5F, 4.5F);
    public static final RegistryObject<EntityType<Crusher>> CRUSHER = registerMob("crusher", Crusher::new, MobCategory.CREATURE, 1.2F, 1.8F);
    public static final RegistryObject<EntityType<Glider>> GLIDER = registerMob("glider", Glider::new, MobCategory.CREATURE, 0.9F, 1.1F);
    public static final RegistryObject<EntityType<Soarer>> SOARER = registerMob("soarer", Soarer::new, MobCategory.CREATURE, 1.2F, 1.8F);
    public static final RegistryObject<EntityType<Toxlacanth>> TOXLACANTH = registerMob("toxlacanth", Toxlacanth::new, MobCategory.WATER_CREATURE, 0.5F, 0.7F);

    /**
     * The builder chain runs only inside the supplier, when Forge fills the registry. Width and
     * height go together to m_20699_, and the name given to the register is also passed to
     * m_20712_, so 'eater' appears in both places. Returning the RegistryObject lets fields such
     * as EATER be handed to spawn eggs and egg blocks before the type exists.
     */
    public static <T extends Mob> RegistryObject<EntityType<T>> registerMob(String name, EntityType.EntityFactory<T> entity, MobCategory category, float width, float height) {
        RegistryObject<EntityType<T>> entityType = ENTITIES.register(name, () -> EntityType.Builder.m_20704_(entity, category).m_20699_(width, height).m_20712_(name));
        return entityType;
    }

}
