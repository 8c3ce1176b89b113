// Stand-in for Minecraft's ByteTag (not the real game): only what the mod and the host use.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;

    private ByteTag(byte data) { this.data = data; }

    public static ByteTag valueOf(byte data) { return new ByteTag(data); }
    public static ByteTag valueOf(boolean b) { return new ByteTag((byte) (b ? 1 : 0)); }
    @Override public byte getId() { return 1; }
    @Override public Number getAsNumber() { return data; }
    @Override public String getAsString() { return data + "b"; }
}
