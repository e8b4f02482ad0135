// Stand-in for a Bukkit server: loads the plugin of plugin.yml, then runs a console.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<Object, Command> commands = new HashMap<>();

    public Command getPluginCommand(String name) {
        return this.commands.get(name);
    }

    public CommandSender getConsoleSender() {
        return System.out::println;
    }

    // Arguments: the world's layers, then the player's permissions.
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Server server = new Server();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            server.commands.put(name, new Command());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, new File("plugins", (String) description.get("name")));
        plugin.onEnable();
        Player player = new Player(new World(args[0]).getSpawnLocation(), Arrays.asList(args).subList(1, args.length));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            // A line that starts with / is the player's.
            String line = in.nextLine();
            String[] words = line.replaceFirst("^/", "").split(" ");
            // Commands match by exact name only, while Bukkit also matches aliases and ignores
            // case.
            Command command = server.commands.get(words[0]);
            if (command != null)
                command.execute(line.startsWith("/") ? player : server.getConsoleSender(), words[0],
                        Arrays.copyOfRange(words, 1, words.length));
        }
        plugin.onDisable();
        System.exit(0);
    }
}
