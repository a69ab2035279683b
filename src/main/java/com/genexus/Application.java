package com.genexus;


public class Application
{
	private static ClientPreferences clientPreferences;
	private static Messages clientMessages;
	private static ModelContext clientContext;

	private static java.util.Vector cleanups = new java.util.Vector();

	/**
	 * Registers an object whose cleanup runs when the MDI client closes.
	 */
	public static void addCleanup(ICleanedup cleanup)
	{
		cleanups.addElement(cleanup);
	}

	/**
	 * Ends the run of a work panel that has closed. When it was the last work panel open, every
	 * window still there is disposed: the event thread of the JFC and AWT modes, and so the
	 * program, lives while any window does, so whatever window was left behind, the program ends.
	 */
	public static void cleanup(ModelContext context, Object panel, int handle)
	{
		if (com.genexus.ui.GXWorkpanel.lastCaller() == null)
		{
			java.awt.Window[] windows = java.awt.Window.getWindows();
			for (int i = 0; i < windows.length; i++)
				windows[i].dispose();
		}
	}

	/**
	 * Closing the MDI frame (SWT mode): runs the registered cleanups, last registered first, then
	 * closes the frame's shell.
	 */
	public static void cleanupMDIClient()
	{
		com.genexus.uifactory.swt.ISWTMDIFrame mdi = com.genexus.uifactory.swt.SWTUIFactory.mdiInstance;
		while (!cleanups.isEmpty())
			((ICleanedup) cleanups.remove(cleanups.size() - 1)).cleanup();
		if (mdi != null && !mdi.getUIPeer().isDisposed())
			mdi.getUIPeer().dispose();
	}

	public static synchronized ModelContext getClientContext()
	{
		if (clientContext == null)
			clientContext = new ModelContext(Application.class);
		return clientContext;
	}

	private static LocalUtil clientLocalUtil;

	public static synchronized LocalUtil getClientLocalUtil()
	{
		if (clientLocalUtil == null)
			clientLocalUtil = new LocalUtil(getClientPreferences().getProperty("DATE_FMT", "MDY"),
				getClientPreferences().getProperty("TIME_FMT", "HH:mm:ss"));
		return clientLocalUtil;
	}

	public static synchronized Messages getClientMessages()
	{
		if (clientMessages == null)
			clientMessages = new Messages();
		return clientMessages;
	}

	public static synchronized ClientPreferences getClientPreferences()
	{
		if (clientPreferences == null)
			clientPreferences = new ClientPreferences();
		return clientPreferences;
	}
}
