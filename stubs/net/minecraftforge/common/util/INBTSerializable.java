// Stand-in for Forge's INBTSerializable: saved to and loaded from a tag.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
