/*
 * Exercises NativeFunctionsMS as NativeFunctions.getInstance returns it. System properties point
 * it at a registry text file, a pending-deletes file and a viewer script that logs what it opens.
 * The tests cover registry and folder lookups, file removal, system names, printer, proxy,
 * processes, documents, permission wrappers, thread locals and window locking. All of them share
 * the static fields set once in BeforeAll.
 */
package com.genexus.platform.ie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.genexus.RunnableThrows;
import com.genexus.TestSettings;
import com.genexus.platform.NativeFunctions;
import com.genexus.util.IThreadLocal;
import com.genexus.util.PrinterInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Windows calls of NativeFunctions.getInstance() on this system's stand-ins. */
class NativeFunctionsMSTest
{
	@TempDir
	static Path dir;
	static Path registry, pending, opened;
	static NativeFunctionsMS nf;

	@BeforeAll
	static void standIns() throws IOException
	{
		TestSettings.clear();
		// Each bracketed line starts a key, and the name=value lines under it are that key's
		// values.
		registry = Files.writeString(dir.resolve("registry.txt"), String.join("\n",
				"[HKEY_LOCAL_MACHINE\\SOFTWARE\\JavaSoft\\Java Runtime Environment]", "CurrentVersion=1.4", "JavaHome=/opt/jre",
				"[HKEY_CLASSES_ROOT\\CLSID\\{08B0E5C0-4FCB-11CF-AAA5-00401C608500}\\InstalledVersion]", "@=5,00,3810,0",
				"[HKEY_USERS\\.DEFAULT\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders]", "Fonts=/usr/share/fonts",
				"[HKEY_CURRENT_USER\\Software\\Microsoft\\Windows NT\\CurrentVersion\\Windows]", "Device=P,winspool,LPT1:"));
		System.setProperty("com.ms.registry.file", registry.toString());
		pending = dir.resolve("pending.txt");
		System.setProperty("com.ms.win32.pendingDeletes", pending.toString());
		// the "viewer" only writes down which file it was asked to open
		opened = dir.resolve("opened.txt");
		// Appends its first argument to opened.txt, one line per call, so the tests can check
		// which files were opened.
		Path viewer = Files.writeString(dir.resolve("viewer.sh"), "#!/bin/sh\necho \"$1\" >> '" + opened + "'\n");
		viewer.toFile().setExecutable(true);
		System.setProperty("com.ms.win32.viewer", viewer.toString());
		nf = (NativeFunctionsMS) NativeFunctions.getInstance();
	}

	@Test
	void registryAndSpecialFolders() throws Exception
	{
		String jre = "SOFTWARE\\JavaSoft\\Java Runtime Environment";
		// Value names match regardless of case: javahome finds JavaHome.
		assertEquals("/opt/jre", nf.getRegistryValue(0x80000002, jre, "javahome"));
		assertEquals(List.of("CurrentVersion", "JavaHome"), nf.getRegistrySubValues(0x80000002, jre));
		assertEquals("Entry Not found!", assertThrows(Exception.class, () -> nf.getRegistryValue(0x80000002, jre, "Missing")).getMessage());
		assertEquals("1.4", nf.getSunVMVersion());
		assertEquals("5,00,3810,0", nf.getMicrosoftVMVersion());
		assertEquals(System.getProperty("user.home"), nf.getSpecialDirectory(40, "orig"));
		assertEquals(System.getProperty("user.home") + "/Documents", nf.getSpecialDirectory(5, "orig"));
		assertEquals("/usr/share/fonts", nf.getSpecialDirectory(20, "orig"));
		// Code 99 falls back to the default passed in, here orig. The other codes map to the home
		// folder, its Documents folder and the registry's Fonts entry.
		assertEquals("orig", nf.getSpecialDirectory(99, "orig"));
	}

	@Test
	void removeFile() throws Exception
	{
		File file = Files.writeString(dir.resolve("gone.txt"), "x").toFile();
		assertTrue(nf.removeFile(file.getPath()));
		assertFalse(file.exists());
		assertTrue(nf.removeFile(file.getPath()));
		// a folder that is not empty cannot be deleted, even by root
		File busy = dir.resolve("busy").toFile();
		assertTrue(new File(busy, "inside").mkdirs());
		assertFalse(nf.removeFile(busy.getPath()));
		assertTrue(busy.exists());
		// The folder that couldn't be removed is written to the pending-deletes file as an
		// absolute path.
		assertEquals(List.of(busy.getAbsolutePath()), Files.readAllLines(pending));
	}

	@Test
	void systemNamesPrinterProxyAndBuild() throws Exception
	{
		assertEquals(System.getProperty("user.name"), nf.getCurrentUser());
		// The host name is read from /proc, so this check needs Linux.
		assertEquals(Files.readString(Paths.get("/proc/sys/kernel/hostname")).trim(), nf.getWorkstationName());
		assertEquals("Thread " + Thread.currentThread().getId(), nf.getThreadId());
		PrinterInfo printer = nf.getDefaultPrinter();
		// The Device value splits at its commas into name, driver and port.
		assertEquals(List.of("P", "winspool", "LPT1:"), List.of(printer.name, printer.driver, printer.port));
		System.setProperty("com.ms.registry.file", dir.resolve("no-registry.txt").toString());
		// With the registry file gone, the printer lookup throws IOException. The path is read on
		// each call, so it can be swapped out and restored.
		assertThrows(IOException.class, () -> nf.getDefaultPrinter());
		System.setProperty("com.ms.registry.file", registry.toString());
		System.setProperty("http.proxyHost", "proxy.test");
		System.setProperty("com.ms.net.proxyBypassList", "localhost;*.test");
		assertEquals("proxy.test", nf.getProxyServer());
		assertEquals("localhost;*.test", nf.getProxyBypassList());
		assertEquals(String.valueOf(Runtime.version().build().orElse(0)), nf.getBuild());
	}

	@Test
	void processesAndDocuments() throws Exception
	{
		Path ended = dir.resolve("ended.txt");
		// Returns only after the command has finished: the file it writes after a 0.3 s sleep
		// already exists.
		assertTrue(nf.executeModal("sh -c \"sleep 0.3; echo done > '" + ended + "'\"", false));
		assertTrue(Files.exists(ended));
		assertFalse(nf.executeModal(dir.resolve("no-such-program") + " x", true));
		String doc = Files.writeString(dir.resolve("doc one.txt"), "x").toString();
		String other = Files.writeString(dir.resolve("other.txt"), "x").toString();
		// The space in this name checks that the path reaches the viewer as a single argument.
		assertEquals(0, nf.openDocument(doc, 1));
		assertEquals(0, nf.shellExecute(other, "open"));
		assertEquals(1, nf.openDocument(dir.resolve("missing.txt").toString(), 0));
		// openDocument reports a missing file with 1, while shellExecute still returns 0 and the
		// viewer never logs that file.
		assertEquals(0, nf.shellExecute(dir.resolve("missing too.txt").toString(), "open"));
		// the viewer runs on its own: wait for it (bounded)
		for (int i = 0; i < 50 && (!Files.exists(opened) || Files.readAllLines(opened).size() < 2); i++)
			Thread.sleep(100);
		// The extra pause lets a late viewer call land, so an unexpected third line would still
		// fail the set check.
		Thread.sleep(200);
		assertEquals(Set.of(doc, other), new HashSet<>(Files.readAllLines(opened)));
	}

	@Test
	void permissionsThreadLocalsAndWindows() throws Exception
	{
		for (int code : new int[] {1, 2, 6, 7, 0})
		{
			int[] ran = {0};
			// For each code, the Runnable runs exactly once, the RunnableThrows result is
			// returned, and its exception is rethrown as the same object.
			nf.executeWithPermissions((Runnable) () -> ran[0]++, code);
			assertEquals(1, ran[0]);
			assertEquals("r" + code, nf.executeWithPermissions((RunnableThrows) () -> "r" + code, code));
			Exception thrown = new Exception("thrown");
			assertSame(thrown, assertThrows(Exception.class, () -> nf.executeWithPermissions((RunnableThrows) () -> { throw thrown; }, code)));
		}
		IThreadLocal plain = nf.newThreadLocal();
		IThreadLocal named = nf.newThreadLocal(() -> "first of " + Thread.currentThread().getName());
		plain.set("mine");
		Object[] seen = new Object[3];
		Thread worker = new Thread(() ->
		{
			seen[0] = plain.get();
			seen[1] = named.get();
			plain.set("worker's");
			seen[2] = plain.get();
		}, "worker");
		worker.start();
		worker.join(5000);
		// Values are per thread. The worker sees null for plain and gets its own initial value for
		// named, and its set leaves the main thread's value, mine, untouched.
		assertNull(seen[0]);
		assertEquals("first of worker", seen[1]);
		assertEquals("worker's", seen[2]);
		assertEquals("mine", plain.get());
		assertEquals("first of " + Thread.currentThread().getName(), named.get());
		nf.doEvents();
		// Order matters: after 5 succeeds, 6 fails, and then 0 succeeds.
		assertTrue(nf.lockWindowUpdate(5));
		assertFalse(nf.lockWindowUpdate(6));
		assertTrue(nf.lockWindowUpdate(0));
	}
}
