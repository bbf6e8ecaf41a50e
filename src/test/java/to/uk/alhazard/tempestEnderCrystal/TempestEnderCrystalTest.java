/*
 * Runs the plug-in through Server.main with scripted standard input and checks everything printed
 * between the enable and disable banners. removeConfig deletes the config file before each test,
 * so every run starts from the shipped defaults. setFalse then rewrites that file with a single
 * key set to the string 'false', and the next run checks that the plug-in honours it for that
 * environment. Printed lines are cancellation results, spawn and block messages, or usage text.
 */
package to.uk.alhazard.tempestEnderCrystal;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class TempestEnderCrystalTest {
	static final Path CONFIG = Path.of("plugins/TempestEnderCrystal/config.yml");

	@Before
	public void removeConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
	}

	static void check(String printed, String lines, String... permissions) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Input has to be in place before Server.main starts, because main reads System.in until
		// it runs out of lines.
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(bytes));
		Server.main(permissions);
		System.setOut(out);
		String name = "TempestEnderCrystal v1.0 has been ";
		// The "cancelled: " prefix is removed, so each event line in the expected text is a bare
		// true or false.
		assertEquals(name + "enabled\n" + printed + name + "disabled\n", bytes.toString().replace("cancelled: ", ""));
	}

	static void setFalse(String environment, String key) throws Exception {
		Files.writeString(CONFIG, "tempest: {endercrystal: {" + environment + ": {" + key + ": 'false'}}}");
	}

	@Test
	public void enableWritesMissingConfigKeys() throws Exception {
		String shipped = Files.readString(Path.of("src/main/resources/config.yml"));
		check("", "");
		assertEquals(shipped, Files.readString(CONFIG));
		setFalse("end", "explosion");
		check("", "");
		// The rewritten file held only end.explosion, so enabling again merges every other default
		// back in while keeping the quoted 'false'.
		assertEquals(shipped.replace("end: {explosion: true", "end: {explosion: 'false'"), Files.readString(CONFIG));
	}

	@Test
	public void ecSpawnsCrystalAndSetsItsBlock() throws Exception {
		String spawn = "Spawned EnderCrystal at 0.5 65.0 0.5\nBlock 0.0 65.0 0.0 type ", data = "\nBlock 0.0 65.0 0.0 data ";
		// The target block is at 0 64 0, so the crystal lands at 0.5 65.0 0.5 on the block above
		// it. Plain /ec gives type 7, 35:4 gives type 35 with data 4, and 35:x falls back to data
		// 0. Two arguments give the usage lines.
		check(spawn + "7\n" + spawn + "35" + data + "4\n" + spawn + "35" + data + "0\nwrite /ec for Standard EnderCrystal\n"
				+ "write /ec ID -> ID means BlockIDnumber ex. /ec 7 for Standard EC\n",
				"NORMAL /ec\nNORMAL /ec 35:4\nNORMAL /ec 35:x\nNORMAL /ec 1 2\n", "example.tempest.ecspawn");
		// With no permission, and from the console, nothing is spawned or printed.
		check("", "NORMAL /ec\nCONSOLE /ec\n");
	}

	@Test
	public void crystalExplosionsFollowTheirEnvironment() throws Exception {
		String everywhere = "NORMAL explode\nNETHER explode\nTHE_END explode\n";
		check("true\ntrue\ntrue\n", everywhere);
		setFalse("nether", "explosion");
		check("true\nfalse\ntrue\n", everywhere);
	}

	@Test
	public void crystalDamageFollowsCauseEnvironmentAndPermission() throws Exception {
		String causes = "NORMAL ENTITY_ATTACK\nNORMAL PROJECTILE\nNORMAL ENTITY_EXPLOSION\nNORMAL BLOCK_EXPLOSION\n"
				+ "THE_END ENTITY_ATTACK\nNORMAL FIRE\n";
		// By default, attacks, projectiles and both explosion causes are cancelled in NORMAL and
		// THE_END, while FIRE is not.
		check("true\ntrue\ntrue\ntrue\ntrue\nfalse\n", causes);
		// A player holding ecdestroy may damage the crystal, so the event is not cancelled.
		check("false\n", "NORMAL ENTITY_ATTACK\n", "example.tempest.ecdestroy");
		setFalse("normal", "destroy");
		// With normal.destroy false, only the THE_END line is still cancelled.
		check("false\nfalse\nfalse\nfalse\ntrue\nfalse\n", causes);
	}
}
