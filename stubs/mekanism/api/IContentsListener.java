// Stand-in for the host: Mekanism's contents-changed callback.
package mekanism.api;

@FunctionalInterface
public interface IContentsListener {
    void onContentsChanged();
}
