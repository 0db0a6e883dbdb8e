/*
 * Mod entry point: declares the mod's nine items through a deferred register and, on construction,
 * registers them, the network messages and the title event listeners, in that order.
 */
package com.example.mymod;

import com.example.mymod.networking.*;
import com.example.mymod.title.*;

import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

@Mod(MyMod.MOD_ID)
public class MyMod {
    /**
     * Namespace shared by item ids, the network channel, advancement lookups and the key of the
     * player's persisted data.
     */
    public static final String MOD_ID = "fantasyweapons";
    /**
     * Each item() call only queues an entry; the values exist once ITEMS is registered on the mod
     * event bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final RegistryObject<Item> KINGS_CROWN = item("kings_crown");
    public static final RegistryObject<Item> KINGS_CHESTPLATE = item("kings_chestplate");
    public static final RegistryObject<Item> KINGS_LEGGINGS = item("kings_leggings");
    public static final RegistryObject<Item> KINGS_BOOTS = item("kings_boots");
    public static final RegistryObject<Item> STARLIGHT_CROWN = item("starlight_crown");
    public static final RegistryObject<Item> STARLIGHT_CHESTPLATE = item("starlight_chestplate");
    public static final RegistryObject<Item> STARLIGHT_LEGGINGS = item("starlight_leggings");
    public static final RegistryObject<Item> STARLIGHT_BOOTS = item("starlight_boots");
    public static final RegistryObject<Item> YING_JIE = item("ying_jie");

    public MyMod() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModMessages.register();
        // TitleEvents' listeners are static, so the class itself is registered rather than an
        // instance.
        MinecraftForge.EVENT_BUS.register(TitleEvents.class);
    }

    private static RegistryObject<Item> item(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }
}
