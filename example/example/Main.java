// Plays the host's part: what Forge and the game would do for the mod and one player, Steve.
package example;

import com.example.mymod.*;
import com.example.mymod.client.*;
import com.example.mymod.networking.*;
import com.example.mymod.title.*;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public final class Main {
    public static void main(String[] args) {
        new MyMod();
        ServerPlayer steve = new ServerPlayer(new MinecraftServer(), "Steve");
        CompoundTag saved = new CompoundTag();
        saved.m_128379_("Godified", true);
        CompoundTag persisted = new CompoundTag();
        persisted.m_128365_(MyMod.MOD_ID, saved);
        steve.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        steve.m_8960_().m_135996_(steve.f_8924_.m_129889_().m_136041_(
                new ResourceLocation(MyMod.MOD_ID, "apotheosis_path_watcher"))).m_8196_("granted");
        steve.m_8061_(EquipmentSlot.HEAD, new ItemStack(MyMod.KINGS_CROWN.get()));
        steve.m_8061_(EquipmentSlot.CHEST, new ItemStack(MyMod.KINGS_CHESTPLATE.get()));
        steve.m_8061_(EquipmentSlot.LEGS, new ItemStack(MyMod.KINGS_LEGGINGS.get()));
        steve.m_8061_(EquipmentSlot.FEET, new ItemStack(MyMod.KINGS_BOOTS.get()));
        for (int tick = 0; tick < 20; tick++) {
            steve.m_8119_();
        }
        steve.messages.forEach(message -> System.out.println(message.getString()));
        System.out.println(steve.m_5446_().getString());
        for (String step : "OPEN,EQUIP king_slayer,EQUIP high_god,HIDE,ENABLE_AUTO".split(",")) {
            String[] words = step.split(" ");
            ModMessages.sendToServer(new TitleActionPacket(TitleScreenAction.valueOf(words[0]),
                    words.length > 1 ? words[1] : ""));
            TitleCatalogPacket catalog = ClientPacketHandler.getCatalog();
            System.out.println("\n" + step + ": " + steve.m_5446_().getString() + ", openScreen "
                    + catalog.openScreen() + ", effective " + catalog.effectiveTitleId());
            catalog.entries().forEach(entry -> System.out.println("  " + entry.id()
                    + (entry.unlocked() ? " unlocked" : "") + (entry.active() ? " active" : "")));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(steve));
        System.out.println("\nSaved data: " + steve.getPersistentData());
    }
}
