// Stand-in for Minecraft's CreativeModeTab (not the real game): named tabs with an icon.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    public static final CreativeModeTab f_40749_ = tab("buildingBlocks"), f_40750_ = tab("decorations"),
            f_40751_ = tab("redstone"), f_40752_ = tab("transportation"), f_40753_ = tab("misc"),
            f_40755_ = tab("food"), f_40756_ = tab("tools"), f_40757_ = tab("combat"), f_40759_ = tab("materials");

    private final String langId;

    public CreativeModeTab(String label) { this.langId = label; }

    public abstract ItemStack m_6976_();

    private static CreativeModeTab tab(String label) {
        return new CreativeModeTab(label) {
            @Override public ItemStack m_6976_() { return ItemStack.f_41583_; }
        };
    }
}
