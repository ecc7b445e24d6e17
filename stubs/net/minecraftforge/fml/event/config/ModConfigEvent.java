// Stand-in for Forge's ModConfigEvent: a mod's config file has been loaded.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;

public class ModConfigEvent extends Event {
}
