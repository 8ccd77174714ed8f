// Stand-in for Minecraft's Player: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private CompoundTag shoulderEntityLeft = new CompoundTag();
	private CompoundTag shoulderEntityRight = new CompoundTag();

	public Player(Level level, BlockPos pos, float yRot) {
		super(EntityType.PLAYER, level);
		this.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
	}

	@Override
	public abstract boolean isSpectator();

	public abstract boolean isCreative();

	/**
	 * Minecraft's Player also registers attack speed, luck, mining speed and entity reach; this
	 * stub adds only these three.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.BLOCK_INTERACTION_RANGE);
	}

	public double blockInteractionRange() {
		return this.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE);
	}

	public Inventory getInventory() {
		return this.inventory;
	}

	public Abilities getAbilities() {
		return this.abilities;
	}

	public ItemCooldowns getCooldowns() {
		return this.cooldowns;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		if (slot == EquipmentSlot.MAINHAND) {
			return this.inventory.getSelected();
		}
		return slot == EquipmentSlot.OFFHAND ? this.inventory.getItem(Inventory.SLOT_OFFHAND) : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) {
			this.inventory.setItem(this.inventory.selected, stack);
		} else if (slot == EquipmentSlot.OFFHAND) {
			this.inventory.setItem(Inventory.SLOT_OFFHAND, stack);
		} else {
			super.setItemSlot(slot, stack);
		}
	}

	@Override
	public boolean hasInfiniteMaterials() {
		return this.abilities.instabuild;
	}

	/**
	 * Always 0 here, while Minecraft's Player returns the luck attribute's value.
	 */
	public float getLuck() {
		return 0.0F;
	}

	/**
	 * Measures to the block's center here, while Minecraft measures to the nearest point of the
	 * block's box.
	 */
	public boolean canInteractWithBlock(BlockPos pos, double distance) {
		double reach = this.blockInteractionRange() + distance;
		return this.getEyePosition().distanceToSqr(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5)) < reach * reach;
	}

	@Nullable
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		if (stack.isEmpty()) {
			return null;
		}
		return this.spawnAtLocation(stack, this.getEyeHeight() - 0.3F);
	}

	public boolean isSecondaryUseActive() {
		return this.isShiftKeyDown();
	}

	public void displayClientMessage(Component message, boolean actionBar) {
	}

	public void awardStat(ResourceLocation stat) {
	}

	public OptionalInt openMenu(@Nullable MenuProvider menu) {
		return OptionalInt.empty();
	}

	public OptionalInt openMenu(@Nullable MenuProvider menu, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		return this.openMenu(menu);
	}

	public CompoundTag getShoulderEntityLeft() {
		return this.shoulderEntityLeft;
	}

	protected void setShoulderEntityLeft(CompoundTag tag) {
		this.shoulderEntityLeft = tag;
	}

	public CompoundTag getShoulderEntityRight() {
		return this.shoulderEntityRight;
	}

	protected void setShoulderEntityRight(CompoundTag tag) {
		this.shoulderEntityRight = tag;
	}

	/**
	 * Only riding blocks this here; Minecraft also refuses when the player is off the ground, in
	 * water or in powder snow.
	 */
	public boolean setEntityOnShoulder(CompoundTag tag) {
		if (this.isPassenger()) {
			return false;
		}
		if (this.shoulderEntityLeft.isEmpty()) {
			this.setShoulderEntityLeft(tag);
			return true;
		}
		if (this.shoulderEntityRight.isEmpty()) {
			this.setShoulderEntityRight(tag);
			return true;
		}
		return false;
	}
}
