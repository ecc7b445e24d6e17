// Stand-in for Minecraft's Player (with LivingEntity's parts): profile, hands, attributes, level and messages.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    public int f_36078_;
    private final GameProfile profile;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private boolean shiftKeyDown;

    public Player(GameProfile profile) {
        this.profile = profile;
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder();
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Plays nothing in this stub, unlike Minecraft, where the sound is played at the player's
     * position.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // no sound device here
    }

    public void m_213846_(Component message) {
        System.out.println("[" + profile.getName() + "] " + message.getString());
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.get(hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /**
     * Makes an instance for any attribute, unlike Minecraft, which gives null for an attribute the
     * entity's type was not given.
     */
    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public Map<Attribute, AttributeInstance> getAttributes() {
        return attributes;
    }
}
