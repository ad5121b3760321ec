// Stand-in for the host: Mekanism's who-is-asking flag for tanks.
package mekanism.api;

public enum AutomationType {
    EXTERNAL,
    INTERNAL
}
