// Plays the host's part for the mod: what Forge and the game would do for one player, Steve.
package example;

import com.example.mymod.MyMod;
import com.example.mymod.client.ClientPacketHandler;
import com.example.mymod.networking.ModMessages;
import com.example.mymod.networking.TitleActionPacket;
import com.example.mymod.networking.TitleCatalogPacket;
import com.example.mymod.title.TitleScreenAction;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public final class Main {
    public static void main(String[] args) {
        new MyMod();
        ServerPlayer steve = new ServerPlayer(new MinecraftServer(), "Steve");
        CompoundTag modData = new CompoundTag();
        modData.m_128379_("Godified", true);
        CompoundTag persisted = new CompoundTag();
        persisted.m_128365_(MyMod.MOD_ID, modData);
        steve.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        steve.m_8960_().m_135988_(steve.f_8924_.m_129889_().m_136041_(
                new ResourceLocation(MyMod.MOD_ID, "apotheosis_path_watcher")), "granted");
        steve.m_8061_(EquipmentSlot.HEAD, new ItemStack(MyMod.KINGS_CROWN.get()));
        steve.m_8061_(EquipmentSlot.CHEST, new ItemStack(MyMod.KINGS_CHESTPLATE.get()));
        steve.m_8061_(EquipmentSlot.LEGS, new ItemStack(MyMod.KINGS_LEGGINGS.get()));
        steve.m_8061_(EquipmentSlot.FEET, new ItemStack(MyMod.KINGS_BOOTS.get()));
        for (int tick = 0; tick < 20; tick++) {
            steve.m_8119_();
        }
        steve.messages.forEach(message -> System.out.println(message.getString()));
        System.out.println("Name: " + steve.m_5446_().getString());
        for (TitleActionPacket action : List.of(new TitleActionPacket(TitleScreenAction.OPEN, ""),
                new TitleActionPacket(TitleScreenAction.EQUIP, "king_slayer"),
                new TitleActionPacket(TitleScreenAction.EQUIP, "high_god"),
                new TitleActionPacket(TitleScreenAction.HIDE, ""),
                new TitleActionPacket(TitleScreenAction.ENABLE_AUTO, ""))) {
            ModMessages.sendToServer(action);
            TitleCatalogPacket catalog = ClientPacketHandler.getCatalog();
            System.out.printf("%n%s -> name: %s, openScreen: %s, effective: %s%n", action,
                    steve.m_5446_().getString(), catalog.openScreen(), catalog.effectiveTitleId());
            catalog.entries().forEach(entry -> System.out.printf("  %s unlocked: %s, active: %s%n",
                    entry.id(), entry.unlocked(), entry.active()));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(steve));
        System.out.println("\nSaved data: " + steve.getPersistentData());
    }
}
