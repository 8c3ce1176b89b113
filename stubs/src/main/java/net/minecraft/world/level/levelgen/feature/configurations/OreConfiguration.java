// Stand-in for Minecraft's OreConfiguration (not the real game): ore targets (rule test -> state) and blob size.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class OreConfiguration implements FeatureConfiguration {
    public final List<TargetBlockState> targetStates;
    public final int size;

    /**
     * The game also takes a list of targets and an air-exposure discard chance, which is zero in
     * this form.
     */
    public OreConfiguration(RuleTest target, BlockState state, int size) {
        this.targetStates = List.of(new TargetBlockState(target, state));
        this.size = size;
    }

    public static class TargetBlockState {
        public final RuleTest target;
        public final BlockState state;

        TargetBlockState(RuleTest target, BlockState state) { this.target = target; this.state = state; }
    }
}
