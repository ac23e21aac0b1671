/*
 * Custom Bukkit event fired by the explosion listener for a matched custom TNT, carrying the type
 * and the underlying explosion event so listeners can read or change its block list. The static
 * getHandlerList and getHandlers share one HandlerList, as Bukkit's event calling requires.
 */
package com.caltevia.events;

import com.caltevia.customtnt.CustomTnt;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityExplodeEvent;

public class CustomTntExploadEvent extends Event {

    private static final HandlerList HANDLER_LIST = new HandlerList();

    CustomTnt customTnt;

    EntityExplodeEvent event;

    public CustomTntExploadEvent(CustomTnt customTnt, EntityExplodeEvent e) {
        this.customTnt = customTnt;
        this.event = e;
    }

    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }

    public EntityExplodeEvent getEvent() {
        return event;
    }

    public CustomTnt getCustomTnt() {
        return customTnt;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLER_LIST;
    }
}
