// Stand-in for Forge's BuildCreativeModeTabContentsEvent: mods fill a creative tab with items.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final CreativeModeTab tab;
    private final List<Item> items = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) {
        this.tab = tab;
    }

    public CreativeModeTab getTab() {
        return tab;
    }

    /**
     * Forge accepts any ItemLike here as a stack; this stub keeps the Item.
     */
    public void m_246326_(Item item) {
        items.add(item);
    }

    public List<Item> getItems() {
        return items;
    }
}
