// Stand-in for Minecraft's FriendlyByteBuf (not the real game): a plain growable byte buffer with the
// read/write methods the mod and the host use.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.annotation.Nullable;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int readerIndex, writerIndex;

    public FriendlyByteBuf() {}


    public FriendlyByteBuf writeByte(int b) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) b;
        return this;
    }
    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No more bytes to read");
        return data[readerIndex++];
    }
    public FriendlyByteBuf writeBytes(byte[] bytes) { for (byte b : bytes) writeByte(b); return this; }
    public byte[] readBytes(int n) { byte[] b = new byte[n]; for (int i = 0; i < n; i++) b[i] = readByte(); return b; }

    public FriendlyByteBuf writeBoolean(boolean b) { return writeByte(b ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeShort(int v) { return writeByte(v >> 8).writeByte(v); }
    public short readShort() { return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF); }
    public FriendlyByteBuf writeInt(int v) { return writeShort(v >> 16).writeShort(v); }
    public int readInt() { return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF; }
    public FriendlyByteBuf writeLong(long v) { return writeInt((int) (v >> 32)).writeInt((int) v); }
    public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    /** Seven bits a byte, low bits first, the high bit set while more follow. */
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; }
        return writeByte(v);
    }
    public int m_130242_() {
        int v = 0, shift = 0;
        byte b;
        do {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            b = readByte();
            v |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return v;
    }

    public FriendlyByteBuf m_130070_(String s) { return writeUtf(s, 32767); }
    public FriendlyByteBuf writeUtf(String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        return m_130130_(bytes.length).writeBytes(bytes);
    }
    public String readUtf() { return m_130136_(32767); }
    public String m_130136_(int maxLength) {
        int len = m_130242_();
        // Length errors throw IllegalArgumentException here, whereas Minecraft throws netty's
        // DecoderException.
        if (len > maxLength * 4 || len < 0) throw new IllegalArgumentException("The received encoded string buffer length is longer than maximum allowed (" + len + " > " + maxLength * 4 + ")");
        String s = new String(readBytes(len), StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }


    /** The compound (or its absence) in the binary tag form: type byte, then payload. */
    public FriendlyByteBuf writeNbt(@Nullable CompoundTag tag) {
        if (tag == null) return writeByte(0);
        writeByte(Tag.TAG_COMPOUND);
        // Minecraft writes an empty root name after the type byte, and its tag strings use a
        // two-byte length with modified UTF-8. This stub goes straight to the payload and writes
        // strings as a VarInt length plus UTF-8, so its bytes differ from the game's.
        writePayload(tag);
        return this;
    }
    @Nullable public CompoundTag readNbt() {
        byte type = readByte();
        if (type == 0) return null;
        // No size or nesting-depth limit applies while reading here, whereas Minecraft's readNbt
        // caps both.
        return (CompoundTag) readPayload(type);
    }
    private void writePayload(Tag t) {
        if (t instanceof CompoundTag c) {
            for (String k : c.m_128431_()) { Tag v = c.m_128423_(k); writeByte(v.getId()); m_130070_(k); writePayload(v); }
            writeByte(0);
        } else if (t instanceof ListTag l) {
            writeByte(l.getElementType()); writeInt(l.size());
            for (Tag v : l) writePayload(v);
        } else if (t instanceof StringTag s) m_130070_(s.getAsString());
        else if (t instanceof IntArrayTag a) { writeInt(a.getAsIntArray().length); for (int i : a.getAsIntArray()) writeInt(i); }
        else if (t instanceof NumericTag n) {
            switch (t.getId()) {
                case Tag.TAG_BYTE -> writeByte(n.getAsByte());
                case Tag.TAG_INT -> writeInt(n.getAsInt());
                case Tag.TAG_FLOAT -> writeFloat(n.getAsFloat());
                default -> writeDouble(n.getAsDouble());
            }
        } else throw new IllegalArgumentException("Unknown tag " + t);
    }
    private Tag readPayload(byte type) {
        switch (type) {
            case Tag.TAG_BYTE: return ByteTag.valueOf(readByte());
            case Tag.TAG_INT: return IntTag.valueOf(readInt());
            case Tag.TAG_FLOAT: return FloatTag.valueOf(readFloat());
            case Tag.TAG_DOUBLE: return DoubleTag.valueOf(readDouble());
            case Tag.TAG_STRING: return StringTag.valueOf(readUtf());
            case Tag.TAG_INT_ARRAY: { int[] a = new int[readInt()]; for (int i = 0; i < a.length; i++) a[i] = readInt(); return new IntArrayTag(a); }
            case Tag.TAG_LIST: {
                byte et = readByte(); int n = readInt();
                ListTag l = new ListTag();
                for (int i = 0; i < n; i++) l.add(readPayload(et));
                return l;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                for (byte t; (t = readByte()) != 0; ) { String k = readUtf(); c.m_128365_(k, readPayload(t)); }
                return c;
            }
            default: throw new IllegalArgumentException("Unknown tag type " + type);
        }
    }

    /** Present flag, then the stack's saved form (item id, count, tag). */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) return writeBoolean(false);
        writeBoolean(true);
        // After the flag, Minecraft writes the item's numeric registry id as a VarInt, a count
        // byte and then only the stack's tag. Here the whole saved compound goes through writeNbt.
        return writeNbt(stack.save(new CompoundTag()));
    }
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        return ItemStack.of(readNbt());
    }
}
