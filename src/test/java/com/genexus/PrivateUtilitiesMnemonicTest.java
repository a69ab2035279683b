/*
 * Checks four things in PrivateUtilities. removeMnemonicKey drops the & marker, and getMnemonic
 * returns the character after it, or a space when there is none. setFieldValue reaches a private
 * field declared in a superclass and silently skips an unknown name. printTrace writes the current
 * stack to System.err.
 */
package com.genexus;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The caption, reflection and trace rules of PrivateUtilities that the menus and frames rest on. */
class PrivateUtilitiesMnemonicTest
{
	@BeforeAll
	static void settings()
	{
		TestSettings.clear();
	}

	@Test
	void mnemonicMarkerIsDroppedAndItsCharacterRead()
	{
		assertEquals("Ok", PrivateUtilities.removeMnemonicKey("&Ok"));
		assertEquals("Save as", PrivateUtilities.removeMnemonicKey("Save &as"));
		assertEquals("Ok", PrivateUtilities.removeMnemonicKey("Ok"));
		assertEquals('O', PrivateUtilities.getMnemonic("&Ok"));
		assertEquals('a', PrivateUtilities.getMnemonic("Save &as"));
		assertEquals(' ', PrivateUtilities.getMnemonic("Ok"));
	}

	static class Base
	{
		/**
		 * This field is private to the base class, so setFieldValue must search the superclasses
		 * of Target to find it.
		 */
		private boolean ignoreRestoreFocus;
	}

	static class Target extends Base
	{
	}

	@Test
	void setFieldValueSetsAPrivateFieldAndIgnoresAMissingOne()
	{
		Target target = new Target();
		PrivateUtilities.setFieldValue(target, "ignoreRestoreFocus", Boolean.TRUE);
		assertTrue(((Base) target).ignoreRestoreFocus);

		assertDoesNotThrow(() -> PrivateUtilities.setFieldValue(target, "noSuchField", Boolean.TRUE));
	}

	@Test
	void printTracePrintsTheCurrentStack()
	{
		// System.err is swapped for a buffer and restored in finally, so a failing printTrace
		// can't leave later tests writing into the buffer.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try
		{
			PrivateUtilities.printTrace();
		}
		finally
		{
			System.setErr(err);
		}
		assertTrue(out.toString().contains("printTracePrintsTheCurrentStack"), out.toString());
	}
}
