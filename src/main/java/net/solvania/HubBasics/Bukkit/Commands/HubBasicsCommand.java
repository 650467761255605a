/*
 * Implements the hb management command, guarded by the HubBasics.Manage permission. Only the
 * CommandSender overload does anything. With no arguments, with version or ver, or with any
 * unrecognised argument, it sends a banner with the plugin, Bukkit and server versions. With
 * update it reports whether the updater has found a newer version.
 */
package net.solvania.HubBasics.Bukkit.Commands;

import net.solvania.HubBasics.Bukkit.Abstract.HBCommand;
import net.solvania.HubBasics.Bukkit.HubBasics;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

public class HubBasicsCommand extends HBCommand {

    public HubBasicsCommand() {
        super(new Permission("HubBasics.Manage"), "hb");
    }

    @Override
    public void onCommand(ConsoleCommandSender sender, String[] args) {

    }

    @Override
    public void onCommand(Player player, String[] args) {

    }

    @Override
    public void onCommand(CommandSender sender, String[] args) {
        if (args.length == 0) {
            // § starts a Minecraft formatting code, for example §9 for blue and §6 for gold, and
            // each newline starts a new chat line.
            String msg = "§9========[ §6HubBasics §9]========\n"
                    + "§aHubBasics: §f" + HubBasics.getInstance().getUpdater().getVersion() + "\n"
                    + "§bBukkit: §f" + Bukkit.getBukkitVersion() + "\n"
                    + "§eMinecraft: §f" + Bukkit.getVersion() + "\n"
                    + "§9To Check For Updates, Use §c/hb update";
            sender.sendMessage(msg);
        } else if (args[0].equalsIgnoreCase("version") || args[0].equalsIgnoreCase("ver")) {
            String msg = "§9========[ §6HubBasics §9]========\n"
                    + "§aHubBasics: §f" + HubBasics.getInstance().getUpdater().getVersion() + "\n"
                    + "§bBukkit: §f" + Bukkit.getBukkitVersion() + "\n"
                    + "§eMinecraft: §f" + Bukkit.getVersion() + "\n"
                    + "§9To Check For Updates, Use §c/hb update";
            sender.sendMessage(msg);
        } else if (args[0].equalsIgnoreCase("update")) {
            if (HubBasics.getInstance().getUpdater().HasUpdate()) {
                sender.sendMessage("§cThere is an update available!");
            } else {
                sender.sendMessage("§aYou are running the latest version.");
            }
        } else {
            String msg = "§9========[ §6HubBasics §9]========\n"
                    + "§aHubBasics: §f" + HubBasics.getInstance().getUpdater().getVersion() + "\n"
                    + "§bBukkit: §f" + Bukkit.getBukkitVersion() + "\n"
                    + "§eMinecraft: §f" + Bukkit.getVersion() + "\n"
                    + "§9To Check For Updates, Use §c/hb update";
            sender.sendMessage(msg);
        }
    }
}
