// Stand-in for Minecraft's IntTag (not the real game): only what the mod and the host use.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    private IntTag(int data) { this.data = data; }

    public static IntTag valueOf(int data) { return new IntTag(data); }
    @Override public byte getId() { return 3; }
    @Override public Number getAsNumber() { return data; }
    @Override public String getAsString() { return data + ""; }
}
