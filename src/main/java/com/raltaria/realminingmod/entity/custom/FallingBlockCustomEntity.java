/*
 * Models a moving entity that carries a BlockState and, on each call to m_8119_, moves it until it
 * either sets that state into the level, drops it through m_19998_, or discards itself. The
 * constructor stores the state and start position. m_142535_ can hurt nearby entities and swap an
 * anvil-tagged state for the result of AnvilBlock.m_48824_, or set cancelDrop. m_7378_ and m_7380_
 * round-trip the state, timer, drop and damage settings and optional TileEntityData through a
 * CompoundTag, while the spawn-data pair sends only the state as an int.
 */
package com.raltaria.realminingmod.entity.custom;

import com.google.common.collect.Lists;
import com.raltaria.realminingmod.blocks.IFallingBlock;
import com.raltaria.realminingmod.entity.ModEntityTypes;

import java.util.List;

import net.minecraft.CrashReportCategory;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.DirectionalPlaceContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ConcretePowderBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class FallingBlockCustomEntity extends Entity implements IEntityAdditionalSpawnData {
    /**
     * Synced start position, registered in m_8097_ with BlockPos.f_121853_, written by setStartPos
     * and read by getStartPos.
     */
    protected static final EntityDataAccessor<BlockPos> DATA_START_POS = SynchedEntityData.m_135353_(FallingBlockCustomEntity.class, EntityDataSerializers.f_135038_);
    /**
     * Optional compound loaded from the "TileEntityData" key; when non-null its entries, except x,
     * y and z, are merged into the block entity at the placed position.
     */
    public CompoundTag blockData;
    /**
     * The same default is restored in m_7378_ when a loaded state passes m_60795_, the test that
     * makes m_8119_ discard at once.
     */
    private BlockState blockState = Blocks.f_49992_.m_49966_();
    /**
     * Set only by m_142535_ when AnvilBlock.m_48824_ returns null; when true, landing places and
     * drops nothing and instead calls onBroken for IFallingBlock blocks.
     */
    private boolean cancelDrop;
    /**
     * When false m_19998_ is never called; when true a drop also needs game rule f_46137_.
     */
    public boolean dropItem = true;
    /**
     * Damage per counted block in m_142535_; with the cap of 40 below, the cap is reached once
     * fallBlocks reaches 20.
     */
    private float fallDamageAmount = 2.0F;
    private int fallDamageMax = 40;
    /**
     * False unless set, or unless m_7378_ loads an f_13033_-tagged state with no "HurtEntities"
     * key.
     */
    private boolean hurtEntities;
    /**
     * Counts calls to m_8119_; 0 marks the first call, and values above 100 or 600 drive the
     * timeout removal.
     */
    public int time;

    public FallingBlockCustomEntity(EntityType<? extends FallingBlockCustomEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The y offset is half of 1 minus m_20206_, so a height of 0.98 raises y by 0.01; x, y and z
     * are also copied into f_19854_ to f_19856_, which the concrete powder ray uses as its start
     * point.
     */
    public FallingBlockCustomEntity(Level level, double x, double y, double z, BlockState blockState) {
        this(ModEntityTypes.FALLING_BLOCK_CUSTOM.get(), level);
        this.blockState = blockState;
        this.f_19850_ = true;
        this.m_6034_(x, y + (1.0F - this.m_20206_()) / 2.0F, z);
        this.m_20256_(Vec3.f_82478_);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.setStartPos(this.m_142538_());
    }

    public boolean m_6097_() {
        return false;
    }

    public void setStartPos(BlockPos pos) {
        this.f_19804_.m_135381_(DATA_START_POS, pos);
    }

    public boolean m_6087_() {
        return !this.m_146910_();
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_START_POS, BlockPos.f_121853_);
    }

    protected Entity.MovementEmission m_142319_() {
        return Entity.MovementEmission.EVENTS;
    }

    public boolean m_6127_() {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean m_6051_() {
        return false;
    }

    public void m_8119_() {
        // A state passing m_60795_ carries nothing, so the entity is discarded before any
        // movement.
        if (this.blockState.m_60795_()) {
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        } else {
            Block block = this.blockState.m_60734_();
            // Post-increment means the test sees 0 only on the first call, leaving time at 1. If
            // the level does not hold the same block at the entity's position, the server side
            // discards and returns while the client side keeps going.
            if (this.time++ == 0) {
                BlockPos blockPos = this.m_142538_();
                if (this.f_19853_.m_8055_(blockPos).m_60713_(block)) {
                    this.f_19853_.m_7471_(blockPos, false);
                } else if (!this.f_19853_.f_46443_) {
                    this.m_142687_(Entity.RemovalReason.DISCARDED);
                    return;
                }
            }

            // Unless m_20068_ holds, 0.04 is taken from the y velocity before each move.
            if (!this.m_20068_()) {
                this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
            }

            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Landing, placement and timeout checks run only where f_46443_ is false.
            if (!this.f_19853_.f_46443_) {
                BlockPos blockPos = this.m_142538_();
                boolean isConcretePowder = this.blockState.m_60734_() instanceof ConcretePowderBlock;
                // Only concrete powder can ever be counted as in water.
                boolean inWater = isConcretePowder && this.f_19853_.m_6425_(blockPos).m_205070_(FluidTags.f_13131_);
                double speedSqr = this.m_20184_().m_82556_();
                // Only concrete powder with speedSqr above 1.0 casts a ray from the stored start to the
                // current position. A hit on a fluid in tag f_13131_ moves the landing point there
                // and counts as landed.
                if (isConcretePowder && speedSqr > 1.0) {
                    BlockHitResult hitResult = this.f_19853_.m_45547_(new ClipContext(new Vec3(this.f_19854_, this.f_19855_, this.f_19856_), this.m_20182_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.SOURCE_ONLY, this));
                    if (hitResult.m_6662_() != HitResult.Type.MISS && this.f_19853_.m_6425_(hitResult.m_82425_()).m_205070_(FluidTags.f_13131_)) {
                        blockPos = hitResult.m_82425_();
                        inWater = true;
                    }
                }

                // The velocity is scaled by 0.7, -0.5, 0.7, so (0.2, -0.6, 0) becomes (0.14, 0.3,
                // 0). Landing on f_50110_ skips discarding and all placement.
                if (this.f_19861_ || inWater) {
                    BlockState landedOnState = this.f_19853_.m_8055_(blockPos);
                    this.m_20256_(this.m_20184_().m_82542_(0.7, -0.5, 0.7));
                    if (!landedOnState.m_60713_(Blocks.f_50110_)) {
                        this.m_142687_(Entity.RemovalReason.DISCARDED);
                        if (!this.cancelDrop) {
                            // Placement needs the landed-on state to pass m_60629_ and the carried
                            // state to pass m_60710_ at that spot, with the block below not
                            // passing FallingBlock.m_53241_; concrete powder in water ignores the
                            // block below. Failing this drops the item when dropItem and rule
                            // f_46137_ allow it.
                            boolean canBeReplaced = landedOnState.m_60629_(new DirectionalPlaceContext(this.f_19853_, blockPos, Direction.DOWN, ItemStack.f_41583_, Direction.UP));
                            boolean fallsThrough = FallingBlock.m_53241_(this.f_19853_.m_8055_(blockPos.m_7495_())) && (!isConcretePowder || !inWater);
                            boolean canSurvive = this.blockState.m_60710_(this.f_19853_, blockPos) && !fallsThrough;
                            if (canBeReplaced && canSurvive) {
                                // A state with property f_61362_ is set to true when the fluid at
                                // the landing position is f_76193_, before it is placed.
                                if (this.blockState.m_61138_(BlockStateProperties.f_61362_) && this.f_19853_.m_6425_(blockPos).m_76152_() == Fluids.f_76193_) {
                                    this.blockState = this.blockState.m_61124_(BlockStateProperties.f_61362_, true);
                                }

                                // onLand and the block entity merge run only when m_7731_ returns
                                // true; a false result falls through to the drop branch.
                                if (this.f_19853_.m_7731_(blockPos, this.blockState, 3)) {
                                    if (block instanceof IFallingBlock fallingBlock) {
                                        fallingBlock.onLand(this.f_19853_, blockPos, this.blockState, landedOnState, this);
                                    }

                                    // Copy the stored block entity data onto the placed block, keeping its own position
                                    if (this.blockData != null && this.blockState.m_155947_()) {
                                        BlockEntity blockEntity = this.f_19853_.m_7702_(blockPos);
                                        if (blockEntity != null) {
                                            // Starting from the block entity's own tag keeps any
                                            // keys that blockData lacks, while matching keys are
                                            // overwritten.
                                            CompoundTag blockEntityTag = blockEntity.m_187481_();

                                            for (String key : this.blockData.m_128431_()) {
                                                Tag tag = this.blockData.m_128423_(key);
                                                if (!"x".equals(key) && !"y".equals(key) && !"z".equals(key)) {
                                                    blockEntityTag.m_128365_(key, tag.m_6426_());
                                                }
                                            }

                                            // The merged tag is loaded back with m_142466_, and
                                            // m_6596_ is then called on the block entity.
                                            blockEntity.m_142466_(blockEntityTag);
                                            blockEntity.m_6596_();
                                        }
                                    }
                                } else if (this.dropItem && this.f_19853_.m_46469_().m_46207_(GameRules.f_46137_)) {
                                    this.m_19998_(block);
                                }
                            } else if (this.dropItem && this.f_19853_.m_46469_().m_46207_(GameRules.f_46137_)) {
                                this.m_19998_(block);
                            }
                        } else if (block instanceof IFallingBlock fallingBlock) {
                            fallingBlock.onBroken(this.f_19853_, blockPos, this);
                        }
                    }
                } else if (!this.f_19853_.f_46443_ && (this.time > 100 && (blockPos.m_123342_() <= this.f_19853_.m_141937_() || blockPos.m_123342_() > this.f_19853_.m_151558_()) || this.time > 600)) {
                    if (this.dropItem && this.f_19853_.m_46469_().m_46207_(GameRules.f_46137_)) {
                        this.m_19998_(block);
                    }

                    this.m_142687_(Entity.RemovalReason.DISCARDED);
                }
            }

            // Runs on both sides on every call that reaches here, even after a discard, so a
            // velocity of 1.0 becomes 0.98.
            this.m_20256_(this.m_20184_().m_82490_(0.98));
        }
    }

    /**
     * Always returns false. It only damages entities in the bounding box when hurtEntities is set
     * and fallBlocks is above zero.
     */
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        // Nothing happens unless hurtEntities is set; fallBlocks comes from fallDistance minus 1
        // through Mth.m_14167_.
        if (this.hurtEntities) {
            int fallBlocks = Mth.m_14167_(fallDistance - 1.0F);
            if (fallBlocks > 0) {
                // The entities found by m_45933_ in the box from m_142469_ are copied into a new
                // list before any are damaged.
                List<Entity> list = Lists.newArrayList(this.f_19853_.m_45933_(this, this.m_142469_()));
                boolean isAnvil = this.blockState.m_204336_(BlockTags.f_13033_);
                // An f_13033_-tagged state uses f_19321_, any other state f_19322_.
                DamageSource damageSource = isAnvil ? DamageSource.f_19321_ : DamageSource.f_19322_;

                for (Entity entity : list) {
                    // Damage is fallBlocks times fallDamageAmount, capped at fallDamageMax whatever
                    // fallBlocks is. With the defaults the cap is 40.
                    entity.m_6469_(damageSource, Math.min(Mth.m_14143_(fallBlocks * this.fallDamageAmount), this.fallDamageMax));
                }

                // The chance is 0.05 plus 0.05 per unit of fallBlocks, so 3 gives 0.20.
                if (isAnvil && this.f_19796_.nextFloat() < 0.05F + fallBlocks * 0.05) {
                    // A null result sets cancelDrop so nothing is placed or dropped on landing;
                    // otherwise the returned state is what lands.
                    BlockState damagedState = AnvilBlock.m_48824_(this.blockState);
                    if (damagedState == null) {
                        this.cancelDrop = true;
                    } else {
                        this.blockState = damagedState;
                    }
                }
            }
        }

        return false;
    }

    protected void m_7378_(CompoundTag tag) {
        // The three damage fields are read only when a "HurtEntities" key passes m_128425_ with
        // 99; otherwise 2.0 and 40 stay as they are.
        this.blockState = NbtUtils.m_129241_(tag.m_128469_("BlockState"));
        this.time = tag.m_128451_("Time");
        if (tag.m_128425_("HurtEntities", 99)) {
            this.hurtEntities = tag.m_128471_("HurtEntities");
            this.fallDamageAmount = tag.m_128457_("FallHurtAmount");
            this.fallDamageMax = tag.m_128451_("FallHurtMax");
        } else if (this.blockState.m_204336_(BlockTags.f_13033_)) {
            this.hurtEntities = true;
        }

        if (tag.m_128425_("DropItem", 99)) {
            this.dropItem = tag.m_128471_("DropItem");
        }

        // TileEntityData is read only when m_128425_ with 10 accepts it; otherwise blockData keeps
        // its current value.
        if (tag.m_128425_("TileEntityData", 10)) {
            this.blockData = tag.m_128469_("TileEntityData");
        }

        if (this.blockState.m_60795_()) {
            this.blockState = Blocks.f_49992_.m_49966_();
        }

    }

    protected void m_7380_(CompoundTag tag) {
        // Writes every key that m_7378_ reads back, and TileEntityData only when blockData is
        // non-null.
        tag.m_128365_("BlockState", NbtUtils.m_129202_(this.blockState));
        tag.m_128405_("Time", this.time);
        tag.m_128379_("DropItem", this.dropItem);
        tag.m_128379_("HurtEntities", this.hurtEntities);
        tag.m_128350_("FallHurtAmount", this.fallDamageAmount);
        tag.m_128405_("FallHurtMax", this.fallDamageMax);
        if (this.blockData != null) {
            tag.m_128365_("TileEntityData", this.blockData);
        }

    }

    @OnlyIn(Dist.CLIENT)
    public Level m_183503_() {
        return this.f_19853_;
    }

    @Override
    public void m_7976_(CrashReportCategory crashReportCategory) {
        super.m_7976_(crashReportCategory);
        // Adds the carried state's text to the crash report under its own label.
        crashReportCategory.m_128159_("Immitating BlockState", this.blockState.toString());
    }

    public BlockState getBlockState() {
        return this.blockState;
    }

    public Packet<?> m_5654_() {
        // Builds the spawn packet through Forge's NetworkHooks, which carries the writeSpawnData
        // payload to readSpawnData on the receiving side.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    public void setHurtsEntities(boolean hurtsEntities) {
        this.hurtEntities = hurtsEntities;
    }

    @OnlyIn(Dist.CLIENT)
    public BlockPos getStartPos() {
        return this.f_19804_.m_135370_(DATA_START_POS);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        // Only the block state travels here, as the int from Block.m_49956_; other fields keep
        // their defaults on the receiving side.
        buffer.writeInt(Block.m_49956_(this.getBlockState()));
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
        // Block.m_49803_ turns the int written by writeSpawnData back into the state.
        this.blockState = Block.m_49803_(additionalData.readInt());
    }
}
