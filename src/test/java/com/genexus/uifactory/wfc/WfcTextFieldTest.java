/*
 * Checks text fields, a password field and a text area made by UIFactory in WFC mode with
 * FC_READONLY=1, each placed on the shared work panel through the field helper. A Log listens for
 * keys, focus, text changes and actions and records them in order, while its keyTyped upper-cases
 * the typed character through the field. fieldsAndAreas covers typing, selection, disabling, IME
 * mode, focus, command keys and alignment. suggestList covers where the suggestion list appears
 * and how picking a word fills the field. The last two tests cover dispose, and fill-parent on a
 * field made without a panel.
 */
package com.genexus.uifactory.wfc;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.TestSettings;
import com.genexus.internet.StringCollection;
import com.genexus.uifactory.*;
import com.ms.wfc.core.Event;
import com.ms.wfc.ui.Bitmap;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Graphics;
import com.ms.wfc.ui.KeyEvent;
import com.ms.wfc.ui.ListBox;
import com.ms.win32.MSG;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** WFC text fields and text areas made by UIFactory, on a work panel's GXPanel. */
class WfcTextFieldTest
{
	static WfcTestPanel p;
	List<String> log = new ArrayList<>();

	@BeforeAll
	static void open() throws Exception
	{
		TestSettings.use("UI_MODE=WFC", "FC_READONLY=1");
		p = new WfcTestPanel();
	}

	@AfterAll
	static void close()
	{
		p.close();
		TestSettings.clear();
	}

	/**
	 * keyReleased does nothing and keyTyped does not log, so a typed character shows up only as a
	 * press and a text change.
	 */
	class Log implements IKeyListener, IFocusListener, ITextChangedListener, IActionListener
	{
		public void keyPressed(IKeyEvent e)
		{
			log.add("pressed " + e.getKeyCode() + (e.isShiftDown() ? " shift" : ""));
		}

		public void keyReleased(IKeyEvent e)
		{
		}

		public void keyTyped(IKeyEvent e)
		{
			((WFCTextField) e.getSource()).toUpperCase(e);
		}

		public void focusGained(IFocusEvent e)
		{
			log.add("gained");
		}

		public void focusLost(IFocusEvent e)
		{
			log.add("lost");
		}

		public void onTextChanged(Object source)
		{
			log.add("changed");
		}

		public void actionPerformed(IActionEvent e)
		{
			log.add("action");
		}
	}

	ITextArea field(ITextArea field, int top)
	{
		p.panel.add(field, 10, top, 100, 20);
		return field;
	}

	@Test
	void fieldsAndAreas()
	{
		ITextArea field = field(UIFactory.getTextField(p.panel, 10, 10, 100, 20, 25, 0), 10);
		Edit edit = (Edit) field;
		Log l = new Log();
		field.addTextChangedListener(l);
		field.addActionListener(l);
		field.addFocusListener(l);
		field.addKeyListener(l);
		field.setText("abcdefghijklmnopqrst");
		field.setCaretPosition(20);
		// Sends 'u' as a character message with the caret after the twentieth character; keyTyped
		// upper-cases it, so the log shows key code 85 ('U') and then one change.
		edit.sendMessage(0x102, 'u', 0);
		assertEquals("abcdefghijklmnopqrstU", field.getText());
		assertEquals(List.of("pressed 85", "changed"), log);
		// selectAllLeft selects from the start up to one less than the field's width in
		// characters, which is below 20 here, so not all 21 characters are covered.
		field.selectAllLeft();
		assertEquals(0, field.getSelectionStart());
		assertEquals(((WFCTextField) field).getWidthInChars() - 1, field.getSelectionEnd());
		assertTrue(field.getSelectionEnd() < 20);
		// With FC_READONLY=1, disabling makes the edit read-only while the control itself stays
		// enabled, and the typed 'V' is refused, so the length stays 21.
		field.setEnabled(false);
		assertTrue(edit.getReadOnly() && edit.getEnabled() && !field.isEnabled());
		edit.sendMessage(0x102, 'V', 0);
		assertEquals(21, field.getText().length());
		IPasswordField password = (IPasswordField) field(UIFactory.getPasswordField(p.panel, 10, 40, 100, 20, 8, 0), 40);
		log.clear();
		// The click is logged as an action; focusing the field and then the password field logs
		// gained and lost for the field.
		edit.fireEvent("click", new Event());
		// IME mode 9 applies while the field has focus and reads 0 once focus moves to the
		// password field.
		field.setIMEMode(9);
		edit.focus();
		assertEquals(9, edit.getImeMode());
		((Edit) password).focus();
		assertEquals(0, edit.getImeMode());
		assertEquals(List.of("action", "gained", "lost"), log);
		ITextArea area = field(UIFactory.getTextArea("", 3, 20, 1, p.panel, 0), 70);
		area.addKeyListener(l);
		log.clear();
		// processCmdKey accepts Tab (9) and Shift+Tab (0x10009, which logs as 65545 with shift),
		// passes each to the key listeners and returns true; a plain letter (65) returns false and
		// is not logged.
		assertTrue(((WFCTextArea) area).processCmdKey(new MSG(), 9));
		assertTrue(((WFCTextArea) area).processCmdKey(new MSG(), 0x10009));
		assertFalse(((WFCTextArea) area).processCmdKey(new MSG(), 65));
		assertEquals(List.of("pressed 9", "pressed 65545 shift"), log);
		area.setEnabled(false);
		assertTrue(((Edit) area).getReadOnly());
		// firstInk finds the first inked column of the drawn value, so a one-letter value lands
		// past the middle of the 100 wide cell when right-aligned and before it when left-aligned.
		field.setText("i");
		field.setAlignment(1);
		assertTrue(firstInk((WFCTextField) field) > 50, "right");
		field.setAlignment(0);
		assertTrue(firstInk((WFCTextField) field) < 50, "left");
	}

	/** The leftmost column that the field's grid-cell drawing inks in a 100 by 20 cell. */
	static int firstInk(WFCTextField field)
	{
		// Returns -1 if only white is drawn.
		Graphics g = new Bitmap(100, 20).getGraphics();
		field.drawValue(new WFCGraphics(g), 0, 0, 100, 20);
		for (int x = 0; x < 100; x++)
			for (int y = 0; y < 20; y++)
				if (g.getPixel(x, y).getRGB() != 0xFFFFFF)
					return x;
		return -1;
	}

	@Test
	void suggestList()
	{
		StringCollection words = new StringCollection();
		words.add("apple");
		words.add("apricot");
		words.add("avocado");
		WFCTextField field = (WFCTextField) field(UIFactory.getTextFieldSuggest(p.panel, 10, 100, 100, 20, 10, 0), 100);
		// Setting three words opens the list just below the field, at top 100 + 20, with the
		// field's left and width.
		field.suggestListBoxSetValue(words);
		ListBox list = field.suggestListBox;
		assertEquals("10 120 100 60", bounds(list));
		assertTrue(list.getVisible());
		// Down arrow (key code 40) moves focus into the list; Enter (13) in the list copies the
		// first word into the field, gives the focus back to the field and hides the list.
		field.fireEvent("keyDown", new KeyEvent(40));
		assertTrue(list.getFocused());
		list.fireEvent("keyUp", new KeyEvent(13));
		assertEquals("apple", field.getText());
		assertTrue(field.getFocused() && !list.getVisible());
		// A click copies the word at the selected index, here the third.
		list.setSelectedIndex(2);
		list.fireEvent("click", new Event());
		assertEquals("avocado", field.getText());
		// For a field lower on the 200 high panel, the list opens above it: top 130 plus height 40
		// ends at the field's top, 170.
		WFCTextField low = (WFCTextField) field(UIFactory.getTextFieldSuggest(p.panel, 10, 170, 100, 20, 10, 0), 170);
		low.suggestListBoxSetValue(words);
		assertEquals("10 130 100 40", bounds(low.suggestListBox));
	}

	@Test
	void disposeKeepsThePanel()
	{
		ITextArea field = field(UIFactory.getTextField(p.panel, 10, 150, 100, 20, 10, 0), 150);
		ITextArea other = field(UIFactory.getTextField(p.panel, 120, 150, 100, 20, 10, 0), 150);
		// Disposing one field must leave the other field and the shared panel undisposed.
		field.dispose();
		assertTrue(((Edit) field).isDisposed() && !((Edit) other).isDisposed() && !p.wfcPanel().isDisposed());
	}

	/**
	 * Passes as long as setFillParent on a field made with a null panel does not throw.
	 */
	@Test
	void fillParentWithoutAPanel()
	{
		((IFillParent) UIFactory.getTextField(null, 0, 0, 100, 20, 10, 0)).setFillParent(true);
	}

	/**
	 * Joins left, top, width and height into one string, so a failing assert shows all four
	 * values.
	 */
	static String bounds(ListBox list)
	{
		return list.getLeft() + " " + list.getTop() + " " + list.getWidth() + " " + list.getHeight();
	}
}
