/*
 * Supplies a Tier whose values live in mutable fields, filled either by one of the three
 * constructors or by chained setters. Each setter writes one field and returns this, so calls can
 * be strung together before the tier is handed on. The Tier methods below only read those fields
 * back, so a change made after the tier is in use shows up in later reads. A tier built with no
 * arguments starts with every number at zero and the same one-item repair ingredient that
 * setRepairMat falls back to for a null tag.
 */
package com.raltaria.realminingmod.items;

import com.raltaria.realminingmod.RaltaRiaMod;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Acts as a builder class for item tiers. This allows for easier and more flexible tier making.
 */
public class ModItemTier implements Tier
{

    //Fields for saving intermediary values.
    private float attackDamage;
    private float efficiency;
    private int enchantability;
    private int harvestLvl;
    private int maxUses;
    private Ingredient repairMat;

    public ModItemTier()
    {
        this.maxUses = 0;
        this.efficiency = 0f;
        this.attackDamage = 0f;
        this.harvestLvl = 0;
        this.enchantability = 0;
        // Default so the repair ingredient is never null even if no repair setter is ever called.
        this.repairMat = Ingredient.m_43929_(new ItemLike[]{Items.f_41829_}); //acts as default repair mat.
    }

    public ModItemTier(int maxUses, float eff, float dmg, int harv, int ench, Ingredient mat)
    {
        this.maxUses = maxUses;
        this.efficiency = eff;
        this.attackDamage = dmg;
        this.harvestLvl = harv;
        this.enchantability = ench;
        this.repairMat = mat;
    }
    public ModItemTier(int maxUses, float eff, float dmg, int harv, int ench, TagKey<Item> tag)
    {
        this.maxUses = maxUses;
        this.efficiency = eff;
        this.attackDamage = dmg;
        this.harvestLvl = harv;
        this.enchantability = ench;
        // Unlike the constructor above, the repair ingredient here is built from an item tag
        // rather than given ready-made.
        this.repairMat = Ingredient.m_204132_(tag);
    }


    @Override
    public float m_6631_()
    {
        return attackDamage;
    }

    @Override
    public int m_6601_()
    {
        return enchantability;
    }

    @Override
    public int m_6604_()
    {
        return harvestLvl;
    }

    @Nonnull
    @Override
    public Ingredient m_6282_()
    {
        return repairMat;
    }

    @Override
    public float m_6624_()
    {
        return efficiency;
    }

    @Override
    public int m_6609_()
    {
        return maxUses;
    }

    /**
     * Setters store values exactly as given with no range check, so for example a negative damage
     * or zero max uses is kept as is.
     */
    public ModItemTier setAttackDamage(float dmg)
    {
        this.attackDamage = dmg;
        return this;
    }

    public ModItemTier setEfficiency(float eff)
    {
        this.efficiency = eff;
        return this;
    }

    public ModItemTier setEnchantability(int ench)
    {
        this.enchantability = ench;
        return this;
    }

    public ModItemTier setHarvestLvl(int lvl)
    {
        this.harvestLvl = lvl;
        return this;
    }

    public ModItemTier setMaxUses(int maxUses)
    {
        this.maxUses = maxUses;
        return this;
    }

    public ModItemTier setRepairMat(Ingredient mat)
    {
        this.repairMat = mat;
        return this;
    }

    public ModItemTier setRepairMat(@Nullable TagKey<Item> tag)
    {
        // A null tag stores the default ingredient and logs a warning instead of storing null,
        // which keeps the @Nonnull promise of the repair getter.
        if(tag == null)
        {
            repairMat = Ingredient.m_43929_(new ItemLike[]{Items.f_41829_});
            RaltaRiaMod.LOGGER.warn("Dynamic saw repair material {} could not be found. Defaulting to Bedrock",
                    tag == null ? "" : tag.toString());
        }
        else
        {
            this.repairMat = Ingredient.m_204132_(tag);
        }
        return this;
    }

    public ModItemTier setRepairMats(Item... items)
    {
        // Each call replaces the whole ingredient, so items passed here are not added to an
        // earlier tag or item set.
        this.repairMat = Ingredient.m_43929_(items);
        return this;
    }

}
