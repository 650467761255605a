/*
 * Holds one click action parsed from item JSON and performs it for a player. The action is a chat
 * message, a command run as that player, or a BungeeCord server switch.
 */
package net.solvania.HubBasics.Bukkit.Abstract;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import net.solvania.HubBasics.Bukkit.HubBasics;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ItemAction {

    public enum EnumActionExecute {

        SEND_MESSAGE, RUN_COMMAND, SWITCH_SERVER;
    }

    private EnumActionExecute type;
    private String value;

    public ItemAction(EnumActionExecute type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Executes the Action for the player
     */
    public void execute(Player player) {
        if (this.type == EnumActionExecute.SEND_MESSAGE) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.value.replace("%player%", player.getName())));
        } else if (this.type == EnumActionExecute.RUN_COMMAND) {
            player.performCommand(this.value.replace("%player%", player.getName()));
        } else {
            // Any type other than the first two ends up here, which with this enum means
            // SWITCH_SERVER. The payload is the Connect subchannel followed by the target server
            // name, with no %player% replacement.
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF(this.value);
            player.sendPluginMessage(HubBasics.getInstance(), "BungeeCord", out.toByteArray());
        }
    }
}
