// Stand-in for the Bukkit API: colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	/** The given char followed by a colour or format code becomes § and that code in lower case. */
	public static String translateAlternateColorCodes(char code, String text) {
		return Pattern.compile(Pattern.quote(String.valueOf(code)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
				.matcher(text).replaceAll(match -> "§" + match.group(1).toLowerCase());
	}
}
