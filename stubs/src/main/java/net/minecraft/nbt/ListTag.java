// Stand-in for Minecraft's ListTag (not the real game): only what the mod and the host use.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public ListTag() {}

    public byte getElementType() { return type; }
    @Override public Tag get(int i) { return list.get(i); }
    @Override public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    @Override public void add(int i, Tag t) { check(t); list.add(i, t); }
    @Override public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = 0; return t; }
    @Override public int size() { return list.size(); }
    private void check(Tag t) {
        if (type == 0) type = t.getId();
        else if (t.getId() != type) throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + type);
    }

    /**
     * A negative index throws here, whereas Minecraft returns an empty compound for it.
     */
    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * A non-string element gives "" here, where Minecraft returns that element's toString(); a
     * negative index throws.
     */
    public String getString(int i) { return i < size() && get(i) instanceof StringTag s ? s.getAsString() : ""; }

    @Override public byte getId() { return TAG_LIST; }
    @Override public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }
    @Override public String getAsString() { return list.stream().map(Object::toString).collect(Collectors.joining(",", "[", "]")); }
    @Override public String toString() { return getAsString(); }
}
