/*
 * An item tied to one class name that, when used, either assigns that class to the player or, for
 * the name "none", removes the player's class, then uses up the item. Its tooltip says which of
 * the two it does.
 */
package com.mirotor.skillissueclasses.items;

import com.mirotor.skillissueclasses.util.AttributeUtils;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ClassGuideItem extends Item {
    /**
     * Class id given at registration; ItemRegistry passes the config's id in its original case,
     * not the lowercased key.
     */
    private final String className;

    public ClassGuideItem(Properties properties, String className) {
        super(properties);
        this.className = className;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The class change, the chat message and the stack shrink all happen only when f_46443_ is
        // false; otherwise the stack is handed back unchanged through m_19098_.
        if (!level.f_46443_) {
            // Case-sensitive comparison, so only exactly "none" resets the class.
            if ("none".equals(this.className)) {
                AttributeUtils.removePlayerClass(player);
                player.m_213846_(Component.m_237113_("Your class has been reset."));
            } else {
                AttributeUtils.setPlayerClass(player, this.className);
                player.m_213846_(Component.m_237113_("You have chosen the class: " + this.className));
            }
            // Guides are registered with stack size 1, so shrinking by one consumes the guide.
            stack.m_41774_(1);
            return InteractionResultHolder.m_19090_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        if (!"none".equalsIgnoreCase(this.className)) {
            tooltip.add(Component.m_237113_("Use to become a " + this.className));
        } else {
            tooltip.add(Component.m_237113_("Use to reset your class"));
        }
    }
}
