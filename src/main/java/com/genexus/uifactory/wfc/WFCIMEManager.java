package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IMEManager;


public class WFCIMEManager implements IMEManager
{
	public WFCIMEManager()
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void SetIMEMode(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void StartIMEMode(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}

	public void StopIMEMode(int arg0)
	{
		throw new UnsupportedOperationException("WFC toolkit");
	}
}
