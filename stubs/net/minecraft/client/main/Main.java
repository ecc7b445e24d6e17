// Stand-in for Minecraft with Forge: loads the mods, fires their events and plays the lines a user types.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gitlab.srcmc.skillissue.forge.ModForge;
import com.mirotor.skillissueclasses.SkillIssueClasses;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.util.Annotations;

public class Main {
    private static final List<Class<?>> MODS = List.of(ModForge.class, SkillIssueClasses.class);
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    private static final List<IGuiOverlay> OVERLAYS = new ArrayList<>();
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    private static final Level LEVEL = new Level(false);
    private static final Map<String, ServerPlayer> PLAYERS = new HashMap<>();
    private static final Map<String, Connection> CONNECTIONS = new HashMap<>();
    private static final Map<String, Saved> SAVED = new HashMap<>();

    /** What the server keeps of a player who quit. */
    private record Saved(Map<ResourceLocation, Object> capabilities, Map<Attribute, AttributeInstance> attributes) {
    }

    /**
     * Minecraft's Main parses its launch options and starts the client. This one reads only a
     * leading --gameDir pair, builds the listed mods in order, then plays standard input line by
     * line.
     */
    public static void main(String[] args) throws Exception {
        FMLPaths.gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "").toAbsolutePath();
        for (Class<?> mod : MODS) {
            readMixins(mod.getAnnotation(Mod.class).value() + ".mixins.json");
        }
        for (Class<?> mod : MODS) {
            String modId = mod.getAnnotation(Mod.class).value();
            IEventBus modBus = new EventBus();
            MOD_BUSES.add(modBus);
            new FMLJavaModLoadingContext(modId, modBus);
            mod.getConstructor().newInstance();
            subscribe(mod, modBus);
            readLanguage(modId);
        }
        postOnModBuses(new RegisterEvent());
        for (ModConfig config : ModLoadingContext.CONFIGS) {
            config.getSpec().load(FMLPaths.CONFIGDIR.get().resolve(config.getFileName()));
            config.getContext().getModEventBus().post(new ModConfigEvent());
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
        postOnModBuses(new RegisterGuiOverlaysEvent(OVERLAYS));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (System.console() == null) {
                System.out.println("> " + line);
            }
            try {
                play(line.trim());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Each @Overwrite static method of a listed mixin replaces its target's handler of that name and parameters. */
    private static void readMixins(String configName) throws Exception {
        // Mixin rewrites target classes and also handles injections. Here only static @Overwrite
        // methods are read, and each is recorded in EventBus.OVERWRITES against the target method
        // it shadows.
        InputStream config = Main.class.getResourceAsStream("/" + configName);
        if (config == null) {
            return;
        }
        JsonObject json = new Gson().fromJson(new InputStreamReader(config, StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement name : json.getAsJsonArray("mixins")) {
            Class<?> mixin = Class.forName(json.get("package").getAsString() + "." + name.getAsString());
            ClassNode node = new ClassNode();
            new ClassReader(mixin.getResourceAsStream(mixin.getSimpleName() + ".class")).accept(node, ClassReader.SKIP_CODE);
            List<Type> targets = Annotations.getValue(Annotations.getInvisible(node, Mixin.class), "value");
            for (Type target : targets) {
                for (Method method : mixin.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Overwrite.class) && Modifier.isStatic(method.getModifiers())) {
                        Stream.of(Class.forName(target.getClassName()).getDeclaredMethods())
                                .filter(m -> m.getName().equals(method.getName()) && Arrays.equals(m.getParameterTypes(), method.getParameterTypes()))
                                .forEach(replaced -> EventBus.OVERWRITES.put(replaced, method));
                    }
                }
            }
        }
    }

    /** Registers every @Mod.EventBusSubscriber class of the mod's package on the bus it names. */
    private static void subscribe(Class<?> mod, IEventBus modBus) throws Exception {
        // Forge takes subscribers from the scan of the whole mod file and checks modid and dist.
        // Here only classes under the mod class's package are walked, and only the bus is read.
        Path root = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
        if (!Files.isDirectory(root)) {
            root = FileSystems.newFileSystem(root).getPath("/");
        }
        Path packageDir = root.resolve(mod.getPackageName().replace('.', '/'));
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(packageDir)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : classFiles) {
            String relative = root.relativize(file).toString();
            Class<?> type = Class.forName(relative.substring(0, relative.length() - 6).replace('/', '.'), false, Main.class.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    private static void readLanguage(String modId) throws Exception {
        InputStream lang = Main.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
        if (lang != null) {
            try (Reader reader = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
                Component.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
            }
        }
    }

    private static void postOnModBuses(Event event) {
        MOD_BUSES.forEach(bus -> bus.post(event));
    }

    private static void play(String line) {
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        if (line.equals("creative")) {
            creative();
        } else if (line.equals("hud")) {
            OVERLAYS.forEach(overlay -> overlay.render(new ForgeGui(), new GuiGraphics(), 0, 427, 240));
        } else if (line.startsWith("/")) {
            command(line.substring(1), new CommandSourceStack(null, 4));
        } else {
            String[] words = line.split(" +");
            ServerPlayer player = PLAYERS.containsKey(words[0]) ? PLAYERS.get(words[0]) : login(words[0]);
            String verb = words.length > 1 ? words[1] : "";
            switch (verb) {
                case "" -> { }
                case "use" -> use(player, words);
                case "xp" -> {
                    int levels = Integer.parseInt(words[2]);
                    // Forge's giveExperienceLevels adds the event's possibly changed count and
                    // skips a cancelled event. Here the typed count is added after the post, which
                    // PlayerHandler's old-plus-change sum needs.
                    MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.LevelChange(player, levels));
                    player.f_36078_ += levels;
                }
                case "die" -> die(player, words.length > 2 ? PLAYERS.get(words[2]) : null);
                case "travel" -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
                case "quit" -> quit(player);
                case "attributes" -> ForgeRegistries.ATTRIBUTES.getEntries().forEach(entry -> System.out.println("[" + words[0] + "] "
                        + entry.getKey() + " = " + Math.round(player.getAttribute(entry.getValue()).getValue() * 10000) / 10000.0));
                default -> {
                    if (verb.startsWith("/")) {
                        command(line.substring(line.indexOf('/') + 1), new CommandSourceStack(player, 0));
                    } else {
                        System.out.println("unknown: " + verb);
                    }
                }
            }
        }
    }

    private static void command(String command, CommandSourceStack source) {
        try {
            DISPATCHER.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        }
    }

    private static ServerPlayer login(String name) {
        // The real client's player is a separate LocalPlayer. Here the first name ever to log in
        // gets the connection that join treats as local, and its ServerPlayer becomes the client's
        // player.
        Connection connection = CONNECTIONS.computeIfAbsent(name, newName -> new Connection(CONNECTIONS.isEmpty()));
        ServerPlayer player = new ServerPlayer(new GameProfile(name), connection);
        Saved saved = SAVED.remove(name);
        if (saved != null) {
            restore(player, saved);
        }
        join(name, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private static void join(String name, ServerPlayer player) {
        PLAYERS.put(name, player);
        if (player.f_8906_.f_9742_.local) {
            Minecraft.m_91087_().f_91074_ = player;
        }
    }

    @SuppressWarnings("unchecked")
    private static void restore(ServerPlayer player, Saved saved) {
        saved.capabilities().forEach((key, tag) -> ((INBTSerializable<Object>) player.getCapabilities().get(key)).deserializeNBT(tag));
        player.getAttributes().putAll(saved.attributes());
    }

    /**
     * The real server writes player data to disk on logout. Here INBTSerializable capabilities
     * become tags and the attribute map is kept as it is, in memory, until that name logs in
     * again.
     */
    private static void quit(ServerPlayer player) {
        Map<ResourceLocation, Object> capabilities = new HashMap<>();
        player.getCapabilities().forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                capabilities.put(key, serializable.serializeNBT());
            }
        });
        String name = player.m_36316_().getName();
        SAVED.put(name, new Saved(capabilities, player.getAttributes()));
        PLAYERS.remove(name);
        player.remove();
        if (Minecraft.m_91087_().f_91074_ == player) {
            Minecraft.m_91087_().f_91074_ = null;
        }
        System.out.println(name + " left the game");
    }

    /**
     * Vanilla respawns only when the client asks. Here a new ServerPlayer on the same profile and
     * connection replaces the victim at once, and Clone is posted after it joins.
     */
    private static void die(ServerPlayer victim, ServerPlayer killer) {
        String name = victim.m_36316_().getName();
        System.out.println(name + (killer == null ? " died" : " was slain by " + killer.m_36316_().getName()));
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(killer)));
        victim.remove();
        ServerPlayer respawned = new ServerPlayer(victim.m_36316_(), victim.f_8906_.f_9742_);
        join(name, respawned);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, victim, true));
    }

    /**
     * Vanilla's game mode checks cooldowns and puts the returned stack in the hand. Here the
     * item's use runs directly on a fresh stack, and the result is only printed.
     */
    private static void use(ServerPlayer player, String[] words) {
        String id = words[2];
        Item item = ForgeRegistries.ITEMS.getEntries().stream()
                .filter(entry -> entry.getKey().toString().equals(id) || entry.getKey().path().equals(id))
                .map(Map.Entry::getValue).findFirst().orElse(null);
        if (item == null) {
            System.out.println("unknown item: " + id);
            return;
        }
        int count = words.length > 3 && words[3].matches("\\d+") ? Integer.parseInt(words[3]) : 1;
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, Math.min(count, item.getMaxStackSize())));
        player.setShiftKeyDown(words[words.length - 1].equals("sneak"));
        InteractionResultHolder<ItemStack> result = item.m_7203_(LEVEL, player, InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(false);
        ItemStack left = result.getObject();
        System.out.println("[" + words[0] + "] " + result.getResult() + ", hand: " + left.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(left.getItem()));
    }

    private static void creative() {
        for (Map.Entry<ResourceLocation, CreativeModeTab> entry : Registries.f_279569_.getEntries()) {
            CreativeModeTab tab = entry.getValue();
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            postOnModBuses(event);
            System.out.println("tab " + tab.getDisplayName().getString() + " (icon: " + name(tab.getIconItem().getItem()) + ")");
            for (Item item : event.getItems()) {
                List<Component> tooltip = new ArrayList<>();
                item.m_7373_(new ItemStack(item), LEVEL, tooltip, TooltipFlag.NORMAL);
                System.out.println("  " + name(item) + ": " + tooltip.stream().map(Component::getString).collect(Collectors.joining(" / ")));
            }
        }
    }

    private static String name(Item item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        return Component.m_237115_("item." + key.namespace() + "." + key.path()).getString();
    }
}
