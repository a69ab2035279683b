package com.genexus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Writes the client.cfg that a test class runs with; each test class runs in a JVM of its own. */
public class TestSettings
{
	private static final File CFG = new File("client.cfg");

	/** Call in @BeforeAll, before anything reads the settings; lines are "KEY=value". */
	public static void use(String... lines) throws IOException
	{
		try (FileWriter w = new FileWriter(CFG))
		{
			for (String line : lines)
				w.write(line + "\n");
		}
	}

	/** Call in @AfterAll of a class that called use(). */
	public static void clear()
	{
		CFG.delete();
	}
}
