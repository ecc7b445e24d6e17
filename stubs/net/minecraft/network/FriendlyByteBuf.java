// Stand-in for Minecraft's FriendlyByteBuf: bytes written and read back as VarInts.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            written.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        written.write(value);
    }

    /**
     * No length check here, unlike Minecraft, which throws on a VarInt longer than five bytes.
     */
    public int m_130242_() {
        byte[] bytes = written.toByteArray();
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte next = bytes[readIndex++];
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
    }
}
