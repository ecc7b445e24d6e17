package com.mirotor.skillissueclasses.events;

import com.mirotor.skillissueclasses.SkillIssueClasses;
import com.mirotor.skillissueclasses.capability.PlayerClassCapability;
import com.mirotor.skillissueclasses.capability.PlayerClassProvider;
import com.mirotor.skillissueclasses.capability.SoulData;
import com.mirotor.skillissueclasses.capability.SoulDataProvider;
import com.mirotor.skillissueclasses.commands.ChooseClassCommand;
import com.mirotor.skillissueclasses.commands.GetClassCommand;
import com.mirotor.skillissueclasses.commands.GetSoulsCommand;
import com.mirotor.skillissueclasses.commands.RemoveClassCommand;
import com.mirotor.skillissueclasses.network.NetworkHandler;
import com.mirotor.skillissueclasses.util.AttributeUtils;
import com.gitlab.srcmc.skillissue.forge.ModForge;
import com.gitlab.srcmc.skillissue.forge.api.milestones.Milestones;
import com.gitlab.srcmc.skillissue.forge.capabilities.IPlayerLevelCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "skillissueclasses")
public class EventHandler {

    public static final Capability<SoulData> SOUL_CAPABILITY = CapabilityManager.get(new CapabilityToken<SoulData>() {});


    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        ChooseClassCommand.register(event.getDispatcher());
        RemoveClassCommand.register(event.getDispatcher());
        GetClassCommand.register(event.getDispatcher());
        GetSoulsCommand.register(event.getDispatcher());
        SkillIssueClasses.LOGGER.info("Registering commands...");

    }

    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("skillissueclasses", "player_class"), new PlayerClassProvider());
            event.addCapability(new ResourceLocation("skillissueclasses", "soul_data"), new SoulDataProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player oldP = event.getOriginal();
        Player newP = event.getEntity();
        boolean wasDeath = event.isWasDeath();
        if (wasDeath) {
            oldP.reviveCaps();
        }
        oldP.getCapability(PlayerClassCapability.PLAYER_CLASS_CAPABILITY).ifPresent(oldCap ->
                newP.getCapability(PlayerClassCapability.PLAYER_CLASS_CAPABILITY).ifPresent(newCap -> {
                    newCap.copyFrom(oldCap);
                    SkillIssueClasses.LOGGER.info("🧬 Copied player class: {}", oldCap.getClassCap());
                }));
        oldP.getCapability(SOUL_CAPABILITY).ifPresent(oldSoul ->
            newP.getCapability(SOUL_CAPABILITY).ifPresent(newSoul -> {
                newSoul.deserializeNBT(oldSoul.serializeNBT());
                SkillIssueClasses.LOGGER.info("💀 Copied souls. Lvl {} XP {}",
                        oldSoul.getSoulLevel(),
                        oldSoul.getSoulExperience());
            })
        );
        AttributeUtils.reapplyAttributes(newP);
        int newLevel = AttributeUtils.getSoulData(newP).getSoulLevel();
        IPlayerLevelCapability.setMaxPlayerLevel(newP, newLevel);
        Milestones.updateRewards(newP, 0, '\u0002');
        Milestones.updatePenalties(newP, 0, '\uffff');
        if (newP instanceof ServerPlayer sp) {
            newP.getCapability(SOUL_CAPABILITY).ifPresent(data -> {
                int lvl  = data.getSoulLevel();
                int xp   = data.getSoulExperience();
                int next = (int) Math.floor(
                        SkillIssueClasses.COMMON_CONFIG.getBaseSoulCost()
                                * Math.pow(SkillIssueClasses.COMMON_CONFIG.getSoulCostMultiplier(), lvl + 1));

                NetworkHandler.sendSoulSync(sp, lvl, xp, next);
            });
        }
        if (wasDeath) oldP.invalidateCaps();
    }

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        AttributeSupplier.Builder builder = Player.m_21183_();

        if (SkillIssueClasses.COMMON_CONFIG.attributeScalesModel != null) {
            for (String attributeKey : SkillIssueClasses.COMMON_CONFIG.attributeScalesModel.getAttributeScales().keySet()) {
                ResourceLocation location = new ResourceLocation(attributeKey);
                Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(location);
                if (attribute != null) {
                    builder.m_22266_(attribute);
                    SkillIssueClasses.LOGGER.info("✅ Dynamically added attribute '{}' to Player during attribute creation.", attributeKey);
                } else {
                    SkillIssueClasses.LOGGER.warn("⚠ Attribute '{}' from attributeScales.json was not found in Forge registry.", attributeKey);
                }
            }
        } else {
            SkillIssueClasses.LOGGER.error("❌ attributeScalesModel is null during EntityAttributeCreationEvent!");
        }

        event.put(EntityType.f_20532_, builder.m_22265_());
    }

    @SubscribeEvent
    public static void onPlayerKilledAnotherPlayer(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer victim)) return;
        if (event.getSource().m_7639_() instanceof ServerPlayer killer) {
            victim.getCapability(SOUL_CAPABILITY).ifPresent(victimSouls -> {
                int transferAmount = (int)(victimSouls.getTotalSoulExperience() * (1.0 - SkillIssueClasses.COMMON_CONFIG.getPlayerDeathPenaltyLevelFactor()));
                if (transferAmount > 0) {
                    AttributeUtils.updateSouls(victim, -transferAmount);
                    AttributeUtils.updateSouls(killer, transferAmount);
                    SkillIssueClasses.LOGGER.info("⚔ {} killed {} and received {} souls.", killer.m_7755_().getString(), victim.m_7755_().getString(), transferAmount);
                }
            });
        } else {
            victim.getCapability(SOUL_CAPABILITY).ifPresent(victimSouls -> {
                double lossFactor = (1.0 - ModForge.COMMON_CONFIG.getDeathPenaltyLevelFactor() );
                int lostSouls = (int)(victimSouls.getTotalSoulExperience() * lossFactor);
                if (lostSouls > 0) {
                    AttributeUtils.updateSouls(victim, -lostSouls);
                    SkillIssueClasses.LOGGER.info("💀 {} died and lost {} souls due to natural causes.", victim.m_7755_().getString(), lostSouls);
                }
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent e) {
        if (!(e.getEntity() instanceof ServerPlayer sp)) return;
        e.getEntity().getCapability(SOUL_CAPABILITY).ifPresent(data -> {
            int lvl = data.getSoulLevel();
            int xp = data.getSoulExperience();
            int next = (int) Math.floor(
                    SkillIssueClasses.COMMON_CONFIG.getBaseSoulCost()
                            * Math.pow(SkillIssueClasses.COMMON_CONFIG.getSoulCostMultiplier(), lvl + 1));
            NetworkHandler.sendSoulSync(sp, lvl, xp, next );
        });
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent e) {
        if (!(e.getEntity() instanceof ServerPlayer sp)) return;
        e.getEntity().getCapability(SOUL_CAPABILITY).ifPresent(data -> {
            int lvl = data.getSoulLevel();
            int xp = data.getSoulExperience();
            int next = (int) Math.floor(
                    SkillIssueClasses.COMMON_CONFIG.getBaseSoulCost()
                            * Math.pow(SkillIssueClasses.COMMON_CONFIG.getSoulCostMultiplier(), lvl + 1));
            NetworkHandler.sendSoulSync(sp, lvl, xp, next );
        });
    }

}
