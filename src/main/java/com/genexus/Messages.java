package com.genexus;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The client's texts, read from messages.properties on the class path (UTF-8, code=text). A code
 * the file lacks gives the code itself.
 */
public class Messages
{
	private Properties messages = new Properties();

	Messages()
	{
		try
		{
			InputStream in = Messages.class.getResourceAsStream("/messages.properties");
			if (in != null)
			{
				messages.load(new InputStreamReader(in, "UTF-8"));
				in.close();
			}
		}
		catch (IOException e)
		{
			System.err.println("Could not read messages.properties: " + e);
		}
	}

	public String getMessage(String code)
	{
		return messages.getProperty(code, code);
	}
}
