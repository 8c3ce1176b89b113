// Stand-in for Forge's Event (not the real Forge): base of everything posted on a bus.
package net.minecraftforge.eventbus.api;

public class Event {
    public boolean isCanceled() { return false; }
}
