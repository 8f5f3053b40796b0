/*
 * Drives the plug-in through a StandInServer and checks the printed output and the saved config
 * file. JUnit makes a new instance for each test, so each test gets a fresh server and buffer.
 * start removes any old config before loading. run empties the buffer first, so an assertion sees
 * only the output of its own lines.
 */
package me.kvlike.joinquitmessage;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.StandInServer;
import org.junit.*;

/** The commands, menus and messages as the stand-in host runs them, with the plug-in loaded from target/classes. */
public class JoinQuitMessageTest {
	/**
	 * JavaPlugin.load puts the config beside the loaded folder, in a folder named after the
	 * plug-in.
	 */
	private static final File CONFIG = new File("target/JoinQuitMessage/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final StandInServer server = new StandInServer(new PrintStream(out, true));

	@After
	public void clean() {
		// The file goes first, because File.delete removes only an empty folder.
		CONFIG.delete();
		CONFIG.getParentFile().delete();
	}

	@Before
	public void start() throws Exception {
		// Without this, a config left by an earlier run would keep saveDefaultConfig from copying
		// the default.
		clean();
		server.load(new File("target/classes"));
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines) server.handle(line);
		return out.toString();
	}

	private String config() throws IOException { return Files.readString(CONFIG.toPath()); }

	@Test
	public void startWritesTheDefaultConfigAndRegistersTheCommands() throws IOException {
		assertEquals(Files.readString(new File("src/main/resources/config.yml").toPath()), config());
		// Lines with no player name go to the console sender, which holds every permission.
		assertEquals("This command opens a GUI, so only players can execute it.\nUsage: /setmessage <join/quit> <message>\nReload complete.\n",
				run("custommessage", "setmessage", "messagereload"));
	}

	@Test
	public void customMessageOpensTheMenuForAdminsOnly() {
		assertEquals("[Steve] No permission\n", run("Steve /custommessage"));
		assertEquals("Steve opened \"Custom Join and Quit Message GUI\"\n  3 GREEN_STAINED_GLASS_PANE Join message settings\n"
				+ "  5 RED_STAINED_GLASS_PANE Quit message settings\n", run("op Steve", "Steve /custommessage"));
	}

	@Test
	public void menusOpenTellTheCommandAndGoBack() {
		run("op Steve", "Steve /custommessage");
		assertTrue(run("click Steve 3").endsWith("Steve opened \"Join message settings\"\n  0 GREEN_STAINED_GLASS_PANE Enable custom join message\n"
				+ "  1 RED_STAINED_GLASS_PANE Disable custom join message\n  2 YELLOW_STAINED_GLASS_PANE Set custom join message\n  8 NETHER_STAR Go back\n"));
		// Slot 2 only names the command to use and closes the menu, so the next line has to reopen
		// it.
		assertEquals("[Steve] Use command: /setmessage join <message>\nSteve closed \"Join message settings\"\n", run("click Steve 2"));
		assertTrue(run("Steve /custommessage", "click Steve 5").contains("Steve opened \"Quit message settings\"\n  0 GREEN_STAINED_GLASS_PANE Enable custom quit message\n"));
		// Slot 8, Go back, runs /custommessage again and brings back the top menu.
		assertTrue(run("click Steve 8").endsWith("Steve opened \"Custom Join and Quit Message GUI\"\n  3 GREEN_STAINED_GLASS_PANE Join message settings\n"
				+ "  5 RED_STAINED_GLASS_PANE Quit message settings\n"));
	}

	@Test
	public void everyClickInTheMenusIsCancelled() {
		run("op Steve", "Steve /custommessage");
		// top menu to join settings, enable, back, quit settings, disable; empty and own slots in each
		for (int button : new int[] {3, 0, 8, 5, 1}) {
			// A click on an item that isn't cancelled would take the item out of the menu. The
			// button click comes last in each round because it changes which menu is open.
			assertTrue(server.click("Steve", 4).isCancelled());
			assertTrue(server.click("Steve", 20).isCancelled());
			assertTrue(server.click("Steve", button).isCancelled());
		}
	}

	@Test
	public void menusEnableAndDisableTheMessagesOnDisk() throws IOException {
		run("op Steve", "Steve /custommessage", "click Steve 3");
		assertEquals("[Steve] Enabled custom join message.\n", run("click Steve 0"));
		assertTrue(config().contains("enable-join-message: true"));
		assertEquals("[Steve] Disabled custom join message.\n", run("click Steve 1"));
		assertTrue(config().contains("enable-join-message: false"));
		run("click Steve 8", "click Steve 5");
		assertEquals("[Steve] Enabled custom quit message.\n", run("click Steve 0"));
		assertTrue(config().contains("enable-quit-message: true"));
		assertEquals("[Steve] Disabled custom quit message.\n", run("click Steve 1"));
		assertTrue(config().contains("enable-quit-message: false"));
	}

	@Test
	public void setMessageStoresTheWordsOnDisk() throws IOException {
		assertEquals("[Steve] No permission\n", run("Steve /setmessage join Hi"));
		String usage = "[Steve] Usage: /setmessage <join/quit> <message>\n";
		// A missing message and a type other than join or quit both give the usage line.
		assertEquals(usage + usage, run("op Steve", "Steve /setmessage join", "Steve /setmessage other Hi"));
		assertEquals("[Steve] Updated join message.\n[Steve] Updated quit message.\n",
				run("Steve /setmessage join Welcome back", "Steve /setmessage quit Bye"));
		// Each word is stored followed by a space, and YAML quotes a value that ends in a space.
		assertTrue(config().contains("join-message: 'Welcome back '") && config().contains("quit-message: 'Bye '"));
	}

	@Test
	public void aHandEditTakesEffectAfterMessageReloadOnly() throws IOException {
		// This first join loads the config into memory, so the hand edit below meets a cached
		// copy.
		run("join Steve");
		Files.writeString(CONFIG.toPath(), "enable-join-message: true\njoin-message: Hello\n");
		// The join still shows the server's text from the cached config. Steve is no operator
		// here, and his /messagereload prints nothing.
		assertEquals("Steve joined the game\n", run("join Steve", "Steve /messagereload"));
		assertEquals("Reload complete.\nHello\n", run("messagereload", "join Steve"));
	}

	@Test
	public void customMessagesReplaceTheServersWhenEnabled() {
		run("op Steve", "Steve /setmessage join Hi", "Steve /setmessage quit Bye");
		// Setting a message alone changes nothing, because the enable flags aren't true in the
		// default config.
		assertEquals("Steve joined the game\nSteve left the game\n", run("join Steve", "quit Steve"));
		run("Steve /custommessage", "click Steve 3", "click Steve 0", "click Steve 8", "click Steve 5", "click Steve 0");
		assertEquals("Hi \nBye \n", run("join Steve", "quit Steve"));
	}
}
