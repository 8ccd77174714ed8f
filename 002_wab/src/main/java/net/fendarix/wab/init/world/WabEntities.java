/*
 * Declares the mod's entity types in a deferred register under "wan_ancient_beasts". Each type is
 * built by the private register helper from a factory, a spawn category and a hitbox width and
 * height. The holders are static fields, so they are created in declaration order when the class
 * loads. Each EntityType itself is only built when the register invokes its supplier.
 */
package net.fendarix.wab.init.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.fendarix.wab.entity.Charger;
import net.fendarix.wab.entity.Crusher;
import net.fendarix.wab.entity.Eater;
import net.fendarix.wab.entity.Glider;
import net.fendarix.wab.entity.Paleontologist;
import net.fendarix.wab.entity.Raider;
import net.fendarix.wab.entity.Snatcher;
import net.fendarix.wab.entity.Soarer;
import net.fendarix.wab.entity.Surfer;
import net.fendarix.wab.entity.Tamer;
import net.fendarix.wab.entity.Toxlacanth;
import net.fendarix.wab.entity.WabBoatEntity;
import net.fendarix.wab.entity.Walker;

public class WabEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "wan_ancient_beasts");

    /**
     * Width and height give the hitbox size in blocks; for example, Eater is 2.2 wide and 2.7
     * tall, while Walker is the largest at 3.5 by 4.5.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Eater>> EATER = register("eater",Eater::new, MobCategory.CREATURE,2.2F,2.7F);
    public static final DeferredHolder<EntityType<?>, EntityType<Walker>> WALKER = register("walker",Walker::new, MobCategory.CREATURE,3.5F,4.5F);
    public static final DeferredHolder<EntityType<?>, EntityType<Crusher>> CRUSHER = register("crusher", Crusher::new, MobCategory.CREATURE,1.2F ,1.8F);
    public static final DeferredHolder<EntityType<?>, EntityType<Glider>> GLIDER = register("glider", Glider::new, MobCategory.CREATURE ,0.9F,1.1F);
    public static final DeferredHolder<EntityType<?>, EntityType<Soarer>> SOARER = register("soarer", Soarer::new, MobCategory.CREATURE,1.3F,2.0F);
    /**
     * Surfer and Toxlacanth fall under WATER_CREATURE, so they are counted with water mobs for
     * spawning. Surfer is wider than it is tall, at 1.2 by 0.7.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Surfer>> SURFER = register("surfer", Surfer::new, MobCategory.WATER_CREATURE,1.2F,0.7F);
    public static final DeferredHolder<EntityType<?>, EntityType<Charger>> CHARGER = register("charger", Charger::new, MobCategory.CREATURE, 1.2F, 1.7F);
    public static final DeferredHolder<EntityType<?>, EntityType<Raider>> RAIDER = register("raider", Raider::new, MobCategory.CREATURE, 1.2F, 1.8F);
    public static final DeferredHolder<EntityType<?>, EntityType<Snatcher>> SNATCHER = register("snatcher", Snatcher::new, MobCategory.CREATURE, 0.8F, 1F);
    /**
     * Paleontologist and Tamer share a 0.6 by 1.95 hitbox, but Paleontologist is MISC while Tamer
     * counts as a MONSTER.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Paleontologist>> PALEONTOLOGIST = register("paleontologist", Paleontologist::new, MobCategory.MISC,0.6F,1.95F);
    public static final DeferredHolder<EntityType<?>, EntityType<Tamer>> TAMER = register("tamer", Tamer::new, MobCategory.MONSTER,0.6F,1.95F);
    public static final DeferredHolder<EntityType<?>, EntityType<Toxlacanth>> TOXLACANTH = register("toxlacanth",Toxlacanth::new,MobCategory.WATER_CREATURE,0.5F,0.7F);
    /**
     * Both boat variants share a 1.375 by 0.5625 hitbox; the chest boat uses the nested Chest
     * factory, which gives it its own type and id.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<WabBoatEntity>> GINKGO_BOAT = register("ginkgo_boat", WabBoatEntity::new, MobCategory.MISC, 1.375F, 0.5625F);
    public static final DeferredHolder<EntityType<?>, EntityType<WabBoatEntity.Chest>> GINKGO_CHEST_BOAT = register("ginkgo_chest_boat", WabBoatEntity.Chest::new, MobCategory.MISC, 1.375F, 0.5625F);

    /**
     * The name is used both as the registry path and as the string passed to build. Because the
     * builder runs inside the supplier, no EntityType exists until registration.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String name, EntityType.EntityFactory<T> entity, MobCategory category, float width, float height) {
        return ENTITIES.register(name, () -> EntityType.Builder.of(entity, category).sized(width, height).build(name));
    }
}
