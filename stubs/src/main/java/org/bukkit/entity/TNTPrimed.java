// Stand-in for Bukkit's TNTPrimed: a lit TNT, with the yield of its explosion.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {
    private float yield = 4;

    public TNTPrimed(Location location) {
        super(EntityType.TNT, location);
    }

    public float getYield() {
        return yield;
    }

    public void setYield(float yield) {
        this.yield = yield;
    }
}
