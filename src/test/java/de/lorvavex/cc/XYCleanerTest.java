package de.lorvavex.cc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class XYCleanerTest {

	static final Path CONFIG = Path.of("plugins/XYCleaner/config.yml");
	static final Path MESSAGES = Path.of("plugins/XYCleaner/messages.yml");
	static final String PREFIX = "§8[§aXYCleaner§8]§r ";

	@BeforeEach
	void firstStart() throws Exception {
		Files.deleteIfExists(CONFIG);
		Files.deleteIfExists(MESSAGES);
	}

	/**
	 * Swaps standard input and output around one server run and returns all that was printed; the
	 * server reads lines until input ends or a line is "stop".
	 */
	static String run(String lines, String... players) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
		System.setOut(new PrintStream(printed, true, UTF_8));
		try {
			StandInServer.main(players);
		} finally {
			System.setOut(out);
		}
		return printed.toString(UTF_8);
	}

	static void config(String yaml) throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, yaml);
	}

	/**
	 * Each search starts where the previous part began, so only the start positions must come in
	 * order.
	 */
	static void assertInOrder(String printed, String... parts) {
		int at = 0;
		for (String part : parts) {
			at = printed.indexOf(part, at);
			assertTrue(at >= 0, part + " not in order in:\n" + printed);
		}
	}

	@Test
	void enableWritesDefaultsAndKeepsHandEdits() throws Exception {
		assertInOrder(run(""), PREFIX + "§cPlugin by", PREFIX + "§econfig.yml: §2successfully!", PREFIX + "§emessages.yml: §2successfully!");
		String config = Files.readString(CONFIG);
		assertTrue(config.contains("allowmulticlean: true\nallowglobalmute: false\nactionbar: false"), config);
		assertTrue(Files.readString(MESSAGES).contains("\n  noPerm: '%PREFIX%&cNo Permission!'"));
		// A second start must read the edited prefix, turn &B into §b, and keep the edit in the
		// file.
		Files.writeString(CONFIG, config.replace("&aXYCleaner", "&BMine"));
		assertTrue(run("").startsWith("§8[§bMine§8]§r §cPlugin by"));
		assertTrue(Files.readString(CONFIG).contains("prefix: '&8[&BMine&8]'"));
	}

	@Test
	void disablePrintsBannerWithVersion() throws Exception {
		assertTrue(run("stop\n").endsWith(PREFIX + "§cPlugin §4disabled!\n" + PREFIX + "§4Version: §c1.0\n"));
	}

	@Test
	void globalmuteTogglesForPermittedPlayersWhenAllowed() throws Exception {
		// Alice is an operator but the feature is off by default, so she is refused and Bob's chat
		// still goes out.
		assertInOrder(run("Alice: /globalmute\nBob: hi\n", "+Alice", "Bob"), "[Alice] " + PREFIX + "§cGlobalmute is §4not §cin the §aconfig.yml §cactivated!", "[Alice] <Bob> hi");
		config("allowglobalmute: true\n");
		// The bare /globalmute line has no "Name: " part, so it runs from the console and is
		// refused as not a player.
		assertInOrder(run("Alice: /globalmute\n/globalmute\nBob: /globalmute\nAlice: /globalmute\n", "+Alice", "Bob"), "[Bob] " + PREFIX + "§cGlobalmute is §aactivated!",
				PREFIX + "§cThis Command is only for Players!", "[Bob] " + PREFIX + "§cNo Permission!", "[Bob] " + PREFIX + "§cGlobalmute is §cdeactivated!");
	}

	@Test
	void chatIsRefusedWhileMuted() throws Exception {
		config("allowglobalmute: true\n");
		String printed = run("Alice: /globalmute\nBob: first\nAlice: /globalmute\nBob: second\n", "+Alice", "Bob");
		assertFalse(printed.contains("<Bob> first"));
		// After the unmute, Bob's line reaches the players in the order they were named, then the
		// console.
		assertInOrder(printed, "[Bob] " + PREFIX + "§cYou §4can't §cwrite something at the moment!", "[Alice] <Bob> second\n[Bob] <Bob> second\n<Bob> second");
	}

	@Test
	void multicleanClearsEveryChatWhenPermittedAndAllowed() throws Exception {
		// The clean is 100 broadcasts of a single space, each reaching Alice, Bob and the console,
		// and only Alice gets the confirmation.
		assertTrue(run("Bob: /multiclean\nAlice: /multiclean\n", "+Alice", "Bob").contains("[Bob] " + PREFIX + "§cNo Permission!\n"
				+ "[Alice]  \n[Bob]  \n \n".repeat(100) + "[Alice] " + PREFIX + "§cThe Chat of all §4Players §cwas cleaned\n"));
		config("allowmulticlean: false\n");
		assertTrue(run("/multiclean\n").contains("\n" + PREFIX + "§cMulticlean is §4not §cin the §aconfig.yml §cactivated!\n" + PREFIX + "§cPlugin §4disabled!"));
	}

	@Test
	void singlecleanClearsOnlyTheNamedPlayer() throws Exception {
		// Only Bob gets the 100 blank lines. A missing name gets the usage line and an unknown one
		// the not-online notice, both on the console.
		assertTrue(run("/singleclean Bob\n/singleclean\n/singleclean Zed\n", "Alice", "Bob").contains("§cYou cleared the Chat of §4Bob\n" + "[Bob]  \n".repeat(100)
				+ "[Bob] " + PREFIX + "§cYour Chat was §4cleaned!\n" + PREFIX + "§c/singleclean <Name>\n§cThis player is §4not §conline!\n"));
		config("actionbar: true\n");
		// With the action bar on, the cleaned notice goes to Bob's action bar instead of his chat.
		assertTrue(run("/singleclean Bob\n", "Bob").contains("[Bob]  \n[Bob action bar] " + PREFIX + "§cYour Chat was §4cleaned!\n" + PREFIX + "§cPlugin §4disabled!"));
	}
}
