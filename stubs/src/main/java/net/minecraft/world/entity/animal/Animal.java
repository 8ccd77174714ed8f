// Stand-in for Minecraft's Animal: a plain replacement holding only the members this mod calls.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	private int inLove;
	@Nullable
	private UUID loveCause;

	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public abstract boolean isFood(ItemStack stack);

	@Override
	public void aiStep() {
		super.aiStep();
		if (this.getAge() != 0) {
			this.inLove = 0;
		}
		if (this.inLove > 0) {
			this.inLove--;
		}
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (this.isInvulnerableTo(source)) {
			return false;
		}
		this.inLove = 0;
		return super.hurt(source, amount);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putInt("InLove", this.inLove);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		this.inLove = compound.getInt("InLove");
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (this.isFood(stack)) {
			if (!this.level().isClientSide && this.getAge() == 0 && this.canFallInLove()) {
				this.usePlayerItem(player, hand, stack);
				this.setInLove(player);
				return InteractionResult.SUCCESS;
			}
			if (this.isBaby()) {
				this.usePlayerItem(player, hand, stack);
				this.ageUp(getSpeedUpSecondsWhenFeeding(-this.getAge()), true);
				return InteractionResult.sidedSuccess(this.level().isClientSide);
			}
			if (this.level().isClientSide) {
				return InteractionResult.CONSUME;
			}
		}
		return super.mobInteract(player, hand);
	}

	protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
		if (!player.getAbilities().instabuild) {
			stack.shrink(1);
		}
	}

	public boolean canFallInLove() {
		return this.inLove <= 0;
	}

	public void setInLove(@Nullable Player player) {
		// Minecraft also broadcasts the in-love event so clients show hearts; this stub only sets
		// the counter.
		this.inLove = 600;
		if (player != null) {
			this.loveCause = player.getUUID();
		}
	}

	public boolean isInLove() {
		return this.inLove > 0;
	}

	public void resetLove() {
		this.inLove = 0;
	}

	public boolean canMate(Animal otherAnimal) {
		return otherAnimal != this && otherAnimal.getClass() == this.getClass() && this.isInLove() && otherAnimal.isInLove();
	}

	public void spawnChildFromBreeding(ServerLevel level, Animal mate) {
		AgeableMob child = this.getBreedOffspring(level, mate);
		if (child != null) {
			child.setBaby(true);
			child.moveTo(this.getX(), this.getY(), this.getZ(), 0.0F, 0.0F);
			this.finalizeSpawnChildFromBreeding(level, mate, child);
			level.addFreshEntity(child);
		}
	}

	public void finalizeSpawnChildFromBreeding(ServerLevel level, Animal mate, @Nullable AgeableMob baby) {
		// Unlike Minecraft, this stub only resets age and love: it drops no experience orbs and
		// credits no stats or advancements to the player who caused the love.
		this.setAge(6000);
		mate.setAge(6000);
		this.resetLove();
		mate.resetLove();
	}
}
