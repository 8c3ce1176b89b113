/*
 * Drives a horse around a ring of eight points centred on a horse crank block, so it walks in
 * circles while the crank stays valid. On start the goal picks the point nearest the horse. Each
 * tick it moves the target on by one, wrapping from the last point to the first, once the horse's
 * box overlaps that point's search area, and it sends navigation to the current target whenever
 * the previous move has finished.
 */
package com.raltaria.realminingmod.entity.goals;

import com.raltaria.realminingmod.blockentity.HorseCrankBlockEntity;
import com.raltaria.realminingmod.blockentity.ModBlockEntities;

import java.util.EnumSet;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.phys.AABB;

public class HorseWorkGoal extends Goal {

    //X and Z offset
    public static double[][] OFFSETS = new double[][]{{-1.5, -1.5}, {0, -1.5}, {1, -1.5}, {1, 0}, {1, 1}, {0, 1}, {-1.5, 1}, {-1.5, 0}};
    public Horse horse;
    public int origin = -1;
    /**
     * Origin is set first, so target starts at -1, meaning no point has been chosen yet.
     */
    public int target = origin;
    public BlockPos pos;

    /**
     * Built lazily, one box per point; this is only correct while pos stays the same.
     */
    public AABB[] searchAreas = new AABB[8];

    public HorseWorkGoal(Horse horse, BlockPos pos) {
        this.horse = horse;
        this.pos = pos;
        // Declaring MOVE tells the goal system this goal drives movement, so other goals that need
        // movement are not run at the same time.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public BlockPos calculatePos(int point) {
        // For point 0 and a crank at (10, 64, 10) this gives x = 7 and z = 7, with y = 63, one
        // block below the crank.
        double x = this.pos.m_123341_() + HorseWorkGoal.OFFSETS[point][0] * 2.0;
        double y = this.pos.m_123342_() - 1;
        double z = this.pos.m_123343_() + HorseWorkGoal.OFFSETS[point][1] * 2.0;
        return new BlockPos(x, y, z);
    }

    @Override
    public boolean m_8045_() {
        // The goal only keeps running while navigation is idle and the base check still passes.
        return this.horse.m_21573_().m_26571_() && super.m_8045_();
    }

    @Override
    public boolean m_8036_() {
        return this.horse.m_21523_() && this.isValid();
    }

    private double distanceToPoint(int point) {
        BlockPos pos = this.calculatePos(point);
        return this.horse.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    private int findClosestPoint() {

        if (this.horse != null) {
            double distance = Double.MAX_VALUE;
            // Ties keep the lower index because the comparison is strict; with no horse, point 0
            // is used.
            int closest = 0;
            for (int i = 0; i < HorseWorkGoal.OFFSETS.length; i++) {
                double pointDistance = distanceToPoint(i);
                if (pointDistance < distance) {
                    distance = pointDistance;
                    closest = i;
                }
            }
            return closest;
        }

        return 0;
    }

    private boolean isValid() {
        Optional<HorseCrankBlockEntity> optional = this.horse.f_19853_.m_141902_(this.pos, ModBlockEntities.HORSECRANK.get());
        // An absent block entity, or one of another type, fails the check, just as a crank whose
        // valid flag is false does.
        return optional.isPresent() && optional.get().valid;
    }

    @Override
    public boolean m_183429_() {
        // Returning true asks for this goal to be ticked every game tick.
        return true;
    }

    @Override
    public void m_8056_() {
        //Find nearest available target if none is assigned
        if (this.target == -1) {
            this.target = this.findClosestPoint();
        }
    }

    @Override
    public void m_8037_() {

        //Update position
        BlockPos pos = this.calculatePos(this.target);
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();

        //Generate search area
        if (this.searchAreas[this.target] == null) {
            // A cube reaching 1.75 blocks each way from the point's integer corner, so the horse
            // counts as arrived before it stands exactly on the point.
            this.searchAreas[this.target] = new AABB(x - 1.75, y - 1.75, z - 1.75, x + 1.75, y + 1.75, z + 1.75);
        }

        //Advance to the next point once the horse is inside the target's search area
        if (this.horse.m_142469_().m_82381_(this.searchAreas[this.target])) {
            //Find next position
            int next = this.target + 1;
            int previous = this.target - 1;
            if (next >= HorseWorkGoal.OFFSETS.length) {
                next = 0;
            }
            if (previous < 0) {
                previous = HorseWorkGoal.OFFSETS.length - 1;
            }

            //If target position doesn't match both origin and destination
            //Update origin position
            if (this.origin != this.target && this.target != previous) {
                origin = this.target;
            }

            //Assign next position as target
            this.target = next;
        }

        //If navigation has finished, move to target position
        if (this.target != -1 && this.horse.m_21573_().m_26571_()) {
            pos = this.calculatePos(this.target);
            x = pos.m_123341_();
            y = pos.m_123342_();
            z = pos.m_123343_();
            this.horse.m_21573_().m_26519_(x, y, z, 1.5D);
        }

    }

}
