/*
 * Runs the stub server in-process on scripted standard-input lines and checks the printed output.
 * Each line starts with a player name, op, join or console; the rest is a command if it begins
 * with a slash, else chat. JUnit builds a new instance per test, so each test gets a fresh folder
 * that all its runs share.
 */
package me.taltanor;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class PreSufManTest {
	static final String USAGE = "/prefix set <0|1>\n";
	String folder = "target/server" + System.nanoTime();

	String run(String... lines) throws Exception {
		var out = new ByteArrayOutputStream();
		// Replaces the global streams without restoring them; main returns once the script's lines
		// run out.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] { folder });
		return out.toString("UTF-8");
	}

	@Test
	public void startSavesTheConfigOnceAndReadsIt() throws Exception {
		run();
		// The empty run only starts the plugin, so this file is what the next run reads at
		// startup.
		Files.writeString(Path.of(folder, "plugins/PreSufMan/config.yml"), "Prefix1: '&e'\n");
		var out = run("op a", "a /prefix set 1", "a /prefix set 0");
		assertTrue(out.contains("1: §r&e\n") && out.contains("0: §r§c[Admin]§r \n"));
	}

	@Test
	public void setZeroAndOnePrefixChatLines() throws Exception {
		assertTrue(run("op a", "op b", "a /prefix set 1", "a /prefix set 0", "b /prefix set 1", "a &a", "b &b")
				.endsWith("[a] §c[Admin]§r a: §a\n[b] §c[Admin]§r a: §a\n[a] [VIP] b: &b\n[b] [VIP] b: &b\n"));
	}

	@Test
	public void refusalsAndUnreadyCommands() throws Exception {
		String refused = "[a] §cNot enough argments.\n[a] " + USAGE;
		// Console replies print without a name tag, so the console's refusal is the bare USAGE
		// line, while non-op b gets the tagged one.
		assertEquals(refused + refused + refused + "[a] " + USAGE + "[b] " + USAGE + USAGE
				+ "[b] §6Command not ready to use.\n[b] /suffix\n[b] §6Command not ready to use\n[b] /psm\n",
				run("op a", "join b", "a /prefix", "a /prefix set", "a /prefix set 0 x", "a /prefix add 0", "b /prefix set 1",
						"console /prefix set 0", "b /suffix", "b /psm"));
	}
}
