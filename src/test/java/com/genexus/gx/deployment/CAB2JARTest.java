/*
 * Converts the stored and MSZIP cabinet resources into JARs and checks the manifest attribute,
 * entry order, excluded names and contents. It then checks that each failure returns non-zero and
 * leaves no new JAR.
 */
package com.genexus.gx.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.genexus.TestSettings;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.jar.JarFile;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CAB2JARTest
{
	@TempDir
	Path dir;

	@BeforeAll
	static void noSettings()
	{
		TestSettings.clear();
	}

	private static String cabinet(String name) throws Exception
	{
		// Resolves the resource to a file path, so the test resources must be plain files on disk.
		return Paths.get(CAB2JARTest.class.getResource(name).toURI()).toString();
	}

	/** Both cabinets (made by gcab, stored and with -z) hold com\example\Hello.txt, skip.txt and, MSZIP only, big.txt (72000 bytes). */
	@Test
	void cabinetsBecomeJars() throws Exception
	{
		Hashtable attrs = new Hashtable();
		attrs.put("Implementation-Title", "cabinet test");
		for (String cab : new String[] {"stored.cab", "mszip.cab"})
		{
			String out = dir.resolve(cab + ".jar").toString();
			// A result of 0 means success. skip.txt is passed in the exclusion list and must be
			// missing from the JAR.
			assertEquals(0, CAB2JAR.CAB2JAR(cabinet(cab), out, attrs, new String[] {"skip.txt"}));
			try (JarFile jar = new JarFile(out))
			{
				assertEquals("cabinet test", jar.getManifest().getMainAttributes().getValue("Implementation-Title"));
				// The list is compared in order: the manifest first, then the cabinet's files.
				List<String> names = Collections.list(jar.entries()).stream().map(e -> e.getName()).toList();
				assertEquals(cab.equals("stored.cab") ? List.of("META-INF/MANIFEST.MF", "com/example/Hello.txt")
						: List.of("META-INF/MANIFEST.MF", "com/example/Hello.txt", "big.txt"), names);
				assertEquals("hello from the cabinet\n", new String(jar.getInputStream(jar.getEntry("com/example/Hello.txt")).readAllBytes()));
				if (cab.equals("mszip.cab"))
					assertEquals("a line of a long file that spans several blocks\n".repeat(1500),
							new String(jar.getInputStream(jar.getEntry("big.txt")).readAllBytes()));
			}
		}
	}

	@Test
	void failuresLeaveNoJar() throws Exception
	{
		Path notCab = Files.writeString(dir.resolve("not.cab"), "no cabinet at all, just text");
		File out = dir.resolve("out.jar").toFile();
		// Text that is not a cabinet fails with a non-zero result, and no JAR is left behind.
		assertNotEquals(0, CAB2JAR.CAB2JAR(notCab.toString(), out.getPath(), new Hashtable(), new String[0]));
		assertFalse(out.exists());
		// the stored cabinet with its one folder marked LZX (3): refused
		byte[] lzx = Files.readAllBytes(Paths.get(cabinet("stored.cab")));
		lzx[42] = 3;
		Path lzxCab = Files.write(dir.resolve("lzx.cab"), lzx);
		assertNotEquals(0, CAB2JAR.CAB2JAR(lzxCab.toString(), out.getPath(), new Hashtable(), new String[0]));
		assertFalse(out.exists());
		// a file already at the output path is not CAB2JAR's to delete
		Files.writeString(out.toPath(), "kept");
		// Uses the same failing input as the first case, so only the existing file differs.
		assertNotEquals(0, CAB2JAR.CAB2JAR(notCab.toString(), out.getPath(), new Hashtable(), new String[0]));
		assertEquals("kept", Files.readString(out.toPath()));
	}
}
