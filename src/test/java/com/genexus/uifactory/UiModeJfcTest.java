/*
 * Checks the JFC mode with the shipped settings, where FC_READONLY is on. The tests cover factory
 * choices, text field and area behaviour, menus, popups and toolbar buttons, key codes, colours,
 * messages, fonts, and event-thread helpers. Helpers build an edit through GXEdit, count pixels of
 * a colour, and read which popup items are enabled after the popup is shown. Several tests show
 * Swing windows and wait on the event thread.
 */
package com.genexus.uifactory;

import static org.junit.jupiter.api.Assertions.*;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.ui.GXEdit;
import com.genexus.TestSettings;
import com.genexus.uifactory.jfc.*;

import java.awt.*;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.*;
import javax.swing.text.DefaultEditorKit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The JFC mode with the shipped settings (FC_READONLY on). */
class UiModeJfcTest
{
	@BeforeAll
	static void settings()
	{
		// Clears settings that an earlier test class left, so the shipped values apply.
		TestSettings.clear();
	}

	/** The control of an edit field: one line fits in 21 pixels of an 8 point font, 60 take a text area. */
	static IComponent edit(IFont font, boolean password, int height)
	{
		// The edit has no panel and sits at 0, 0. It is 100 wide with ten X characters of picture
		// and the LONGVARCHAR type, and the password flag is passed through.
		return new GXEdit(10, "XXXXXXXXXX", font, 0, 0, 100, height, null, password, 2, GXTypeConstants.LONGVARCHAR, false).getIComponent();
	}

	static JFCTextField field()
	{
		return (JFCTextField) UIFactory.getTextField(null, 0, 0, 100, 21, 10, 2);
	}

	@Test
	void factoryGivesJfcControls()
	{
		assertEquals("JFC", UIFactory.getUIName());
		assertTrue(UIFactory.isJFC() && !UIFactory.isSWT() && !UIFactory.isWFC());
		IFont font = UIFactory.getFont("Dialog", 0, 8);
		// A non-password field has echo char 0.
		assertEquals(0, ((JFCTextField) edit(font, false, 21)).getEchoChar());
		assertEquals('*', ((JFCTextField) edit(font, true, 21)).getEchoChar());
		assertTrue(edit(font, false, 60) instanceof JFCTextArea);
		assertTrue(UIFactory.getMenuItem("&Open", "OPEN", "", 0, false, true, false, 0) instanceof JFCMenuItem);
	}

	@Test
	void textField()
	{
		JFCTextField field = field();
		field.setText("");
		// setText("") first; an empty field keeps the LEADING alignment.
		assertEquals(JTextField.LEADING, field.getHorizontalAlignment());
		field.setAlignment(1);
		// Alignment code 1 gives RIGHT and 2 gives CENTER.
		assertEquals(JTextField.RIGHT, field.getHorizontalAlignment());
		field.setAlignment(2);
		assertEquals(JTextField.CENTER, field.getHorizontalAlignment());
		field.setIsPassword(1);
		assertEquals('*', field.getEchoChar());
		field.setIsPassword(0);
		assertEquals(0, field.getEchoChar());

		int[] changes = {0};
		List<Object> actions = new ArrayList<>();
		field.addTextChangedListener(source -> changes[0]++);
		field.addActionListener((IActionListener) e -> actions.add(e));
		field.setText("abc");
		// Unlike a typed change, setText does not notify the text-changed listeners.
		assertEquals(0, changes[0]);
		field.setCaretPosition(3);
		// Typing "d" at the end and then deleting it gives two changes and leaves "abc".
		new DefaultEditorKit.DefaultKeyTypedAction().actionPerformed(new ActionEvent(field, 0, "d"));
		field.setCaretPosition(4);
		field.getActionMap().get(DefaultEditorKit.deletePrevCharAction).actionPerformed(new ActionEvent(field, 0, null));
		assertEquals("abc", field.getText());
		assertEquals(2, changes[0]);
		field.postActionEvent();
		assertEquals(1, actions.size());

		field.setText("abcdefgh");
		field.setCaretPosition(3);
		field.moveCaretPosition(7);
		// After moveCaretPosition(7), getCaretPosition still answers 3, the start of the selection
		// "defg".
		assertEquals(3, field.getCaretPosition());
		assertEquals("defg", field.getSelectedText());
		field.setCaretPosition(1);
		// Moving the caret clears the selection, which then reads as "" rather than null.
		assertEquals("", field.getSelectedText());

		// FC_READONLY on: a disabled field keeps the foreground colour set.
		field.setEnabled(false);
		field.setIForeground(0xFF0000);
		assertFalse(field.isEnabled());
		assertEquals(Color.RED, field.getDisabledTextColor());
		com.genexus.uifactory.awt.AWTTextField awt = new com.genexus.uifactory.awt.AWTTextField(5);
		awt.setEnabled(false);
		assertFalse(awt.isEnabled() || awt.isEditable());
	}

	@Test
	void textArea()
	{
		JFCTextArea area = (JFCTextArea) UIFactory.getTextArea("", 3, 20, 1, null, 2);
		area.setText("hello world");
		area.setSelectionStart(6);
		area.setSelectionEnd(11);
		assertEquals("world", area.getSelectedText());
		// Setting the selection end moves the caret to 11.
		assertEquals(11, area.getCaretPosition());
		area.setCaretPosition(2);
		assertEquals(2, area.getCaretPosition());
		assertEquals("hello world", area.getText());
		List<Object> actions = new ArrayList<>();
		area.addActionListener((IActionListener) e -> actions.add(e));
		// An action performed on the area reaches its own listeners once.
		area.actionPerformed(new ActionEvent(area, ActionEvent.ACTION_PERFORMED, "enter"));
		assertEquals(1, actions.size());

		area.setIForeground(0x0000FF);
		area.setIBackground(0x00FF00);
		IFont font = UIFactory.getFont("Serif", 1, 12);
		area.setIFont(font);
		// The view inside the viewport is the inner text box; the colours and font set on the area
		// must land on it.
		Component box = area.getViewport().getView();
		assertEquals(List.of(Color.BLUE, Color.GREEN, font.getUIPeer()), List.of(box.getForeground(), box.getBackground(), box.getFont()));
		BufferedImage image = new BufferedImage(100, 30, BufferedImage.TYPE_INT_RGB);
		area.drawValue(() -> image.getGraphics(), 0, 0, 100, 30);
		// Blue pixels show the text was drawn in the foreground colour set above.
		assertTrue(countPixels(image, 0x0000FF) > 0);
	}

	static int countPixels(BufferedImage image, int rgb)
	{
		int n = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) & 0xFFFFFF) == rgb)
					n++;
		return n;
	}

	@Test
	void menusAndItems()
	{
		IMenuItem save = UIFactory.getMenuItem("&Save", "SAVE", "", 131072, false, true, true, 'S');
		JMenuItem peer = (JMenuItem) save.getUIPeer();
		// The label loses its ampersand, and the item gets mnemonic 'S' and the accelerator
		// Ctrl+S.
		assertEquals("Save", peer.getText());
		assertEquals('S', peer.getMnemonic());
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK), peer.getAccelerator());
		List<String> clicked = new ArrayList<>();
		save.addActionListener(e -> clicked.add(((IMenuItem) e.getSource()).getName()));
		// doClick(0) fires the action without holding the button pressed.
		peer.doClick(0);
		IMenuItem bold = UIFactory.getMenuItem("&Bold", "BOLD", "", 0, true, true, false, 0);
		JCheckBoxMenuItem check = (JCheckBoxMenuItem) bold.getUIPeer();
		bold.addActionListener(e -> clicked.add(((IMenuItem) e.getSource()).getName()));
		check.doClick(0);
		assertEquals(List.of("SAVE", "BOLD"), clicked);
		assertFalse(check.isSelected());

		JFCMenuItem item = (JFCMenuItem) save;
		item.setGXEnabled(0);
		item.setGXVisible(0);
		// A sum of 0 proves that both getters answer 0.
		assertEquals(0, item.getGXEnabled() + item.getGXVisible());
		assertFalse(peer.isEnabled() || peer.isVisible());

		JFCMenu menu = new JFCMenu("&File", "FILE", "", 0, true);
		menu.add(save);
		menu.add(bold);
		assertEquals("File", menu.getCaption());
		assertEquals(2, menu.getMenuItemCount());
		// Index 0 is save, so the check item remains and moves to index 0.
		menu.removeMenuItem(0);
		assertEquals(1, menu.getMenuItemCount());
		assertSame(check, ((JMenu) menu.getUIPeer()).getItem(0));
		// A menu's action runs when it opens, not again when it closes
		clicked.clear();
		menu.addActionListener(e -> clicked.add(((IMenu) e.getSource()).getName()));
		((JMenu) menu.getUIPeer()).setSelected(true);
		((JMenu) menu.getUIPeer()).setSelected(false);
		assertEquals(List.of("FILE"), clicked);
		// A menu built with false as its last argument starts disabled.
		assertFalse(((JMenu) new JFCMenu("Edit", "EDIT", "", 0, false).getUIPeer()).isEnabled());
		assertFalse(((JMenuItem) new JFCMenuItem("Undo", "UNDO", "", 0, false, true, false, 0).getUIPeer()).isVisible());
		assertTrue(check.isVisible());
	}

	@Test
	void popupMenuAndToolBarButton() throws Exception
	{
		JFCTextField field = field();
		JFCPopupMenu popup = (JFCPopupMenu) field.getPopupMenu();
		String[] names = {"CUT", "COPY", "PASTE", "DELETE", "SELECTALL"};
		// A text field comes with five popup items: cut, copy, paste, delete and select all, in
		// that order.
		assertEquals(5, popup.getMenuItemCount());
		for (int i = 0; i < 5; i++)
			assertEquals(names[i], popup.getItem(i).getName());
		assertEquals("Select All", ((JMenuItem) popup.getItem(4).getUIPeer()).getText());

		field.setText("hello");
		field.setCaretPosition(0);
		// With no selection, only paste and select all are enabled.
		assertEquals(List.of(false, false, true, false, true), shownEnabled(popup));
		field.setCaretPosition(1);
		field.moveCaretPosition(4);
		assertEquals(List.of(true, true, true, true, true), shownEnabled(popup));
		((JMenuItem) popup.getItem(3).getUIPeer()).doClick(0);
		assertEquals("ho", field.getText());

		IMenuItem calendar = UIFactory.getMenuItem("Calendar", "CALENDAR", "", 0, false, true, false, 0);
		popup.add(calendar);
		// An added item goes after the five built-in items, and removing it by name makes getIndex
		// answer -1.
		assertEquals(5, popup.getIndex("CALENDAR"));
		assertSame(calendar, popup.getItem(5));
		popup.removeItem("CALENDAR");
		assertEquals(-1, popup.getIndex("CALENDAR"));
		assertEquals(5, popup.getMenuItemCount());

		File image = new File("tool.png");
		image.deleteOnExit();
		// A 16 by 12 image is written to the working folder and deleted on exit.
		ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", image);
		JFCToolBarButton button = new JFCToolBarButton("tool.png", "NEW", "New", true, false);
		assertEquals(16, button.getIcon().getIconWidth());
		// A missing image file gives no icon.
		assertNull(new JFCToolBarButton("missing.png", "OLD", "Old", true, false).getIcon());
		List<String> clicked = new ArrayList<>();
		button.addActionListener((IActionListener) e -> clicked.add(((JFCToolBarButton) e.getSource()).getName()));
		button.doClick(0);
		assertEquals(List.of("NEW"), clicked);
	}

	@Test
	void rightPressOpensPopup() throws Exception
	{
		JFCTextField field = field();
		JFCTextArea area = (JFCTextArea) UIFactory.getTextArea("", 3, 20, 1, null, 2);
		JFrame frame = new JFrame();
		frame.add(field, BorderLayout.NORTH);
		frame.add(area);
		frame.pack();
		frame.setVisible(true);
		// The text area's inner text box takes its mouse events
		for (IPopupMenuable c : List.of(field, area))
		{
			JPopupMenu menu = (JPopupMenu) ((JFCPopupMenu) c.getPopupMenu()).getUIPeer();
			// For the area, the inner text box is the target, since it takes the mouse events.
			Component target = c == area ? area.getViewport().getView() : field;
			// The press is flagged as a popup trigger and is sent on the event thread.
			SwingUtilities.invokeAndWait(() -> target.dispatchEvent(new MouseEvent(target, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
			assertTrue(menu.isVisible());
			assertEquals(5, menu.getComponentCount());
		}
		frame.dispose();
	}

	@Test
	void repaintPaintsTheFieldWhereverItIs() throws Exception
	{
		List<Rectangle> painted = new ArrayList<>();
		JFCTextField field = new JFCTextField(10)
		{
			public void paint(Graphics g)
			{
				// Records each clip rectangle painted, in the field's own coordinates.
				painted.add(g.getClipBounds());
				super.paint(g);
			}
		};
		JFrame frame = new JFrame();
		frame.setLayout(null);
		frame.add(field);
		field.setBounds(40, 30, 100, 21);
		frame.setSize(200, 100);
		frame.setVisible(true);
		List<Rectangle> now = new ArrayList<>();
		// The runnable clears the record, repaints and copies the record before it returns. The
		// field must therefore be painted inside repaint itself, with the full clip 0, 0, 100, 21,
		// even though it sits at 40, 30.
		SwingUtilities.invokeAndWait(() -> { painted.clear(); field.repaint(); now.addAll(painted); });
		assertTrue(now.contains(new Rectangle(0, 0, 100, 21)), now.toString());
		frame.dispose();
	}

	/** Shows the popup menu as Swing does and answers which items it enabled. */
	static List<Boolean> shownEnabled(JFCPopupMenu popup)
	{
		JPopupMenu menu = (JPopupMenu) popup.getUIPeer();
		// Showing and then hiding the popup runs whatever Swing does on showing before the enabled
		// states are read, and the popup is not left on screen.
		menu.setVisible(true);
		menu.setVisible(false);
		List<Boolean> enabled = new ArrayList<>();
		for (int i = 0; i < popup.getMenuItemCount(); i++)
			enabled.add(((JMenuItem) popup.getItem(i).getUIPeer()).isEnabled());
		return enabled;
	}

	@Test
	void keyCodesColoursAndMessages()
	{
		KeyCodes keys = UIFactory.getKeyCodes();
		int masks = keys.getShiftMask() | keys.getControlMask();
		for (int key : new int[] {KeyEvent.VK_TAB, KeyEvent.VK_ENTER, KeyEvent.VK_F1, KeyEvent.VK_DELETE, KeyEvent.VK_PAGE_DOWN})
			assertEquals(key, (key | masks) & ~masks);
		assertTrue(keys.isEnter(keys.getKeypadEnter()) && keys.isSpecialKey(KeyEvent.VK_HOME));
		assertFalse(keys.isSpecialKey(KeyEvent.VK_A) || keys.isSpecialKey(KeyEvent.VK_DELETE));

		// Red, green and blue pack as 0xRRGGBB: 0x12, 0xAB and 0x34 give 0x12AB34.
		assertEquals(0x12AB34, UIFactory.getColor(0x12, 0xAB, 0x34));
		assertEquals(0xFFFFFF, UIFactory.getColorConstants().getWhite());
		// Indexes 15 and 8 give the system control and window text colours without alpha.
		assertEquals(SystemColor.control.getRGB() & 0xFFFFFF, UIFactory.getColor(15));
		assertEquals(SystemColor.windowText.getRGB() & 0xFFFFFF, UIFactory.getColor(8));

		assertEquals("OK", Application.getClientMessages().getMessage("GXM_button_ok"));
		// An unknown message code comes back unchanged.
		assertEquals("GXM_nosuchcode", Application.getClientMessages().getMessage("GXM_nosuchcode"));
		// Scrollbars are refused in this mode, with a message that names WFC.
		UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, () -> UIFactory.getScrollbar(null, 0, 0, 0, 0, 0));
		assertTrue(e.getMessage().contains("WFC"));
	}

	@Test
	void fonts()
	{
		IFont font = UIFactory.getFont("Dialog", 1, 8);
		// The second argument, 1, gives a bold font.
		assertEquals(1, font.getGXBold());
		assertEquals(0, font.getGXItalic());
		assertEquals(8, font.getGXSize());
		// A field 21 pixels high for an 8 point font holds one line, 60 pixels several.
		assertEquals(1, 21 / UIFactory.getFontHeight(null, font));
		assertTrue(60 / UIFactory.getFontHeight(null, font) >= 3);
		assertTrue(UIFactory.getFontWidth(font) > 0);

		JFCTextField field = field();
		field.setIFont(font);
		UIFactory.setFontUnderline(field, 1);
		UIFactory.setFontStrikethru(field, 1);
		UIFactory.setFontItalic(field, 1);
		UIFactory.setFontBold(field, 0);
		UIFactory.setFontSize(field, 12);
		UIFactory.setFontName(field, "Serif");
		IFont changed = field.getIFont();
		// Each setter changes one attribute and keeps the others: bold off, italic on, size 12,
		// underline and strikethrough on, family Serif.
		assertEquals(List.of(0, 1, 12, 1, 1), List.of((int) changed.getGXBold(), (int) changed.getGXItalic(), changed.getGXSize(), (int) changed.getGXUnderline(), (int) changed.getGXStrikethru()));
		assertEquals("Serif", ((Font) changed.getUIPeer()).getFamily());
		UIFactory.setFontUnderline(field, 0);
		assertEquals(0, field.getIFont().getGXUnderline());
	}

	@Test
	void eventThreadAndMessageDialog() throws Exception
	{
		boolean[] onEventThread = {false};
		UIFactory.invokeAndWait(() -> onEventThread[0] = EventQueue.isDispatchThread());
		assertTrue(onEventThread[0]);
		// The latch reaches zero only if both tasks ran on the event thread; the wait gives up
		// after 10 s.
		CountDownLatch later = new CountDownLatch(2);
		UIFactory.invokeLater(() -> { if (EventQueue.isDispatchThread()) later.countDown(); });
		UIFactory.invokeInEventThread(null, () -> { if (EventQueue.isDispatchThread()) later.countDown(); });
		assertTrue(later.await(10, TimeUnit.SECONDS));
		assertTrue(UIFactory.isCombobox(new JComboBox<String>()) && UIFactory.isRadioButton(new JRadioButton()));
		assertFalse(UIFactory.isSubfile(new JTextField()) || UIFactory.isRadioButton(new JCheckBox()));

		// The message is shown from its own thread because the dialog blocks until it is closed.
		Thread shower = new Thread(() -> GXutil.msg(this, "Invalid date"));
		shower.start();
		JOptionPane shown = null;
		// Polls for up to 10 s for a showing dialog and takes the first component of its content
		// pane as the option pane.
		for (int i = 0; i < 100 && shown == null; i++)
		{
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					shown = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
		}
		assertEquals("Invalid date", shown.getMessage());
		// A dialog disposed before its modal loop begins leaves that loop running
		for (int i = 0; i < 100 && !Arrays.toString(shower.getStackTrace()).contains("WaitDispatchSupport.enter"); i++)
			Thread.sleep(100);
		SwingUtilities.getWindowAncestor(shown).dispose();
		shower.join(10000);
		// Disposing the dialog ends the modal loop and lets the thread finish.
		assertFalse(shower.isAlive());
	}
}
