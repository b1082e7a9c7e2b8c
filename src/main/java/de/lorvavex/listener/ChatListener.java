/*
 * Guards player chat: each chat event checks the plugin's shared mute state and, while it is on,
 * stops delivery and notifies the sender.
 */
package de.lorvavex.listener;

import de.lorvavex.cc.GlobalMuteENUM;
import de.lorvavex.cc.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Refuses every chat message while the global mute is on.
 */
public class ChatListener implements Listener {

	private Main plugin;
	public ChatListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if (plugin.gstatus == GlobalMuteENUM.GLOBALMUTEON) {
			e.setCancelled(true);
			// Only the sender gets this notice, and the cancelled message itself reaches no one.
			e.getPlayer().sendMessage(plugin.whenglobalmuteisactive);
		}
	}

}
