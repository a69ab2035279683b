package com.genexus;


/**
 * The context a work panel runs in. The client has one set of settings, so every context answers
 * with the same ClientPreferences.
 */
public class ModelContext
{
	public ModelContext(Class packageClass)
	{
	}

	public ClientPreferences getClientPreferences()
	{
		return Application.getClientPreferences();
	}

	/**
	 * The client's context (Application.getClientContext()).
	 */
	public static ModelContext getModelContext()
	{
		return Application.getClientContext();
	}
}
