/*
 * Declares a deferred register of creative mode tabs in the package_mod_infinity namespace,
 * holding one tab registered under the path package_useful. The tab's contents come from
 * Package_infinity.items_infinity.
 */
package com.sytenex.PackageModInfinity.registry.tab;

import com.sytenex.PackageModInfinity.registry.PackageModInfinityItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class PackageModInfinityTabs
{
    public static final DeferredRegister<CreativeModeTab> MOD_TABS = DeferredRegister.create(Registries.f_279569_, "package_mod_infinity");

    /**
     * The ItemStack is built inside a supplier, so EMPTY_SINGULARITY.get() runs only when the
     * stack is requested, not while this class loads.
     */
    public static final RegistryObject<CreativeModeTab> PACKAGE_INFINITY = MOD_TABS.register("package_useful", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(PackageModInfinityItems.EMPTY_SINGULARITY.get()))
            .m_257941_(Component.m_237115_("itemGroup.package_infinity"))
            .m_257501_((params, output) -> {
                // Runs each time this callback is invoked and adds every listed item to output in
                // list order. An empty list gives an empty tab.
                for (Item i : Package_infinity.items_infinity)
                {
                    output.m_246326_(i);
                }
            })
            .m_257652_()
    );
}
