/*
 * Checks the AWT mode with FC_READONLY off: the shared settings object, which controls the factory
 * builds, and text fields, text areas and menus. Text controls are shown in one shared frame,
 * because AWT delivers their change events through the peer on the event queue. typed then flushes
 * that queue and sends the peer's change event by hand.
 */
package com.genexus.uifactory;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.ModelContext;
import com.genexus.TestSettings;
import com.genexus.uifactory.awt.*;
import com.genexus.uifactory.jfc.JFCTextField;

import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The AWT mode, FC_READONLY off; the other settings are the shipped ones. */
class UiModeAwtTest
{
	/**
	 * Holds every control passed to shown; it is disposed after all tests.
	 */
	static Frame frame = new Frame();

	@BeforeAll
	static void settings() throws Exception
	{
		TestSettings.use("UI_MODE=AWT", "FC_READONLY=0");
	}

	@AfterAll
	static void clear()
	{
		TestSettings.clear();
		frame.dispose();
	}

	/** Shows the control: AWT text components report changes through their peer, on the event queue. */
	static <T extends Component> T shown(T control) throws Exception
	{
		frame.add(control);
		frame.pack();
		frame.setVisible(true);
		EventQueue.invokeAndWait(() -> {});
		return control;
	}

	/** Handles the queued events (a setText's among them), then sends what the peer sends for a typed change. */
	static void typed(Component control) throws Exception
	{
		EventQueue.invokeAndWait(() -> {});
		// Sent after the queue is flushed, so any event a setText queued is counted before this
		// one.
		control.dispatchEvent(new TextEvent(control, TextEvent.TEXT_VALUE_CHANGED));
	}

	@Test
	void oneSettingsObjectOverWorkingFolderAndShippedDefaults()
	{
		// The preferences are one object, whether reached through the factory, the model context
		// or the client context.
		assertSame(Application.getClientPreferences(), UIFactory.getClientPreferences());
		assertSame(Application.getClientPreferences(), ModelContext.getModelContext().getClientPreferences());
		assertSame(Application.getClientPreferences(), Application.getClientContext().getClientPreferences());
		assertFalse(UIFactory.getClientPreferences().getFC_READONLY());
		assertEquals(0, UIFactory.getClientPreferences().getFIELD_EXIT());
		// WP_RESIZE comes back as "1" from the shipped defaults, not the "0" passed in; a missing
		// key returns the default passed in.
		assertEquals("1", UIFactory.getClientPreferences().getProperty("WP_RESIZE", "0"));
		assertEquals("x", UIFactory.getClientPreferences().getProperty("NO_SUCH_KEY", "x"));
		assertFalse(ApplicationContext.getInstance().isDeveloperMenu());
	}

	@Test
	void factoryGivesAwtControls()
	{
		assertEquals("AWT", UIFactory.getUIName());
		assertFalse(UIFactory.isJFC() || UIFactory.isSWT() || UIFactory.isWFC());
		IFont font = UIFactory.getFont("Dialog", 0, 8);
		// The edit helper picks the control from the height: 21 pixels gives a text field and 60 a
		// text area. A password edit echoes '*'.
		assertTrue(UiModeJfcTest.edit(font, false, 21) instanceof AWTTextField);
		assertEquals('*', ((AWTTextField) UiModeJfcTest.edit(font, true, 21)).getEchoChar());
		assertTrue(UiModeJfcTest.edit(font, false, 60) instanceof AWTTextArea);
		assertTrue(UIFactory.getMenuItem("&Open", "OPEN", "", 0, false, true, false, 0) instanceof AWTMenuItem);
	}

	@Test
	void textField() throws Exception
	{
		AWTTextField field = shown((AWTTextField) UIFactory.getTextField(null, 0, 0, 100, 21, 10, 2));
		field.setAlignment(1);
		field.setText("abc");
		// Alignment 1 pads the text with leading spaces, and alignment 2 pads both sides.
		assertTrue(field.getText().matches(" +abc"));
		field.setAlignment(2);
		field.setText("abc");
		assertTrue(field.getText().matches(" +abc +"));
		field.setIsPassword(1);
		assertEquals('*', field.getEchoChar());
		field.setIsPassword(0);
		assertFalse(field.echoCharIsSet());

		int[] changes = {0};
		List<Object> actions = new ArrayList<>();
		// The queue is flushed before the listeners are added, so the earlier setText calls are
		// not counted.
		EventQueue.invokeAndWait(() -> {});
		field.addTextChangedListener(source -> changes[0]++);
		field.addActionListener((IActionListener) e -> actions.add(e));
		field.setAlignment(0);
		field.setText("abcdefgh");
		typed(field);
		assertEquals(1, changes[0]);
		field.setText("abcdefgh");
		typed(field);
		// The second setText leaves the text as it was, and the typed change still counts, making
		// 2.
		assertEquals(2, changes[0], "a typed change after a setText that changed nothing");
		field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, ""));
		assertEquals(1, actions.size());
		field.select(3, 7);
		// select(3, 7) leaves the caret at 3 with characters 3 to 6 selected.
		assertEquals(3, field.getCaretPosition());
		assertEquals("defg", field.getSelectedText());

		field.setEnabled(false);
		// With FC_READONLY off, a disabled AWT field is not editable either.
		assertFalse(field.isEnabled() || field.isEditable());
		JFCTextField jfc = new JFCTextField(5);
		jfc.setEnabled(false);
		jfc.setIForeground(0xFF0000);
		assertFalse(jfc.isEnabled());
		// With FC_READONLY off, a disabled JFC field does not take the red foreground as its
		// disabled text colour.
		assertNotEquals(Color.RED, jfc.getDisabledTextColor());
	}

	@Test
	void textArea() throws Exception
	{
		AWTTextArea area = shown((AWTTextArea) UIFactory.getTextArea("", 3, 20, 1, null, 2));
		int[] changes = {0};
		area.addTextChangedListener(source -> changes[0]++);
		area.setText("hello world");
		typed(area);
		assertEquals(1, changes[0]);
		area.select(6, 11);
		assertEquals("world", area.getSelectedText());
		area.setCaretPosition(2);
		assertEquals(2, area.getCaretPosition());
		assertEquals("hello world", area.getText());

		BufferedImage image = new BufferedImage(100, 30, BufferedImage.TYPE_INT_RGB);
		area.drawValue(() -> image.getGraphics(), 0, 20, 100, 30);
		// The image starts black, so fewer than all 3000 black pixels shows that drawValue painted
		// something.
		assertTrue(UiModeJfcTest.countPixels(image, 0) < 100 * 30);
	}

	@Test
	void menusAndItems()
	{
		List<String> clicked = new ArrayList<>();
		IMenuItem save = UIFactory.getMenuItem("&Save", "SAVE", "", 131072, false, true, true, 'S');
		MenuItem peer = (MenuItem) save.getUIPeer();
		save.addActionListener(e -> clicked.add(((IMenuItem) e.getSource()).getName()));
		// An action on the AWT menu item peer reaches the listener with the item as source.
		peer.dispatchEvent(new ActionEvent(peer, ActionEvent.ACTION_PERFORMED, ""));
		IMenuItem bold = UIFactory.getMenuItem("&Bold", "BOLD", "", 0, true, true, false, 0);
		CheckboxMenuItem check = (CheckboxMenuItem) bold.getUIPeer();
		bold.addActionListener(e -> clicked.add(((IMenuItem) e.getSource()).getName()));
		// For a check-box item, a state change, here a deselect, is what fires the action.
		check.dispatchEvent(new ItemEvent(check, ItemEvent.ITEM_STATE_CHANGED, check, ItemEvent.DESELECTED));
		assertEquals(List.of("SAVE", "BOLD"), clicked);
		// The ampersand is removed from the label.
		assertEquals("Save", peer.getLabel());

		AWTMenuItem item = (AWTMenuItem) save;
		item.setGXEnabled(0);
		assertEquals(0, item.getGXEnabled());
		// setGXEnabled(0) disables the peer as well.
		assertFalse(peer.isEnabled());

		AWTMenu menu = new AWTMenu("&File", "FILE", "", 0, false);
		menu.add(save);
		menu.add(bold);
		assertEquals("File", menu.getCaption());
		menu.removeMenuItem(0);
		assertEquals(1, menu.getMenuItemCount());
		// After index 0 is removed, the check item's peer moves to index 0.
		assertSame(check, ((Menu) menu.getUIPeer()).getItem(0));
	}
}
