/*
 * Wraps a text control obtained from UIFactory as a form field. The full constructor picks a
 * single-line, password, suggest or multi-line control, and initialize() then applies the border
 * and width, builds the picture handler and registers this object as mouse and focus listener.
 * Typed values leave through the get*Value methods and enter through the setValue overloads, and
 * both delegate text conversion to the IGXEditPicture chosen by
 * GXEditPictureGeneric.getEditPicture. editBox must exist before setPicture runs, and focus, mouse
 * and value changes all route back to the handler's format callbacks.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.ApplicationContext;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.PictureFormatter;
import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusEvent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;

import java.awt.TextArea;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

public class GXEdit implements GXComponent, IFocusListener, IMouseListener
{
	private int length;
	private int width;
	private int height;
	private String picture;
	private String gxCursor;
	private boolean isPwd;
	/**
	 * Chooses how selectAllText reformats after a setValue call; set through
	 * setHasRefreshOnChange.
	 */
	private boolean hasRefreshOnChange = false;

	private ILabel labelCtrl;
	private boolean showAsLabel;
	private ITextArea editBox;
	private IFont font;
	/**
	 * Converts between the control's text and typed values; replaced by each setPicture call and
	 * set to null by dispose.
	 */
	private IGXEditPicture editPicture;
	private int gxType;
	private boolean suggest = false;
	
	/**
	 * True from mouseEntered until the next click or exit, so mouseClicked only selects for clicks
	 * made after the pointer entered.
	 */
	private boolean mouseIn = false;
	
	private String helpId;
	
	/**
	 * Bit flags combined with | in setIMEMode and passed to the control; several aliases share the
	 * NATIVE bit.
	 */
	int IME_CMODE_ALPHANUMERIC = 0x0000,
	IME_CMODE_NATIVE = 0x0001,
	IME_CMODE_CHINESE = IME_CMODE_NATIVE,
	IME_CMODE_HANGEUL = IME_CMODE_NATIVE,
	IME_CMODE_HANGUL = IME_CMODE_NATIVE,
	IME_CMODE_JAPANESE = IME_CMODE_NATIVE,
	IME_CMODE_KATAKANA =     0x0002,
	IME_CMODE_LANGUAGE =     0x0003,
	IME_CMODE_FULLSHAPE =    0x0008,
	IME_CMODE_ROMAN =        0x0010,
	IME_CMODE_CHARCODE =     0x0020,
	IME_CMODE_HANJACONVERT = 0x0040,
	IME_CMODE_SOFTKBD =      0x0080,
	IME_CMODE_NOCONVERSION = 0x0100,
	IME_CMODE_EUDC =         0x0200,
	IME_CMODE_SYMBOL =       0x0400,
	IME_CMODE_FIXED =        0x0800;
	
	/**
	 * Negative values outside the flag bits, used by setIMEMode for the inactive and disabled
	 * cases.
	 */
	public static int IME_INACTIVE = -2;
	public static int IME_DISABLED = -3;

	/**
	 * Lower-case names matched by setIMEMode after it lower-cases its argument; each full- and
	 * half-width alphanumeric mode has two accepted spellings.
	 */
	public static final String Active = "active";
	public static final String Inactive = "inactive";
	public static final String Hiragana = "hiragana";
	public static final String FullKatakana = "full width katakana";
	public static final String FullAlphanumeric = "full width alphanumeric";
	public static final String FullAlphanumeric2 = "full width ascii";
	public static final String HalfKatakana = "half width katakana";
	public static final String HalfAlphanumeric = "half width alphanumeric";	
	public static final String HalfAlphanumeric2 = "half width ascii";	
	public static final String DirectInput = "direct input";
	public static final String Disabled = "disabled";
			
	/**
	 * Keeps 2 only when a short constructor is used; the full constructor overwrites it with
	 * borderStyle.
	 */
	private int style = 2;

	/**
	 * Only values above 1 choose a text area, so a computed value of 1 still gives a single-line
	 * field, e.g. height 20 with font height 15.
	 */
	private int rows=0; //rows=0-->Edit is TextField, otherwise, it is TextArea

	private int x;
	private int y;
	private GXPanel panel;
	private boolean isSubfileComponent;
	private boolean hasSign;

	/**
	 * These overloads default hasSign and isVisible to true and suggest to false before delegating
	 * to the full constructor.
	 */
	public GXEdit(int length, String picture, IFont font, int x, int y,
		int width, int height, GXPanel panel, boolean isPwd, int borderStyle, int gxType)
	{
		this (length, picture, font, x, y, width, height, panel, isPwd, borderStyle, gxType, true, true);
	}

	public GXEdit(int length, String picture, IFont font, int x, int y,
		int width, int height, GXPanel panel, boolean isPwd, int borderStyle, int gxType, boolean hasSign)
	{
		this (length, picture, font, x, y, width, height, panel, isPwd, borderStyle, gxType, hasSign, true);
	}

	public GXEdit(int length, String picture, IFont font, int x, int y,
		int width, int height, GXPanel panel, boolean isPwd, int borderStyle, int gxType, boolean hasSign, boolean isVisible)
	{
		this (length, picture, font, x, y, width, height, panel, isPwd, borderStyle, gxType, hasSign, isVisible, false);
	}

	public GXEdit(int length, String picture, IFont font, int x, int y,
		int width, int height, GXPanel panel, boolean isPwd, int borderStyle, int gxType, boolean hasSign, boolean isVisible, boolean suggest)
	{

		// In the developer menu with client language "jap", the passed font's peer is released and
		// a fixed font replaces it for this control.
		if (ApplicationContext.getInstance().isDeveloperMenu()){
			IFont noProportionalFont;
			String lang = Application.getClientPreferences().getLANGUAGE();
			if (lang.equals("jap")){
				font.disposePeer();
				noProportionalFont = UIFactory.getFont("MS Mincho", 0, 10);
				font=noProportionalFont;
			}
		}

		// Derived first because it picks the control kind; integer division means height 60 with
		// font height 15 gives 4 rows and a text area.
		this.rows=height/UIFactory.getFontHeight(panel,font);

		this.suggest = suggest;
		this.font = font;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.isPwd = isPwd;
		this.picture = picture;
		this.gxType = gxType;
		this.panel = panel;
		this.style = borderStyle;
		this.hasSign = hasSign;
		// A picture longer than the declared length widens the field, e.g. length 10 with a
		// 12-character picture gives 12; setPicture may change it again.
		if (this.picture.length() > length)
			length = this.picture.length();
		this.length = length;
		if (rows>1)
			createTextArea(font, x, y, width, height);

		else
			createTextField(isPwd);
		initialize();

		// Released only after initialize, once the control has been created and given the font.
		font.disposePeer();
		editBox.setVisible(isVisible);
	}

	/**
	 * Short constructors leave position, size and font unset, so the factory receives zeros, style
	 * stays 2, rows stays 0 and no font is applied.
	 */
	public GXEdit(int length, String picture, int gxType)
	{
		this.length = length;
		this.picture = picture;
		this.gxType = gxType;
		createTextField(false);
		initialize();
	}

	public GXEdit(int length, String picture)
	{
		this(length,picture,0);
	}

	public GXEdit(GXPanel panel,int length, String picture, int gxType)
	{
		this.length = length;
		this.picture = picture;
		this.gxType = gxType;
		this.panel=panel;
		createTextField(false);
		initialize();
	}

	/**
	 * Rebuilds through the full constructor with the same layout and type, then copies colours and
	 * font from the live control; the copy gets suggest false and no text.
	 */
	public Object copy()
	{
		GXEdit result = new GXEdit(this.length, this.picture, this.font,
			this.x, this.y, this.width, this.height, this.panel, this.isPwd, this.style, this.gxType, this.hasSign, this.editBox.isVisible());
		result.getIComponent().setIBackground(this.editBox.getIBackground());
		result.getIComponent().setIForeground(this.editBox.getIForeground());
		result.getIComponent().setIFont(this.editBox.getIFont());
		return result;
	}

	/**
	 * Passes type 1 for LONGVARCHAR and 3 otherwise; columns are the pixel width divided by the
	 * font's character width, e.g. 200 / 8 = 25.
	 */
	private void createTextArea(IFont font, int x, int y, int width, int height)
	{
		int type;
		if( gxType==GXTypeConstants.LONGVARCHAR ){
			type=TextArea.SCROLLBARS_VERTICAL_ONLY;
		}else{
			type=TextArea.SCROLLBARS_NONE;
		}		

		editBox=UIFactory.getTextArea("", rows, width/UIFactory.getFontWidth(font), type,panel,style );
		editBox.setScrollbars(x, y, width, height);
	}

	/**
	 * Password takes precedence over suggest; the font is applied only when one was given.
	 */
	private void createTextField(boolean isPwd)
	{
		if (isPwd)
			editBox = UIFactory.getPasswordField(panel, x, y, width, height, length, style);
		else
			if (suggest)
				editBox = UIFactory.getTextFieldSuggest(panel, x, y, width, height, length, style);
			else
				editBox = UIFactory.getTextField(panel, x, y, width, height, length, style);
		if (font != null)
			editBox.setIFont(font);
	}

	public void setFont(IFont font)
	{
		editBox.setIFont(font);
	}

	public void setIsPassword(int i)
	{
		editBox.setIsPassword(i);
	}

	public byte getIsPassword()
	{
		return editBox.getIsPassword();
	}



	/**
	 * Must run after editBox exists, because setPicture hands the control to the picture handler
	 * and the listeners registered here drive focus formatting and click selection.
	 */
	private void initialize()
	{
		editBox.setBorderType(style);
		editBox.setGXWidth(width);

		setPicture(picture);
		editBox.addMouseListener(this);
		editBox.addFocusListener(this);
	}

	public void setAlignment(int align)
	{
		editBox.setAlignment(align);
	}

	/**
	 * The handler comes from getEditPicture; a picture unsupported for the type prints a message
	 * and trace and ends the process. length becomes the effective picture length, e.g. "@!" with
	 * length 5 expands to five characters, while the picture field keeps the value from
	 * construction.
	 */
	public void setPicture(String picture)
	{
		try
		{
			editPicture = GXEditPictureGeneric.getEditPicture(
				this.editBox,
				picture,
				this.gxType,
				this.length,
				this.rows>1,
				this.hasSign
				);
		}
		catch (InvalidPictureValue e)
		{
			System.err.println("Picture " + picture + " not supported for type " + gxType);
			PrivateUtilities.printTrace();
			System.exit(1);
		}
		this.length = editPicture.getPicture().length();
	}

	public String getPicture()
	{
		return picture;
	}

	public String getText()
	{	
		return editBox.getText();	
	}

	public void setCaption(String caption)
	{
		editBox.setText(caption);
	}
	
	public boolean getSuggest(){
		return suggest;
	}

	public IComponent getIComponent()
	{
		return editBox;
	}

	/**
	 * Runs after setValue leaves no selection. Without refresh-on-change, a focused control is
	 * formatted as on focus gain and any other by formatOnValueChange; with it, the caret first
	 * moves to the end of the text.
	 */
	private void selectAllText()
	{
		if (!hasRefreshOnChange){
			if (editBox.isFocusOwner())
				gotFocus();
			else editPicture.formatOnValueChange();
		}
		else{
			editBox.setCaretPosition(getText().length());
			editPicture.formatOnValueChange();
		}

	}

	/**
	 * Disabled controls skip focus formatting.
	 */
	private void gotFocus()
	{
		if (editBox.isEnabled())
			editPicture.formatOnFocusGained();

	}

	public void focusGained(IFocusEvent e)
	{
		gotFocus();
	}



	/**
	 * Always formats, unlike the listener callback below.
	 */
	public void onFocusLost()
	{
		editPicture.formatOnFocusLost();
	}


	/**
	 * Clears the selection but formats only GXEditPictureFixed handlers; other handlers are
	 * formatted on focus loss only through onFocusLost.
	 */
	public void focusLost(IFocusEvent e)
	{
		editBox.deselectAll();
		if (editPicture instanceof GXEditPictureFixed)
			editPicture.formatOnFocusLost();
	}

	/**
	 * The numeric getters return 0 on any parse failure, so an empty or invalid field reads as
	 * zero; getDecimalValue needs no catch because the generic handler already falls back to zero.
	 */
	public byte getByteValue()
	{
		try
		{ return editPicture.getByteValue(); }
		catch (Exception e) 
		{ return 0; }
	}

	public short getShortValue()
	{
		try
		{ return editPicture.getShortValue(); }
		catch (Exception e) { return 0; }
	}

	public int getIntValue()
	{
		try
		{ return editPicture.getIntValue(); }
		catch (Exception e) { return 0; }
	}

	public long getLongValue()
	{
		try
		{ return editPicture.getLongValue(); }
		catch (Exception e) { return 0; }
	}

	public float getFloatValue()
	{
		try
		{ return editPicture.getFloatValue(); }
		catch (Exception e) { return 0; }
	}

	public double getDoubleValue()
	{
		try
		{ return editPicture.getDoubleValue(); }
		catch (Exception e) { return 0; }
	}

	public BigDecimal getDecimalValue()
	{
		return editPicture.getDecimalValue();
	}

	/**
	 * String, boolean and date getters turn a ParseException into InternalError instead of
	 * returning a default.
	 */
	public String getStringValue()
	{
		try
		{ 
			return editPicture.getStringValue(); 
		}
		catch (ParseException e)
		{ 
			throw new InternalError();
		}
	}

	/**
	 * Only the exact text "true" reads as true, matching what setValue(boolean) writes.
	 */
	public boolean getBoolValue()
	{
		try
		{
			return "true".equals(editPicture.getStringValue());
		}catch (ParseException e) { 
			throw new InternalError(); 
		}
	}

	public Date getDateValue()
	{
		try
		{ return editPicture.getDateValue(); }
		catch (ParseException e) { throw new InternalError(); }
	}

	/**
	 * Each overload formats through the handler, then reformats via selectAllText when no text is
	 * selected afterwards.
	 */
	public void setValue(long value)
	{
		editBox.setText(editPicture.getValueString(value));
		if (editBox.getSelectionStart() == editBox.getSelectionEnd())
			selectAllText();
	}

	public void setValue(double value)
	{
		editBox.setText(editPicture.getValueString(value));
		if (editBox.getSelectionStart() == editBox.getSelectionEnd())
			selectAllText();
	}

	public void setValue(BigDecimal value)
	{
		editBox.setText(editPicture.getValueString(value));
		if (editBox.getSelectionStart() == editBox.getSelectionEnd())
			selectAllText(); 
	}

	public void setValue(Date value)
	{
		editBox.setText(editPicture.getValueString(value));
		if (editBox.getSelectionStart() == editBox.getSelectionEnd())
			selectAllText();
	}

	public void setValue(String value)
	{
		editBox.setText(editPicture.getValueString(value));
		if (editBox.getSelectionStart() == editBox.getSelectionEnd())
			selectAllText();
	}

	/**
	 * Bypasses the picture handler and writes the literal words.
	 */
	public void setValue(boolean value)
	{
		editBox.setText(value ? "true": "false");
		if (editBox.getSelectionStart() == editBox.getSelectionEnd())
			selectAllText();
	}

	public void setIsSubfile(boolean subfile)
	{
		isSubfileComponent = subfile;
	}

	public void setHasRefreshOnChange(boolean val)
	{
		hasRefreshOnChange = val;
	}

	/**
	 * Decides whether a key moves focus out of the field. Hidden fields or any selection return
	 * true, and vertical and paging keys return false. Right returns true only with the caret at
	 * the end; Left returns true when the text before the caret is blank, e.g. caption "  ab" with
	 * caret 2. Other keys return false.
	 */
	public boolean getWillLost(int key)
	{
		if (!editBox.isVisible())
			return true;
		else if (editBox.getSelectedText().length()> 0)
			return true;
		else if (UIFactory.getKeyCodes().isDown(key) || UIFactory.getKeyCodes().isPageDown(key)||
			UIFactory.getKeyCodes().isPageUp(key) || UIFactory.getKeyCodes().isUp(key))
			return false;
		else if ( UIFactory.getKeyCodes().isRight(key))
			return editBox.getSelectedText().length()>0 || editBox.getCaretPosition()==getCaption().length();
		else if (UIFactory.getKeyCodes().isLeft(key))
			return GXutil.left(getCaption(), getCaretPosition()).trim().length() == 0;
		else
			return false;
	}

	public int getCaretPosition()
	{
		return editBox.getCaretPosition();
	}

	public void Clear()
	{
	}

	public String getCaption()
	{
		return editBox.getText();
	}

	/**
	 * Long text keeps its selection; other types select through selectAllLeft.
	 */
	public void selectAll()
	{
		if( gxType!=GXTypeConstants.LONGVARCHAR )
			editBox.selectAllLeft();
	}

	public void addActionListener(IActionListener listener)
	{
		editBox.addActionListener(listener);
	}

	public void addFocusListener(IFocusListener listener) {
		editBox.addFocusListener(listener);
	}

	public void addMouseListener(IMouseListener listener) {
		editBox.addMouseListener(listener);
	}

	public void setFixedLength(boolean val)
	{
		this.editPicture.setFixedLength(val);
	}

	public void setColumns(int val)
	{
		this.editBox.setColumns(val);
	}

	public void setPasswordChar(char c)
	{
		((IPasswordField)editBox).setEchoChar(c);
	}

	public String getGXCursor()
	{
		return this.gxCursor;
	}

	public void setGXCursor(String val)
	{
		this.gxCursor = val;
	}

	/**
	 * Non-date types are valid whenever the control exists. Dates are valid when empty or when
	 * dateOk1 accepts the text under the handler's picture, and any exception counts as invalid.
	 */
	public boolean isValid()
	{
		try
		{
			if (editBox == null)
				return false;
			else if(gxType != GXTypeConstants.DATE && gxType != GXTypeConstants.DATETIME)
				return true; 
			return  PictureFormatter.isDateEmpty(editBox.getText()) || Application.getClientLocalUtil().dateOk1(editBox.getText(), editPicture.getPicture()) != null;
		}
		catch (Exception ex) 
		{
			return false;
		}
	}

	/**
	 * Resetting mouseIn here means a second click without leaving and re-entering does not select
	 * again.
	 */
	public void mouseClicked(IMouseEvent e)
	{
		if (mouseIn)
			if (editBox.getSelectionStart() == editBox.getSelectionEnd())
				selectAll();
		mouseIn = false;
	}

	public void mouseEntered(IMouseEvent e)
	{
		mouseIn = true;
	}

	public void mouseExited(IMouseEvent e)
	{
		mouseIn = false;
	}

	public void mousePressed(IMouseEvent e) { }

	public void mouseReleased(IMouseEvent e) { }

	public void mouseWheel(IMouseEvent e) { }

	public void setHelpId(String id)
	{
		helpId = id;
	}

	public String getHelpId()
	{
		return helpId;
	}

	public void doCopy()
	{
	}

	public void doPaste()
	{
	}

	public void doCut()
	{
	}

	/**
	 * Maps a case-insensitive name to flag bits, e.g. "full width katakana" gives 0x08|0x02|0x01 =
	 * 0x0B; unknown names fall back to IME_INACTIVE.
	 */
	public void setIMEMode(String IMEMode){
		
		int mode = IME_INACTIVE;
		String _IMEMode = IMEMode.toLowerCase();
		if (_IMEMode.equals(Hiragana) || _IMEMode.equals(Active)){
			mode = IME_CMODE_JAPANESE | IME_CMODE_FULLSHAPE; //Japanese Hiragana Mode
		}
		else if (_IMEMode.equals(FullKatakana)) {
			mode = IME_CMODE_FULLSHAPE | IME_CMODE_KATAKANA | IME_CMODE_NATIVE; //Japanese Full-width Katakana Mode
		}
		else if (_IMEMode.equals(FullAlphanumeric) || _IMEMode.equals(FullAlphanumeric2)) {
			mode = IME_CMODE_ALPHANUMERIC | IME_CMODE_FULLSHAPE; //Full-width Alphanumeric Mode
		}
		else if (_IMEMode.equals(HalfKatakana)) {
			mode = IME_CMODE_KATAKANA | IME_CMODE_NATIVE; //Japanese Half-width Katakana Mode
		}
		else if (_IMEMode.equals(HalfAlphanumeric) || _IMEMode.equals(HalfAlphanumeric2)) {
			mode = IME_CMODE_ALPHANUMERIC; //Half-width Alphanumeric Mode
		}
		else if (_IMEMode.equals(DirectInput) || _IMEMode.equals(Inactive)){
			mode = IME_INACTIVE;
		}
		else if (_IMEMode.equals(Disabled)){
			mode = IME_DISABLED; 
		}

		editBox.setIMEMode(mode);
	}

	/**
	 * Generic handlers dispose the control they hold, so this releases editBox and then drops the
	 * handler reference.
	 */
	public void dispose() 
	{
		if (editPicture != null && editPicture instanceof GXEditPictureGeneric)
		{
			((GXEditPictureGeneric)editPicture).dispose();
			editPicture = null;
		}
	}
}
