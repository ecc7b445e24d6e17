// Stand-in for Minecraft's CommandSourceStack: who runs a command, with which permission, and where replies go.
package net.minecraft.commands;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
    private final Entity entity;
    private final int permission;

    public CommandSourceStack(@Nullable Entity entity, int permission) {
        this.entity = entity;
        this.permission = permission;
    }

    public Entity m_81373_() {
        return entity;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public void m_81352_(Component message) {
        reply(Component.m_237113_("(failed) " + message.getString()));
    }

    /**
     * Ignores broadcastToOps, unlike Minecraft, which can also send the message to other operators
     * when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        reply(message.get());
    }

    private void reply(Component message) {
        if (entity instanceof Player player) {
            player.m_213846_(message);
        } else {
            System.out.println("[server] " + message.getString());
        }
    }
}
