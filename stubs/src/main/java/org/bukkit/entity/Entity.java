// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
    private final EntityType type;
    private final Location location;
    private final PersistentDataContainer container = new PersistentDataContainer();

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }

    /**
     * Does nothing here; in Bukkit it shows the entity burning to clients.
     */
    public void setVisualFire(boolean visualFire) {
    }
}
