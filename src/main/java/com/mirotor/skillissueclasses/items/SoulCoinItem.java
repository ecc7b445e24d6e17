/*
 * A coin worth a fixed number of souls that, when used, turns coins from the held stack into souls
 * through AttributeUtils.updateSouls and removes the coins it used. Its tooltip shows the value of
 * one coin.
 */
package com.mirotor.skillissueclasses.items;

import com.mirotor.skillissueclasses.util.AttributeUtils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SoulCoinItem extends Item {
    /**
     * Souls per coin, fixed for each item by ItemRegistry (1 to 500).
     */
    private final int soulValue;

    public SoulCoinItem(int soulValue, Properties builder) {
        super(builder);
        this.soulValue = soulValue;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Souls are added and coins removed only when f_46443_ is false; the other branch only
        // plays a sound.
        if (!world.f_46443_) {
            boolean sneaking = player.m_6144_();
            int amountToConsume = sneaking ? 1 : stack.m_41613_(); // If sneaking, consume 1; else, consume all

            // Example: sneak-using a stack of 64 gold coins (20 each) grants 20, while a normal
            // use grants 20 * 64 = 1280; even 64 netherite coins give only 32000, well within int.
            int totalSouls = soulValue * amountToConsume;
            AttributeUtils.updateSouls(player, totalSouls);
            stack.m_41774_(amountToConsume); // Shrink the stack by the consumed amount
        } else {
            player.m_5496_(SoundEvents.f_12404_, 1.0F, 1.0F); // Play sound on client
        }

        // Both branches return m_19090_ with the same stack, which has already been shrunk when
        // f_46443_ is false.
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Grants " + soulValue + " soul(s) when used."));
    }
}
