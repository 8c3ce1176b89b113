// Stand-in for Minecraft's LongTag (not the real game): only what the mod and the host use.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long data;

    private LongTag(long data) { this.data = data; }

    public static LongTag valueOf(long data) { return new LongTag(data); }
    @Override public byte getId() { return 4; }
    @Override public Number getAsNumber() { return data; }
    @Override public String getAsString() { return data + "L"; }
}
