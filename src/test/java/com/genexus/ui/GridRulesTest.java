/*
 * Checks cell movement, row selection, line adding and deleting, and cancelled moves in a
 * GridTestPanel run in WFC mode. Each test gets a fresh panel, cleaned up after it; tests that
 * replace the panel clean up the old one first. Keys and clicks go through the panel's helpers,
 * and the current cell is read as a row and column pair.
 */
package com.genexus.ui;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.ui.GridTestPanel.Row;
import com.ms.wfc.ui.KeyEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules the grid rests on. */
class GridRulesTest
{
	/**
	 * SHIFT is or-ed into a key code; SHIFT_KEY and CONTROL_KEY are fired alone as keyDown events
	 * to change how clicks select.
	 */
	static final int TAB = 9, UP = 0x26, DOWN = 0x28, DELETE = 0x2E, SHIFT = 0x10000, SHIFT_KEY = 0x10010, CONTROL_KEY = 0x20011;

	GridTestPanel p = new GridTestPanel();

	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("UI_MODE=WFC");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
	}

	@AfterEach
	void close()
	{
		p.cleanup();
	}

	static Row[] rows(int n)
	{
		return GridTest.rows(n);
	}

	void assertCell(int row, int col)
	{
		assertArrayEquals(new int[] {row, col}, p.cell());
	}

	String selected()
	{
		String s = "";
		for (int i = 0; i < p.grid.getSize(); i++)
			s += p.row(i).isSelected() ? "x" : "-";
		return s;
	}

	@Test
	void movesStopOnAcceptedColumnsOnly() throws Exception
	{
		p.open(rows(3));
		p.key(TAB);
		assertCell(0, 1);
		p.key(TAB);
		p.key(TAB);
		assertCell(1, 0);
		// With qtyNoaccept set, Tab from column 0 skips column 1 to column 2 and Shift+Tab comes
		// back over it.
		p.qtyNoaccept = true;
		p.key(DOWN);
		p.key(TAB);
		assertCell(2, 2);
		p.key(TAB | SHIFT);
		assertCell(2, 0);
		p.qtyNoaccept = false;
		p.key(UP);
		p.key(TAB);
		assertCell(1, 1);
	}

	@Test
	void shiftSelectsRangesAndControlAddsRows() throws Exception
	{
		p.open(rows(5));
		p.key(DOWN | SHIFT);
		p.key(DOWN | SHIFT);
		assertEquals("xxx--", selected());
		// A plain move drops the whole range.
		p.key(DOWN);
		assertEquals("-----", selected());
		p.click(5, p.rowY(4));
		p.view().fireEvent("keyDown", new KeyEvent(SHIFT_KEY));
		p.click(5, p.rowY(2));
		assertEquals("--xxx", selected());
		p.view().fireEvent("keyDown", new KeyEvent(CONTROL_KEY));
		p.click(5, p.rowY(3));
		assertEquals("--x-x", selected());
		// After this keyUp, a click selects only its own row.
		p.view().fireEvent("keyUp", new KeyEvent(0x11));
		p.click(5, p.rowY(0));
		assertEquals("x----", selected());
	}

	@Test
	void linesAreAddedAfterAFilledLastLineAndDeleted() throws Exception
	{
		p.open(rows(2));
		p.key(DOWN);
		p.key(TAB);
		p.key(TAB);
		// Down from a filled last line adds a line and lands in its first column.
		p.key(DOWN);
		assertEquals(3, p.grid.getSize());
		assertCell(2, 0);
		p.key(TAB);
		p.key(TAB);
		p.key(DOWN);
		// The added line is still empty, so Down adds nothing.
		assertEquals(3, p.grid.getSize(), "no line after an empty last line");
		// Removing the added line moves the current cell back to row 1.
		p.grid.deleteNewLine(p.row(2));
		assertEquals(2, p.grid.getSize());
		assertCell(1, 0);

		p.click(5, p.rowY(0));
		p.key(DELETE);
		// DELETE only marks the row (1 versus 0); deleteLine then removes it.
		assertEquals(1, p.row(0).isDeleted());
		assertEquals(0, p.row(1).isDeleted());
		p.grid.deleteLine();
		assertEquals(1, p.grid.getSize());
		p.cleanup();

		p = new GridTestPanel();
		// With addLines off, Down from the last line adds none.
		p.addLines = false;
		p.open(rows(1));
		p.key(TAB);
		p.key(TAB);
		p.key(DOWN);
		assertEquals(1, p.grid.getSize());
		p.cleanup();

		p = new GridTestPanel();
		p.open();
		assertEquals(1, p.grid.getSize(), "an empty grid gets its first line on focus");
	}

	@Test
	void aCancelledMoveKeepsTheCell() throws Exception
	{
		p.open(rows(3));
		// Leaving column 0 is cancelled: Tab and a click elsewhere both keep the cell, and each
		// try records 0 in valids.
		p.cancelColumn = 0;
		p.type("Ann");
		p.key(TAB);
		assertCell(0, 0);
		p.click(p.cellX(1), p.rowY(2));
		assertCell(0, 0);
		assertEquals(java.util.List.of(0, 0), p.valids);
		// Once leaving is allowed, the typed name is kept and the row counts as changed by the
		// user.
		p.cancelColumn = -1;
		p.key(TAB);
		assertCell(0, 1);
		assertEquals("Ann", p.row(0).name);
		assertTrue(p.row(0).isUserModified());
	}
}
