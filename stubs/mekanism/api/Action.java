// Stand-in for the host: Mekanism's simulate/execute flag.
package mekanism.api;

public enum Action {
    SIMULATE,
    EXECUTE
}
