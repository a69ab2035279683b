/*
 * Stand-in for com.ms.security.PolicyEngine, outside code that this project runs on.
 */
package com.ms.security;


public class PolicyEngine
{
	public static void assertPermission(PermissionID arg0)
	{
		throw new UnsupportedOperationException("Runtime core, UI modes and the JFC and AWT toolkits");
	}
}
