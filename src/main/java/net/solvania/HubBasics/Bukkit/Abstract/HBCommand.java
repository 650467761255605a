/*
 * Gates one plug-in command on a single permission and passes it on to three abstract overloads,
 * chosen by what kind of sender ran it. A subclass implements all three overloads, and HubBasics
 * registers it as the executor under getName().
 */
package net.solvania.HubBasics.Bukkit.Abstract;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

/**
 * A command's executor: a sender with the permission gets the Player or ConsoleCommandSender
 * overload first, then the CommandSender one.
 */
public abstract class HBCommand implements CommandExecutor {

    private Permission Permission;
    private String Name;

    public HBCommand(Permission Permission, String Name) {
        this.Permission = Permission;
        this.Name = Name;
    }

    public abstract void onCommand(ConsoleCommandSender sender, String[] args);

    public abstract void onCommand(Player player, String[] args);

    public abstract void onCommand(CommandSender sender, String[] args);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A sender without the permission gets the message and none of the overloads run.
        // Returning true stops Bukkit from also printing the command's usage text.
        if (!sender.hasPermission(this.Permission)) {
            sender.sendMessage("§cYou don't have permission to use this command.");
            return true;
        }
        if (sender instanceof Player) {
            this.onCommand((Player) sender, args);
        } else if (sender instanceof ConsoleCommandSender) {
            this.onCommand((ConsoleCommandSender) sender, args);
        }
        // This overload runs for every sender. A player or the console therefore gets two calls,
        // the typed one first and then this one. Any other sender, such as a command block, gets
        // only this call.
        this.onCommand(sender, args);
        return true;
    }

    public String getName() {
        return Name;
    }
}
