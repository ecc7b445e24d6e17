/*
 * Builds the mod's COMMON Forge config, with four values under a "Config" section, and exposes
 * getters for them. Whenever the base class delivers a config event, it reloads two JSON models
 * from the skillissueclasses folder in the config directory. A missing or unreadable JSON file
 * falls back to the model's defaults, and a file that doesn't exist is written out with those
 * defaults. getAttributeModifications combines a player's class with the scale table to build the
 * attribute modifications to apply.
 */
package com.mirotor.skillissueclasses.config;

import com.mirotor.skillissueclasses.SkillIssueClasses;
import com.mirotor.skillissueclasses.util.AttributeUtils;
import com.gitlab.srcmc.skillissue.forge.api.attributes.AttributeModification;
import com.gitlab.srcmc.skillissue.forge.config.models.IModelWithArgs;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public class Common extends Config {

    private final ForgeConfigSpec spec;
    public final List<AttributeModification> attributeModifications = new ArrayList<>();
    /**
     * Null until loadJsonConfigs runs. It stays null if the model can't be instantiated.
     */
    public AttributeScalesModel attributeScalesModel;
    public ClassModel classModel;
    private final ForgeConfigSpec.ConfigValue<Double> playerDeathPenaltyLevelFactorValue;
    private final ForgeConfigSpec.ConfigValue<Boolean> soulLevelingEnabled;
    private final ForgeConfigSpec.ConfigValue<Integer> baseSoulCost;
    private final ForgeConfigSpec.ConfigValue<Double> soulCostMultiplier;

    public Common() {
        this(new ForgeConfigSpec.Builder());
    }

    /**
     * Every value sits under the "Config" section. The spec is built once here, and getSpec hands
     * it to Config.register.
     */
    public Common(ForgeConfigSpec.Builder builder) {
        super(ModConfig.Type.COMMON);
        builder.push("Config");

        // The whole sentence is used as the config key, with a default of true.
        this.soulLevelingEnabled = builder
                .define("Levelling via soul coins instead of XP", () -> true);

        // The 0.0 to 1.0 range means this factor can only lower a level or keep it the same.
        this.playerDeathPenaltyLevelFactorValue = builder
                .comment("This factor is applied to a player's level upon being killed by another player.")
                .defineInRange("pvp_death_penalty_factor", 0.7, 0.0, 1.0);

        this.baseSoulCost = builder
                .comment("The base soul cost for levelling up a class.")
                .defineInRange("base_soul_cost", 100, 1, 10000);

        // The lower bound of 1.0 means the multiplier never shrinks the cost.
        this.soulCostMultiplier = builder
                .comment("The mulitplier applied to the base soul cost for levelling up.")
                .defineInRange("soul_cost_multiplier", 1.25, 1.0, 10.0);

        this.spec = builder.build();
    }

    public double getPlayerDeathPenaltyLevelFactor() {
        return playerDeathPenaltyLevelFactorValue.get();
    }

    public boolean getSoulLevelling() {
        return soulLevelingEnabled.get();
    }

    public int getBaseSoulCost() {
        return baseSoulCost.get();
    }

    public double getSoulCostMultiplier() {
        return soulCostMultiplier.get();
    }

    /**
     * Makes two passes. First, each graded attribute of the player's class becomes a modification
     * from its scale entry. Then every attribute in the scale table that the first pass didn't
     * cover gets a neutral one.
     */
    public static List<AttributeModification> getAttributeModifications(Player player) {
		
		ClassModel.Class playerClass = AttributeUtils.getClassDefinition(player);
		
		
		AttributeScalesModel scalesModel = SkillIssueClasses.COMMON_CONFIG.getAttributeScalesModel();
	    List<AttributeModification> modifications = new ArrayList<>();
	    // Holds the outer scale keys that produced a modification, so the second pass skips them.
	    Set<String> definedKeys = new HashSet<>();
	
	    for (ClassModel.AttributeScale scale : playerClass.attributeScales) {
	        Map<Character, AttributeScalesModel.Attribute> scaleMap = scalesModel.getAttributeScales().get(scale.key);
	        if (scaleMap == null) continue;
	
	        // Upper-casing lets 'a' match 'A'. If the grade is missing, the key isn't recorded, so
	        // the second pass gives that attribute a neutral modifier.
	        AttributeScalesModel.Attribute attr = scaleMap.get(Character.toUpperCase(scale.scaling));
	        if (attr == null) continue;
	
	        // Resolves the entry's own key, not the class's key, so the two may name different
	        // attributes.
	        Attribute mcAttribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attr.key));
	        if (mcAttribute == null) {
	            SkillIssueClasses.LOGGER.warn("⚠ Attribute key '{}' could not be resolved in registry.", attr.key);
	            continue;
	        }
	
	        // A key is recorded only after it resolves, so any failure above falls through to the
	        // neutral pass.
	        definedKeys.add(scale.key);
	        modifications.add(new AttributeModification(
	            mcAttribute,
	            attr.bonus,
	            attr.min_factor,
	            attr.max_factor
	        ));
	    }
	
	    // Add zero-bonus modifiers for undefined attributes
	    for (Map.Entry<String, Map<Character, AttributeScalesModel.Attribute>> entry : scalesModel.getAttributeScales().entrySet()) {
	        // For the "none" class only max_health is graded, so attack_damage and movement_speed
	        // each get bonus 0.0 and factors 1.0 to 1.0.
	        String attrKey = entry.getKey();
	        if (definedKeys.contains(attrKey)) continue;
	
	        // Here the outer key is resolved. Unlike the first pass, an unresolvable key is
	        // dropped without a warning.
	        Attribute mcAttribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attrKey));
	        if (mcAttribute != null) {
	            modifications.add(new AttributeModification(
	                mcAttribute,
	                0.0,  // No bonus
	                1.0,  // No scaling
	                1.0
	            ));
	        }
	    }
	
	    return modifications;
	}
    
    public AttributeScalesModel getAttributeScalesModel() {
        return attributeScalesModel;
    }

    public ClassModel getClassModel() {
        return classModel;
    }

    @Override
    protected ForgeConfigSpec getSpec() {
        return this.spec;
    }

    @Override
    protected void onConfigReload(ModConfigEvent event) {
        // Reload the JSON configs whenever the mod config is (re)loaded
        loadJsonConfigs();
    }

    /**
     * Only logs the login; no class or attribute work happens here.
     */
    @Override
    protected void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        SkillIssueClasses.LOGGER.info("📥 Player login: {}", player.m_7755_().getString());
    }

    /**
     * Reads one model file from the mod's config folder. If the read fails, it builds a default
     * instance through the public no-argument constructor. Only a missing file makes it write
     * those defaults to disk; a malformed file is left as it is and its defaults stay in memory.
     * Returns null if instantiation fails.
     */
    private static <Model extends IModelWithArgs<T, Args>, T, Args> Model loadModel(
            String modelFilePath, Class<Model> clazz) {
        final var configDirPath = FMLPaths.CONFIGDIR.get().toString() + File.separatorChar + "skillissueclasses";
        Model model = null;
        var modelFile = new File(configDirPath + File.separatorChar + modelFilePath);
        var gson = new GsonBuilder()
                .setPrettyPrinting()
                .disableHtmlEscaping()
                .create();

        try (final var fr = new FileReader(modelFile)) {
            model = gson.fromJson(fr, clazz);
        } catch (IOException | JsonParseException e) {
            SkillIssueClasses.LOGGER.warn("⚠ Failed to load config from '{}': Using default config", modelFile);

            try {
                model = clazz.getConstructor().newInstance();

                if (e instanceof FileNotFoundException) {
                    try (final var fw = new FileWriter(modelFile)) {
                        // Writes pretty-printed JSON with HTML escaping off, so the file stays
                        // readable for editing by hand.
                        gson.toJson(model, clazz, gson.newJsonWriter(fw));
                    } catch (IOException | JsonIOException ex) {
                        SkillIssueClasses.LOGGER.warn("⚠ Failed to create default config at '{}'", modelFile);
                    }
                }
            } catch (ReflectiveOperationException ex) {
                SkillIssueClasses.LOGGER.error("❌ Could not instantiate '{}': Please contact the mod author", clazz.getName(), ex);
            }
        }

        return model;
    }

    /**
     * Lets callers load the models without waiting for a config event.
     */
    public void loadJsonsManually() {
        loadJsonConfigs();
    }

    private void loadJsonConfigs() {
        var configDirPath = FMLPaths.CONFIGDIR.get().toString() + File.separatorChar + "skillissueclasses";
        // The folder must exist first, or FileWriter can't create the default files.
        new File(configDirPath).mkdirs();
        attributeScalesModel = loadModel("attributescales.json", AttributeScalesModel.class);
        classModel = loadModel("classes.json", ClassModel.class);
    }
}
