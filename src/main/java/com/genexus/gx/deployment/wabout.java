/*
 * A small, non-modal About window that builds a fixed layout and fills in its texts when it
 * starts. execute() calls the inherited start(); screen() creates a panel with one OK button,
 * three labels, an image and a rectangle. The start event sets the window caption and the OK text
 * from the client messages, and replaces the placeholder text of the second and third labels. The
 * refresh cycle and the data-copy methods do nothing here. Pressing OK runs cleanup(), guarded by
 * canCleanup().
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.Messages;
import com.genexus.ModelContext;
import com.genexus.PrivateUtilities;
import com.genexus.distributed.ORBClientFactory;
import com.genexus.ui.ApplicationUI;
import com.genexus.ui.GXMenuBar;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;
import com.genexus.ui.IFocusableControl;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IGXImage;
import com.genexus.uifactory.IGXRectangle;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

/** 
  * About work panel
  **/
   
public final class wabout extends GXWorkpanel
{
	public wabout( int remoteHandle) 
	{
		// When the caller gives no context, a new ModelContext keyed on this class is built for
		// it.
		super( remoteHandle , new ModelContext( wabout.class ));
	}
		
	public wabout(int remoteHandle , ModelContext context)
	{
		super( remoteHandle, context);
	}
		
		
	
	
	protected  String getObjectName( )
	{
		return "About" ;
	}
	
	protected  String getFrmTitle( )
	{
		return "About" ;
	}
	
	protected GXMenuBar getMenuBar( )
	{
		return ApplicationUI.getDefaultMenuBar( this) ;
	}
	
	protected  int getFrmTop( )
	{
		return 0 ;
	}
	
	protected  int getFrmLeft( )
	{
		return 0 ;
	}
	
	protected  int getFrmWidth( )
	{
		// The width of 302 and the height of 138 match the size of the panel created in screen().
		return 302 ;
	}
	
	protected  int getFrmHeight( )
	{
		return 138 ;
	}
	
	protected  String getHelpId( )
	{
		return "HLP_WAbout.htm";
	}
	
	protected  int getFrmBackground( ) 
	{
		return  UIFactory.getColor(15) ;
	}
	
	protected  int getFrmForeground( ) 
	{
		return  UIFactory.getColor(6) ;
	}
	
	protected  boolean isMainProgram( )
	{
		return false;
	}
	
	protected  boolean isModal( )
	{
		return false;
	}
	
	protected  boolean hasDBAccess( )
	{
		return false;
	}
	
	protected int getRefreshTimeout( )
	{
		return 0 ;
	}
	
	public  boolean getRefreshTimeoutAlways( )
	{
		return true ;
	}
	
	protected boolean getPaintAfterStart( )
	{
		return true ;
	}
	
	protected int getBorderStyle( )
	{
		return 3 ;
	}
	
	protected boolean getMaxButton( )
	{
		return false ;
	}
	
	protected boolean getMinButton( )
	{
		return false ;
	}
	
	protected boolean getCtrlBox( )
	{
		return true ;
	}
	
	protected boolean getShowInTaskbar( )
	{
		return true ;
	}
	
	protected String getFormIcon( )
	{
		return "" ;
	}
	
	protected boolean getAutocenter( )
	{
		return false ;
	}
	
	
	
	
	
	
	public void execute( )
	{
		execute_int();
	}
	
	/**
	 * Runs only the inherited start() with no setup of its own.
	 */
	private void execute_int( )
	{
			start();
	}
	
	
	protected void standAlone( )
	{
		/* Execute user event: E11V0O2 */
		E11V0O2 ();
	}
	
	protected void GXRefresh( )
	{
		// Controls are read into variables first, then standAlone runs and the variables are
		// written back. Both copy methods are empty, so a refresh here ends in the empty
		// nextLoad().
		ControlsToVariables() ;
		GXRefreshCommand() ;
	}
	
	protected void GXRefreshCommand( )
	{
		standAlone() ;
		VariablesToControls() ;
	}
	
	protected void GXStart( )
	{
		/* Execute user event: E12V0O2 */
		E12V0O2 ();
	}
	
	/*	Start event: sets the window caption and the label and button texts */
	
	public void E12V0O2( )
	{
		// Calls the empty ControlsToVariables(), so no state is read from the controls before the
		// texts are set.
		eventNoLevelContext();
		
		Messages rm = Application.getClientMessages();
		// The caption reuses the same menu message key as the About entry, run through
		// removeMnemonicKey, so it follows the client message language.
		setCaption( PrivateUtilities.removeMnemonicKey(rm.getMessage("GX_MnuAbout")) );
		// The labels and the button are created in screen(), so this start event needs screen() to
		// have run first, or these fields are still null. The captions replace the placeholder
		// text given there.
		lblLbl2.setCaption( "Generator Build 10.3.90566") ;
		lblLbl3.setCaption( "Using " + UIFactory.getUIName() + ", " + ORBClientFactory.getORBName()) ;
		bttCancel.setCaption( rm.getMessage("GXM_button_ok")) ;
	}
	
	
	protected void nextLoad( )
	{
	}
	
	/* ****************** */
	/* * START INTERNAL METHODS * */
	/* ****************** */
	
	protected void E11V0O2( )
	{
		nextLoad();
	}
	
	/****************************/
	/****************************/
	/* End Starting Event Code  */
	/****************************/
	/****************************/

	/* *********************** */
	/* * START SCREEN INITIALIZE * */
	/* *********************** */
	protected void screen( )
	{
		
		GXPanel1 = new GXPanel( this, 3,21,302,138 );
		setIBackground( UIFactory.getColor(15) );
		setIForeground( UIFactory.getColor(6) );
		GXPanel1.refreshFrame();
		// The button sits at x 223 with a width of 71, so it ends at x 294, inside the 302-wide
		// panel.
		bttCancel = UIFactory.getGXButton( GXPanel1,"&Ok", 223, 106, 71, 23, UIFactory.getFont( "MS Sans Serif", 0, 8 ) );
		bttCancel.setTooltip( "Ok");
		bttCancel.addActionListener(this);
		bttCancel.setFiresEvents(false);
		// All three labels start at x 13 and are stacked at y 21, 45 and 70, one under the other.
		lblLbl1 = UIFactory.getLabel( GXPanel1, "GeneXus Java Application", 0, 0x7FFFFFFF, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", 1, 8), false, 0, 13+0, 21+0, 150, 13);
		lblLbl2 = UIFactory.getLabel( GXPanel1, "XXXXXXXXXXXXXXXXXXX", 0, 0x7FFFFFFF, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", 1, 8), false, 0, 13+0, 45+0, 153, 13);
		lblLbl3 = UIFactory.getLabel( GXPanel1, "XXXXXXXXXXXXXXXXXXX", 0, 0x7FFFFFFF, UIFactory.getColor(8), UIFactory.getFont( "MS Sans Serif", 1, 8), false, 0, 13+0, 70+0, 153, 13);
		// The image spans y 9 to 93, which keeps it above the button that starts at y 106.
		imgimg4 = UIFactory.getGXImage( GXPanel1, "logochico1.jpg", 223, 9, 72,84);
		rctrct3 = UIFactory.getGXRectangle( GXPanel1, 1, 0, 8+0, 209+0, 120, 0x7FFFFFFF, UIFactory.getColor(8), 2);
		// The button is the only focusable control, and setFocusFirst() gives it the focus.
		focusManager.setControlList(new IFocusableControl[] {
				this.bttCancel
				});
	}
	
	protected void setFocusFirst( )
	{
		setFocus(this.bttCancel, true);
	}
	
	
	
	public void reloadDynamicLists( int id )
	{
	}
	
	

	/* ********************************** */
	/* * VARIABLES CONTROLS */
	/* ********************************** */
	protected void VariablesToControls( )
	{
	}
	
	protected void ControlsToVariables( )
	{
	}
	
	
	/* ************************ */
	/* * EVENTOS PRINCIPALES * */
	/* ******************* */
	
	protected void eventNoLevelContext( )
	{
		ControlsToVariables();
	}
	
	protected void eventLevelContext( )
	{
		ControlsToVariables();
	}
	
	protected void eventLevelResetContext( )
	{
	}
	
	protected void reloadGridRow( )
	{
	}
	
	
	
	/* ****************** */
	/* * CONTROL TRIGGERS * */
	/* ****************** */
	
	protected void actionEventDispatch( Object eventSource )
	{
		// Only the OK button is handled here; events from any other source fall through and are
		// ignored. The method returns whether or not canCleanup() allows the cleanup.
		if ( this.bttCancel.isEventSource(eventSource) ) {
			if ( canCleanup() ) {
				cleanup();
			}
			return;
		}
	}
	
	protected void setCurrentGXCursor( Object eventSource )
	{
	}
	
	protected void gotFocusEventDispatch( Object eventSource )
	{
	}
	
	protected void focusEventDispatch( Object eventSource )
	{
	}
	
	protected void updateAttributes( Object eventSource )
	{
	}
	
	protected void itemEventDispatch( Object eventSource )
	{
	}
	
	public void mouseEventDispatch( Object eventSource , int modifiers )
	{
	}
	
	public boolean keyEventDispatch( Object eventSource , int keyCode )
	{
		// Returns true only when triggerEventEnter handles the key; otherwise the key is reported
		// as not consumed.
		if ( triggerEventEnter(eventSource, keyCode) ) {
			return true;
		}
		return false;
	}
	
	public boolean menuActionPerformed( String action )
	{
		return false;
	}
	
	
	
	/**
	 * The OK button is returned as the panel's cancel button.
	 */
	public IGXButton getCancelButton( )
	{
		return this.bttCancel;
	}
	
	
	
	public void refreshArray( String array )
	{
	}
	
	

	/* **************** */
	/* * INITIALIZE * */
	/* **************** */
	
	protected void cleanup( )
	{
		// Returns early once cleanedUp is set, so repeated calls do not run Application.cleanup
		// again.
		if ( cleanedUp ) {
			return ;
		}
		super.cleanup();
		Application.cleanup(this.context, this, this.remoteHandle);
	}
	
	public void initialize( )
	{
		// Calls the empty reloadDynamicLists with id 0 and then sets the error code to zero.
		reloadDynamicLists(0) ;
		
		Gx_err = (short)(0) ;
	}
	
	
	/* **************************** */
	/* * START INTERNAL VARIABLES * */
	/* *************************** */
	protected short Gx_err;
	/* ************************= **** */
	/* * END INTERNAL VARIABLES * */
	/* ************************* **** */
	
	/* **************** */
	/* * Controles * */
	/* **************** */
	
	protected GXPanel GXPanel1;
	/**
	 * Set in screen() and null before it runs; E12V0O2, actionEventDispatch and setFocusFirst all
	 * use it.
	 */
	protected IGXButton bttCancel;
	protected ILabel lblLbl1;
	protected ILabel lblLbl2;
	protected ILabel lblLbl3;
	protected IGXImage imgimg4;
	protected IGXRectangle rctrct3;
	
}
