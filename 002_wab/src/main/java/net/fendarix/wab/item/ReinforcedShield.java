package net.fendarix.wab.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.fendarix.wab.register.ModItems;

import org.jetbrains.annotations.NotNull;

public class ReinforcedShield extends ShieldItem {
    public ReinforcedShield(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack pToRepair, ItemStack pRepair) {
        // CRUSHER_SPIKE repairs this, as well as anything the superclass accepts.
        return pRepair.m_150930_(ModItems.CRUSHER_SPIKE.get()) || super.m_6832_(pToRepair, pRepair);
    }

    @Override
    public void m_5929_(Level pLevel, LivingEntity pLivingEntity, ItemStack pStack, int pRemainingUseDuration) {
        // The "blocking" tag is set true on every m_5929_ call without calling super; m_5922_ and
        // m_5551_ set it back to false.
        pStack.m_41784_().m_128379_("blocking", true);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // It is cleared before delegating, so the tag is false on the stack super receives.
        pStack.m_41784_().m_128379_("blocking", false);
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        pStack.m_41784_().m_128379_("blocking", false);
    }
}
