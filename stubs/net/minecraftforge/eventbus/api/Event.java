// Stand-in for the host: the base class of Forge events.
package net.minecraftforge.eventbus.api;

public class Event {
}
