// Stand-in for Minecraft's Ingredient (not the real game): the stacks a recipe slot accepts (tags resolve when first read).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());

    private final List<ItemStack> stacks;
    private final List<TagKey<Item>> tags;
    @Nullable private ItemStack[] itemStacks;

    protected Ingredient(List<ItemStack> stacks, List<TagKey<Item>> tags) { this.stacks = stacks; this.tags = tags; }

    public ItemStack[] m_43908_() {
        if (itemStacks == null) {
            List<ItemStack> all = new ArrayList<>(stacks);
            for (TagKey<Item> tag : tags)
                tag.values.stream().sorted().forEach(id -> all.add(new ItemStack(ForgeRegistries.ITEMS.getValue(id))));
            itemStacks = all.toArray(ItemStack[]::new);
        }
        return itemStacks;
    }

    /** The item matches one of the accepted stacks (counts are not compared). */
    @Override public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        return Arrays.stream(m_43908_()).anyMatch(s -> s.m_150930_(stack.m_41720_()));
    }

    public boolean m_43947_() { return stacks.isEmpty() && tags.isEmpty(); }

    public static Ingredient m_43929_(ItemLike... items) {
        return of(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }
    public static Ingredient of(ItemStack... stacks) {
        List<ItemStack> list = Arrays.stream(stacks).filter(s -> !s.m_41619_()).toList();
        return list.isEmpty() ? f_43901_ : new Ingredient(list, List.of());
    }
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(List.of(), List.of(tag)); }

    /** The accepted stacks with their counts. */
    public void m_43923_(FriendlyByteBuf buf) {
        // Every ingredient goes out as a plain stack list here; Forge sends a non-vanilla one,
        // such as its NBT ingredient, as -1, its serializer id and that serializer's data.
        ItemStack[] items = m_43908_();
        buf.m_130130_(items.length);
        for (ItemStack s : items) buf.m_130055_(s);
    }
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        ItemStack[] items = new ItemStack[buf.m_130242_()];
        for (int i = 0; i < items.length; i++) items[i] = buf.m_130267_();
        return of(items);
    }

    /** {"item": id} or {"tag": id} (count 1), Forge's {"type": "forge:nbt", "item": id, "count": n}, or an array of these. */
    public static Ingredient m_43917_(@Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<ItemStack> stacks = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        if (json.isJsonArray()) {
            if (json.getAsJsonArray().isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            for (JsonElement e : json.getAsJsonArray()) read(GsonHelper.convertToJsonObject(e, "item"), stacks, tags);
        } else if (json.isJsonObject()) {
            read(json.getAsJsonObject(), stacks, tags);
        } else throw new JsonSyntaxException("Expected item to be object or array of objects");
        return new Ingredient(stacks, tags);
    }

    private static void read(JsonObject o, List<ItemStack> stacks, List<TagKey<Item>> tags) {
        String type = GsonHelper.m_13851_(o, "type", "");
        if (!type.isEmpty() && !type.equals("forge:nbt")) throw new JsonSyntaxException("Unknown ingredient type: " + type);
        if (o.has("item") && o.has("tag")) throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
        if (o.has("item")) {
            ItemStack stack = new ItemStack(item(GsonHelper.getAsString(o, "item")));
            // Only the item and the count are read for forge:nbt and an "nbt" key is ignored,
            // while Forge's NBT ingredient also matches on that tag.
            if (type.equals("forge:nbt")) stack.m_41764_(GsonHelper.getAsInt(o, "count", 1));
            stacks.add(stack);
        } else if (o.has("tag")) {
            tags.add(ItemTags.create(new ResourceLocation(GsonHelper.getAsString(o, "tag"))));
        } else throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
    }

    static Item item(String id) {
        ResourceLocation rl = new ResourceLocation(id);
        if (!ForgeRegistries.ITEMS.containsKey(rl)) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return ForgeRegistries.ITEMS.getValue(rl);
    }
}
